/*
 * Parses a response whose data key holds a list of RatingProduct, on top of the ERespond base.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

public class RatingProductModel extends ERespond{

    /**
     * Starts null and stays null when the key is absent, so callers should check it before
     * iterating.
     */
    @SerializedName("data")
    private List<RatingProduct> ratingProductList = null;

    public RatingProductModel() {
    }

    /**
     *
     * @return
     * The data
     */
    public List<RatingProduct> getRatingProductList() {
        return ratingProductList;
    }

    /**
     *
     * @param data
     * The data
     */
    public void setRatingProductList(List<RatingProduct> data) {
        this.ratingProductList = data;
    }

}
