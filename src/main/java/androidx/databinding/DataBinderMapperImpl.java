package androidx.databinding;

/**
 * The app's mapper: the module mappers and, through collectDependencies, the mappers they depend on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new com.chad.library.DataBinderMapperImpl());
    addMapper(new com.example.library_mvvm.DataBinderMapperImpl());
    addMapper(new com.garrilix.common.DataBinderMapperImpl());
<<<<<<< HEAD
    addMapper(new com.quateto.shenguanji.DataBinderMapperImpl());
=======
    addMapper(new com.garrilix.tool_cyllk.DataBinderMapperImpl());
>>>>>>> 1a2ee65 (Account deletion: AccountDestroyActivity (/app/AccountDestroyActivity, url or account_manage_url) hosts AccountDestroyFragment, AccountDestroyDialog; WXEntryActivity posts WeChat's auth code as BindWXEvent; tool mapper in the app mapper; tests: day idioms/allusion, Xiaomi home/analysis collect toggle, retry page, my collection lookup and delete)
    addMapper(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
  }
}
