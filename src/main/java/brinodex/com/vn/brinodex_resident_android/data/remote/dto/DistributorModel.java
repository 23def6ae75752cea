/*
 * Reads a reply whose data is a list of distributors.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * Response holding a list of Distributor under the "data" key.
 */
public class DistributorModel extends ERespond {
    /**
     * Stays null if the reply lacks data or sends null there, so callers check before looping.
     */
    @Expose
    @SerializedName("data")
    private List<Distributor> distributorList = null;

    public List<Distributor> getDistributorList() {
        return distributorList;
    }
}
