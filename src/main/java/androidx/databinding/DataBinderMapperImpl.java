package androidx.databinding;

/**
 * The glue that DataBindingUtil loads by this name: it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private on purpose: DataBindingUtil creates this class by name, and app code never
   * does.
   */
  DataBinderMapperImpl() {
    // Every layout lookup is handed to this one app mapper.
    addMapper(new com.prirorio.smartcam.DataBinderMapperImpl());
  }
}
