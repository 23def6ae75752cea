package brinodex.com.vn.brinodex_resident_android.data.remote.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply whose data is a single string, such as a link or a file path.
 */
public class StringRespond extends ERespond {
    @Expose
    @SerializedName("data")
    private String data;

    public String getData() {
        return data;
    }
}
