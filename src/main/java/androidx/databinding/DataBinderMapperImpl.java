package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name (the data-binding compiler writes it into
 * each app): it hands every layout to the app's own mapper and to the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app module's own mapper. MergedDataBinderMapper also asks any mappers that this one
        // declares as dependencies.
        addMapper(new com.cydeto.privacywifiprotection.DataBinderMapperImpl());
    }
}
