/*
 * Gson builds a History from an order reply, including the nested distributor and product list.
 * For the expandable list it travels through a Parcel by Java serialization: writeToParcel writes
 * the whole object and CREATOR reads a new copy back. That copy carries all fields, so any type
 * added to this class or its nested objects must be serializable or writing fails at run time.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * An order as shown in the order lists: its products, contact data, times and status.
 * Parcelable for the expandable order list; it is written to a Parcel as a Serializable.
 */
public class History extends EObject implements Parcelable {
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Total kept as the server's text; nothing here parses it.
     */
    @Expose
    @SerializedName("total_amount")
    private String total_amount;
    @Expose
    @SerializedName("distributor")
    private Distributor distributor;
    /**
     * Each Product holds the quantity ordered; null if the key is absent.
     */
    @Expose
    @SerializedName("product")
    private List<Product> product;
    @Expose
    @SerializedName("create_time")
    private String create_time;
    @Expose
    @SerializedName("delivery_time")
    private String delivery_time;
    @Expose
    @SerializedName("note")
    private String note;
    @Expose
    @SerializedName("person_name")
    private String person_name;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("phone")
    private String phone;
    /**
     * Latitude and longitude read as 0.0 when absent, which cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("latitude")
    private double latitude;
    @Expose
    @SerializedName("longitude")
    private double longitude;
    @Expose
    @SerializedName("status")
    private String status;

    public String getCode() {
        return code;
    }

    public String getTotal_amount() {
        return total_amount;
    }

    public Distributor getDistributor() {
        return distributor;
    }

    public List<Product> getProduct() {
        return product;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getNote() {
        return note;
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

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Zero: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags are ignored; the object and everything it references go into the Parcel as one
        // serialized blob.
        dest.writeSerializable(this);
    }

    public static final Creator<History> CREATOR = new Creator<History>() {
        @Override
        public History createFromParcel(Parcel in) {
            // Returns a fresh deserialized object, not the instance that was written; the cast
            // fails if the Parcel held another type.
            return (History) in.readSerializable();
        }

        @Override
        public History[] newArray(int size) {
            return new History[size];
        }
    };

    /**
     * Response wrapper whose data field carries a single History.
     */
    public static class HistoryRespond extends ERespond {
        /**
         * Null when the reply has no data key.
         */
        @Expose
        @SerializedName("data")
        History data;

        public History getData() {
            return data;
        }
    }
}
