/*
 * Binds a layout whose binding makes no view writes, so its work comes down to one dirty flag. The
 * public constructor has mapBindings walk the root into a 12-slot array, placing each view whose
 * id is in sViewsWithIds at that slot. The private constructor then passes the slots to the
 * superclass as typed fields. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance's lock.
 */
package mil.welvavio.airem54.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import mil.welvavio.airem54.R;

/**
 * indi_lay has no variables or expressions: the binding only maps its views. The root is index 0
 * through its tag; the others are found by id, in layout order.
 */
public class IndiLayBindingImpl extends IndiLayBinding {

  @Nullable
  private static final IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.laypou, 1);
    sViewsWithIds.put(R.id.hyperb, 2);
    sViewsWithIds.put(R.id.tTxtT, 3);
    sViewsWithIds.put(R.id.moi, 4);
    sViewsWithIds.put(R.id.tTxtF, 5);
    sViewsWithIds.put(R.id.apper, 6);
    sViewsWithIds.put(R.id.apperTxt, 7);
    sViewsWithIds.put(R.id.limew, 8);
    sViewsWithIds.put(R.id.oceanPriv, 9);
    sViewsWithIds.put(R.id.oceanAnd, 10);
    sViewsWithIds.put(R.id.oceanTerms, 11);
  }

  /**
   * Starts with every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows the flags to bit 1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  public IndiLayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private IndiLayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: slot 6 comes first and
    // the root, slot 0, third; a view whose type differs from its cast throws ClassCastException
    // here.
    super(bindingComponent, root, 0,
        (android.widget.ImageView) bindings[6],
        (android.widget.TextView) bindings[7],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
        (android.widget.ImageView) bindings[2],
        (android.widget.VideoView) bindings[1],
        (androidx.appcompat.widget.LinearLayoutCompat) bindings[8],
        (android.widget.ScrollView) bindings[4],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[9],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[3]);
    this.firstConstr.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports any variable as set although nothing is stored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
