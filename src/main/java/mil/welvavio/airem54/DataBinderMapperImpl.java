package mil.welvavio.airem54;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mil.welvavio.airem54.databinding.IndiLayBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_INDILAY = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.indi_lay, LAYOUT_INDILAY);
    }

    /**
     * Returns a {@link androidx.databinding.ViewDataBinding} given a {@link View} and a layout resource id.
     * @param component The {@link DataBindingComponent} bound to the {@link View}.
     * @param view The {@link View} to be bound.
     * @param layoutId The layout resource of the {@link View}, as determined using
     * {@link #getLayoutId(String)}
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // Unknown ids read back as 0 from the SparseIntArray, and local ids start at 1, so layouts
        // this mapper does not know fall through to null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_INDILAY: {
                    // The tag must equal the key in InnerLayoutIdLookup. Any other tag throws
                    // rather than returning null.
                    if ("layout/indi_lay_0".equals(tag)) {
                        return new IndiLayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for indi_lay is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    /**
     * Returns a {@link androidx.databinding.ViewDataBinding} given a {@link View} array and a layout resource id.
     * No merged layouts are known, so this only checks the tag of the first view.
     * @param component The {@link DataBindingComponent} bound to the views.
     * @param views The {@link View}s to be bound.
     * @param layoutId The layout resource of the {@link View}s, as determined
     * using {@link #getLayoutId(String)}
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout whose first view has no tag throws. In every other case the result is
            // null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Returns a layout resource id, given a {@link String} tag representative of the
     * concrete layout, or 0 if the tag is unknown.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name of the bindable variable identified by {@code localId},
     * or {@code null} if there is none.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpStr = InnerBrLookup.sKeys.get(localId);
        return tmpStr;
    }

    /**
     * Returns the mappers of the libraries this module depends on.
     *
     * @see DataBinderMapper#collectDependencies()
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is listed so that bindings this mapper cannot resolve can be
        // looked up there.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * These tables sit in nested holder classes, so each is built only on its first lookup.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 maps back to the name of BR._all.
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/indi_lay_0", mil.welvavio.airem54.R.layout.indi_lay);
        }
    }
}
