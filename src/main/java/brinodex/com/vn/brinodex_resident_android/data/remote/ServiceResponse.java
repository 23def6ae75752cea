/*
 * Immutable holder for a remote call outcome: a status code with data, an error alone, or data
 * alone.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote;

public class ServiceResponse {
    private int code;
    private ServiceError ServiceError;
    private Object data;

    /**
     * Only this constructor sets code, so responses built by the other two report a code of 0.
     */
    public ServiceResponse(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    /**
     * Data and code stay unset here, so getData returns null for an error response.
     */
    public ServiceResponse(ServiceError ServiceError) {
        this.ServiceError = ServiceError;
    }

    public ServiceResponse(Object data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public ServiceError getServiceError() {
        return ServiceError;
    }

    public Object getData() {
        return data;
    }
}
