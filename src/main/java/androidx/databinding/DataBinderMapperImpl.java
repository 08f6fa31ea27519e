package androidx.databinding;

/**
 * The app's mapper: the module mappers and, through collectDependencies, the mappers they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.chad.library.DataBinderMapperImpl());
    addMapper(new com.example.library_mvvm.DataBinderMapperImpl());
    addMapper(new com.garrilix.answerqy.DataBinderMapperImpl());
    addMapper(new com.garrilix.common.DataBinderMapperImpl());
    addMapper(new com.garrilix.tool_cyllk.DataBinderMapperImpl());
    addMapper(new com.quateto.shenguanji.DataBinderMapperImpl());
    addMapper(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
  }
}
