/*
 * Gson fills one Banner per element of a banner reply's list, taking the image address from the
 * img_src key.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;

/**
 * An image shown in a sliding banner.
 */
public class Banner extends EObject {
    @Expose
    @SerializedName("img_src")
    private String img_src;

    /**
     * Null when the reply omits img_src.
     */
    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }
}
