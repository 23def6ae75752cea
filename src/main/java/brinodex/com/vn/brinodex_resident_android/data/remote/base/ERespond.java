package brinodex.com.vn.brinodex_resident_android.data.remote.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Envelope of every server reply: status and message. Each subclass declares its own "data".
 */
public class ERespond extends EObject {
    @Expose
    @SerializedName("status")
    private int status;
    @Expose
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
