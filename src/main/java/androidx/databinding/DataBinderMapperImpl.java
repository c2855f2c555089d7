package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name; it hands on to the app module's mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Without this, DataBindingUtil finds no binding class for the app's layouts.
    addMapper(new eu.dortador.courier.DataBinderMapperImpl());
  }
}
