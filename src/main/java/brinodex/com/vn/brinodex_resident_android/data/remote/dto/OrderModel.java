package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * Response holding a list of Order under the "data" key.
 */
public class OrderModel extends ERespond {
    @Expose
    @SerializedName("data")
    private List<Order> orderList = null;

    public List<Order> getOrderList() {
        return orderList;
    }
}
