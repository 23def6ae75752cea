/*
 * Gson builds a product from JSON with its price, rating, images and nested distributor.
 * setQuantity and setDistributor let a caller adjust a parsed product, and getJsonObject turns it
 * into one order line. Like History it crosses a Parcel by Java serialization, so every field type
 * must stay serializable.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * A product or service of a distributor. In the cart and in orders, quantity is the amount taken.
 * Parcelable for the expandable cart list; it is written to a Parcel as a Serializable.
 */
public class Product extends EObject implements Parcelable {
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Price and average_point are doubles and read as 0.0 when absent.
     */
    @Expose
    @SerializedName("price")
    private double price;
    /**
     * 0 when absent; setQuantity can change it after parsing.
     */
    @Expose
    @SerializedName("quantity")
    private int quantity;
    @Expose
    @SerializedName("distributor")
    private Distributor distributor;
    @Expose
    @SerializedName("img_src")
    private String img_src;
    @Expose
    @SerializedName("thumb_src")
    private String thumb_src;
    @Expose
    @SerializedName("average_point")
    private double average_point;
    @Expose
    @SerializedName("unit")
    private String unit;
    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * Gallery image addresses as plain strings; null if absent.
     */
    @Expose
    @SerializedName("gallery")
    private List<String> gallery;

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    /**
     * No bounds check: zero or negative values are stored and later sent as they are.
     */
    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public void setDistributor(Distributor distributor) {
        this.distributor = distributor;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getThumb_src() {
        return thumb_src;
    }

    public double getAverage_point() {
        return average_point;
    }

    public String getUnit() {
        return unit;
    }

    public String getDesc() {
        return desc;
    }

    public List<String> getGallery() {
        return gallery;
    }

    /**
     * One item of an order request: the product's C_id and the quantity taken.
     */
    public JSONObject getJsonObject() {
        // Keys are C_id and quantity; with a C_id of "17" and quantity 3 the result is
        // {"C_id":"17","quantity":3}, though a HashMap fixes no key order.
        Map<String, Object> item = new HashMap<>();
        item.put("C_id", getcId());
        item.put("quantity", quantity);
        return new JSONObject(item);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags ignored; the product, its distributor and gallery are serialized whole.
        dest.writeSerializable(this);
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            // Yields a new copy; quantity changes made to it do not reach the original.
            return (Product) in.readSerializable();
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    /**
     * Response wrapper whose data field carries a single Product.
     */
    public static class ProductRespond extends ERespond {
        /**
         * Null when the reply has no data key.
         */
        @Expose
        @SerializedName("data")
        Product data;

        public Product getData() {
            return data;
        }
    }
}
