/*
 * Holds the payUrl and deeplink strings from a payment response, read by Gson. MomoRespond wraps
 * one MomoInfo as an ERespond payload.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

public class MomoInfo extends EObject {
    /**
     * Both values are returned exactly as stored; either is null when its key is missing, so
     * callers choose which one to use.
     */
    @Expose
    @SerializedName("payUrl")
    private String payUrl;
    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }


    public static class MomoRespond extends ERespond {
        MomoInfo data;

        public MomoInfo getData() {
            return data;
        }

        public void setData(MomoInfo data) {
            this.data = data;
        }
    }
}
