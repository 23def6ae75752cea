package brinodex.com.vn.brinodex_resident_android;

/**
 * Holds the custom permission name, built from the application package plus
 * ".permission.C2D_MESSAGE".
 */
public final class Manifest {
    public static final class permission {
        /**
         * Allows an application to receive push notifications from
         * cloud-to-device.
         */
        public static final String C2D_MESSAGE = "brinodex.com.vn.brinodex_resident_android.permission.C2D_MESSAGE";
    }
}
