/*
 * Gson reads a distributor's name, rating, opening hours and image address from JSON, all as
 * strings; nothing here converts them.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;

/**
 * A seller of products or services. point is the average rating, as text.
 */
public class Distributor extends EObject {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("point")
    private String point;
    @Expose
    @SerializedName("working_time")
    private String working_time;
    @Expose
    @SerializedName("img_src")
    private String img_src;

    public String getName() {
        return name;
    }

    /**
     * Kept as text, so a caller needing a number must parse it and handle null or non-numeric
     * values.
     */
    public String getPoint() {
        return point;
    }

    public String getWorking_time() {
        return working_time;
    }

    public String getImg_src() {
        return img_src;
    }
}
