/*
 * Holds a payment notice's breakdown read by Gson. Phiquanly, Phikhac, Nocu, Datra and Tongcong
 * are single Double amounts, while Phinuoc, Phidien, Phigas and Phixe are lists of FeeDetailItem.
 * PaymentNoticeDetailRespond wraps one item under the data key as an ERespond payload.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

public class PaymentNoticeDetailItem extends EObject {
    /**
     * The Double amounts start at 0d, so keys absent from the JSON read as 0 rather than null when
     * Gson builds the object through the implicit no-arg constructor.
     */
    @Expose
    @SerializedName("Phiquanly")
    private Double Phiquanly = 0d;
    /**
     * Each list starts as an empty ArrayList, so a missing key yields an empty list that callers
     * can loop over without a null check. A setter given null replaces it with null.
     */
    @Expose
    @SerializedName("Phinuoc")
    private List<FeeDetailItem> Phinuoc = new ArrayList<>();
    @Expose
    @SerializedName("Phidien")
    private List<FeeDetailItem> Phidien = new ArrayList<>();
    @Expose
    @SerializedName("Phigas")
    private List<FeeDetailItem> Phigas = new ArrayList<>();
    @Expose
    @SerializedName("Phixe")
    private List<FeeDetailItem> Phixe = new ArrayList<>();
    @Expose
    @SerializedName("Phikhac")
    private Double Phikhac = 0d;
    @Expose
    @SerializedName("Nocu")
    private Double Nocu = 0d;
    @Expose
    @SerializedName("Datra")
    private Double Datra = 0d;
    /**
     * Tongcong is stored as received and is not derived from the other fields here.
     */
    @Expose
    @SerializedName("Tongcong")
    private Double Tongcong = 0d;


    public Double getPhiquanly() {
        return Phiquanly;
    }

    public void setPhiquanly(Double phiquanly) {
        Phiquanly = phiquanly;
    }

    public List<FeeDetailItem> getPhinuoc() {
        return Phinuoc;
    }

    public void setPhinuoc(List<FeeDetailItem> phinuoc) {
        Phinuoc = phinuoc;
    }

    public List<FeeDetailItem> getPhidien() {
        return Phidien;
    }

    public void setPhidien(List<FeeDetailItem> phidien) {
        Phidien = phidien;
    }

    public List<FeeDetailItem> getPhigas() {
        return Phigas;
    }

    public void setPhigas(List<FeeDetailItem> phigas) {
        Phigas = phigas;
    }

    public List<FeeDetailItem> getPhixe() {
        return Phixe;
    }

    public void setPhixe(List<FeeDetailItem> phixe) {
        Phixe = phixe;
    }

    public Double getPhikhac() {
        return Phikhac;
    }

    public void setPhikhac(Double phikhac) {
        Phikhac = phikhac;
    }

    public Double getNocu() {
        return Nocu;
    }

    public void setNocu(Double nocu) {
        Nocu = nocu;
    }

    public Double getDatra() {
        return Datra;
    }

    public void setDatra(Double datra) {
        Datra = datra;
    }

    public Double getTongcong() {
        return Tongcong;
    }

    public void setTongcong(Double tongcong) {
        Tongcong = tongcong;
    }

    public static class PaymentNoticeDetailRespond extends ERespond {
        @Expose
        @SerializedName("data")
        PaymentNoticeDetailItem data;

        public PaymentNoticeDetailItem getData() {
            return data;
        }

        public void setData(PaymentNoticeDetailItem data) {
            this.data = data;
        }
    }
}
