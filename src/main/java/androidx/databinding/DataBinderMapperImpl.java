package androidx.databinding;

/**
 * DataBindingUtil's mapper: it joins the app's mapper, and through it the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new mil.welvavio.airem54.DataBinderMapperImpl());
  }
}
