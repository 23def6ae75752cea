/*
 * Holds one line of a fee breakdown as Gson reads it: five Double values (Chisocu, Chisomoi,
 * Sotieuthu, Soluong, Tien) and the string Loaixe. FeeDetailRespond wraps a single item as an
 * ERespond payload.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

public class FeeDetailItem extends EObject {
    /**
     * Each Double starts at 0d. Because the explicit no-arg constructor lets Gson run these
     * initializers, keys missing from the JSON read as 0 rather than null. The setters still
     * accept null, which callers unboxing a getter must guard against.
     */
    @Expose
    @SerializedName("Chisocu")
    private Double Chisocu = 0d;
    @Expose
    @SerializedName("Chisomoi")
    private Double Chisomoi = 0d;
    @Expose
    @SerializedName("Sotieuthu")
    private Double Sotieuthu = 0d;
    /**
     * Loaixe has no initializer, so it is null when its key is absent.
     */
    @Expose
    @SerializedName("Loaixe")
    private String Loaixe;
    @Expose
    @SerializedName("Soluong")
    private Double Soluong = 0d;
    @Expose
    @SerializedName("Tien")
    private Double Tien = 0d;

    public FeeDetailItem() {
    }

    public Double getChisocu() {
        return Chisocu;
    }

    public void setChisocu(Double chisocu) {
        Chisocu = chisocu;
    }

    public Double getChisomoi() {
        return Chisomoi;
    }

    public void setChisomoi(Double chisomoi) {
        Chisomoi = chisomoi;
    }

    public Double getSotieuthu() {
        return Sotieuthu;
    }

    public void setSotieuthu(Double sotieuthu) {
        Sotieuthu = sotieuthu;
    }

    public String getLoaixe() {
        return Loaixe;
    }

    public void setLoaixe(String loaixe) {
        Loaixe = loaixe;
    }

    public Double getSoluong() {
        return Soluong;
    }

    public void setSoluong(Double soluong) {
        Soluong = soluong;
    }

    public Double getTien() {
        return Tien;
    }

    public void setTien(Double tien) {
        Tien = tien;
    }

    public static class FeeDetailRespond extends ERespond {
        FeeDetailItem data;

        public FeeDetailItem getData() {
            return data;
        }

        public void setData(FeeDetailItem data) {
            this.data = data;
        }
    }
}
