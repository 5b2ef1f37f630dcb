// Stand-in for the class that the data binding compiler generates for the app
// (android.databinding.DataBinderMapperImpl, read by DataBindingUtil): it merges the app's mapper
// com.galmera.dailynews.DataBinderMapperImpl, which it loads by name.
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.galmera.dailynews");
    }
}
