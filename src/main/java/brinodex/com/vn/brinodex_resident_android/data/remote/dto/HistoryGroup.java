package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/**
 * One expandable section of the order list: a title, the formatted total and the order.
 */
public class HistoryGroup extends ExpandableGroup<History> {
    private String total_price;
    private String orderId;

    public HistoryGroup(String title, String totalPrice, List<History> items, String orderId) {
        super(title, items);
        this.total_price = totalPrice;
        this.orderId = orderId;
    }

    public String getTotal_price() {
        return total_price;
    }
}
