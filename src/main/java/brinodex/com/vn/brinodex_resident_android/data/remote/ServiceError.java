package brinodex.com.vn.brinodex_resident_android.data.remote;

/**
 * Why a call gave no HTTP answer: offline, an I/O failure or no response.
 */
public class ServiceError {
    private String message;
    private int code;

    public ServiceError() {
    }

    public ServiceError(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
