/*
 * Application-wide constants: server endpoints, debug and logging flags, and UI motion values.
 */
package brinodex.com.vn.brinodex_resident_android.utils;

public class Settings
{
    public static final String PORT_SERVER = "80";
    public static final boolean DEBUG = true;
    public static final String TAG_DEBUG = "TAG_DEBUG";
    /**
     * DOMAIN_SERVER and AIR_DOMAIN_SERVER read the same "brinodex.server" system property, so
     * setting it points both at the same server. Each URL_ constant adds a trailing "/".
     */
    public static final String DOMAIN_SERVER = System.getProperty("brinodex.server", "https://resident-portal.example");
    public static final String URL_SERVER = DOMAIN_SERVER +  "/";

    public static final Boolean PRINT_TO_LOGCAT = DEBUG;
    public static final Boolean SHOW_ERROR_ALERT = false;
    public static final String BDS_URL = "http://property.resident-portal.example/?userId=";
    public static final String AIR_DOMAIN_SERVER = System.getProperty("brinodex.server", "https://api.renreren.vn");
    public static final String AIR_URL_SERVER = AIR_DOMAIN_SERVER + "/";

    public static final int SPEED_RUNNING_CARD = 150;
    public static final float SPEED_LINNEAR_MANAGER = 4000f;

    /**
     * The only field that is not final, so its value can change at runtime.
     */
    public static boolean GET_KEYHASH_RELEASE = false;

}
