package mil.welvavio.airem54;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "mil.welvavio.airem54";
    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "3.0";
    public static final int VERSION_CODE = 3;
}
