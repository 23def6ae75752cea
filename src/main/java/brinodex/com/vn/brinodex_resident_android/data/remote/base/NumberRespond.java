package brinodex.com.vn.brinodex_resident_android.data.remote.base;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply whose data is a single number, such as a count.
 */
public class NumberRespond extends ERespond {
    @Expose
    @SerializedName("data")
    private long data;

    public long getData() {
        return data;
    }
}
