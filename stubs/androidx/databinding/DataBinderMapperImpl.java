// Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
// writes into the app: the app-wide mapper, made of the app module's mapper and its dependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norberex.kuai.DataBinderMapperImpl());
    }
}
