package androidx.databinding;

/**
 * The app's mapper, which DataBindingUtil loads by this name: the client and shopping programs' module
 * mappers and, through their collectDependencies, the mappers of every module whose layouts it binds.
 * Module mappers are looked up by name, so a module whose mapper is not in the build is skipped.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  private static final String[] MODULE_MAPPERS = {
    "com.dornerel.client.android.DataBinderMapperImpl",
    "com.dornerel.authenticator.DataBinderMapperImpl",
    "com.dornerel.chat.DataBinderMapperImpl",
    "com.dornerel.mcommerce.android.DataBinderMapperImpl",
    "com.velsalin.fireworklibrary.DataBinderMapperImpl",
  };

  public DataBinderMapperImpl() {
    for (String name : MODULE_MAPPERS) {
      try {
        addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
      } catch (ClassNotFoundException e) {
        // not in this build
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(name, e);
      }
    }
  }
}
