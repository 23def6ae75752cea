/*
 * Gson reads an order's status and buyer contact fields as strings; OrderRespond reads a reply
 * holding one order, and Notification also nests this type.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * An order: its status and the contact data of the buyer.
 */
public class Order extends EObject {
    /**
     * Status stays text; no set of values is checked here.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("person_name")
    private String person_name;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("phone")
    private String phone;

    public String getStatus() {
        return status;
    }

    public String getPerson_name() {
        return person_name;
    }

    public String getAddress() {
        return address;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Response wrapper whose data field carries a single Order.
     */
    public static class OrderRespond extends ERespond {
        /**
         * Null when the reply has no data key.
         */
        @Expose
        @SerializedName("data")
        Order data;

        public Order getData() {
            return data;
        }
    }
}
