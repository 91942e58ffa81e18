package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by name, which the data-binding compiler would
 * generate: it hands every layout on to the app's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.jaldevik.jcboperator.DataBinderMapperImpl());
    }
}
