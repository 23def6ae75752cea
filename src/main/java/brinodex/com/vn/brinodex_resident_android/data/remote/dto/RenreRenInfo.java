package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * The checkout link of a RenreRen payment.
 */
public class RenreRenInfo extends EObject {
    @Expose
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    /**
     * Response wrapper whose data field carries a single RenreRenInfo.
     */
    public static class RenreRenRespond extends ERespond {
        @Expose
        @SerializedName("data")
        RenreRenInfo data;

        public RenreRenInfo getData() {
            return data;
        }
    }
}
