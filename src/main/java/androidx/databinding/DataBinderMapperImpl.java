package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates by this exact name; the data-binding
 * compiler writes it into the app, so databinding-runtime's classes.jar does not contain it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.peltenia.video.DataBinderMapperImpl());
    }
}
