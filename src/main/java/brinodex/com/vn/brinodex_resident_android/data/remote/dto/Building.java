/*
 * Gson maps a building's name and phone from JSON; BuildingInfoRespond reads a reply that carries
 * one building rather than a list.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * An apartment building; phone is its management hotline.
 */
public class Building extends EObject {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("phone")
    private String phone;

    public String getName() {
        return name;
    }

    /**
     * The raw phone string as sent; null when the key is absent.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Response wrapper whose data field carries a single Building.
     */
    public static class BuildingInfoRespond extends ERespond {
        /**
         * Null if the reply has no data key, so check before use.
         */
        @Expose
        @SerializedName("data")
        Building data;

        public Building getData() {
            return data;
        }
    }
}
