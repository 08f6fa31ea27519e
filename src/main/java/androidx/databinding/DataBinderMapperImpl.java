package androidx.databinding;

/**
 * The app's mapper: the module mappers and, through collectDependencies, the mappers they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garrilix.tool_cyllk.DataBinderMapperImpl());
    addMapper(new com.garrilix.answerqy.DataBinderMapperImpl());
    addMapper(new com.quateto.shenguanji.DataBinderMapperImpl());
  }
}
