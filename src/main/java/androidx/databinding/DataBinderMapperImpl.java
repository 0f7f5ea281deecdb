package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: hands each layout on to the module mappers (the recruit
 * module's, which brings in the base adapters' mapper as its dependency).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.xiaomi.bbs.recruit.DataBinderMapperImpl());
  }
}
