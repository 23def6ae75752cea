/*
 * Groups three readings for one apartment, each a Parameter that Gson reads from the JSON keys
 * Chisonuoc, Chisodien and Chisogas. getJsonObject writes the whole object to JSON, and clone
 * builds a new object from that JSON. Parameter holds one reading's fields, and ParameterRespond
 * wraps one Parameter in an ERespond. ApartmentParameterModel wraps a list of ApartmentParameter
 * under the data key.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * Parameter of specific electric, water, ...
 */
public class ApartmentParameter {

    @SerializedName("Chisonuoc")
    @Expose
    private Parameter Chisonuoc;
    @SerializedName("Chisodien")
    @Expose
    private Parameter Chisodien;
    @SerializedName("Chisogas")
    @Expose
    private Parameter Chisogas;

    public Parameter getChisonuoc() {
        return Chisonuoc;
    }

    public void setChisonuoc(Parameter chisonuoc) {
        this.Chisonuoc = chisonuoc;
    }

    public Parameter getChisodien() {
        return Chisodien;
    }

    public void setChisodien(Parameter chisodien) {
        this.Chisodien = chisodien;
    }

    public Parameter getChisogas() {
        return Chisogas;
    }

    public void setChisogas(Parameter chisogas) {
        this.Chisogas = chisogas;
    }

    public String getJsonObject() {
        return new Gson().toJson(this);
    }

    /**
     * No super.clone call is made, so the class needs no Cloneable; the copy holds exactly what
     * getJsonObject writes and Gson reads back.
     */
    @Override
    public ApartmentParameter clone() {
        // A copy through this class's own JSON, so the copy's readings are separate objects.
        return new Gson().fromJson(getJsonObject(), ApartmentParameter.class);
    }

    /**
     * One reading record: four string fields (MaID, CanhoID, Grp, Thang), three float fields and
     * the boolean flags An and Khoa. When keys are absent, the numbers stay 0 and the flags stay
     * false, as Java defaults.
     */
    public static class Parameter extends EObject {


        @SerializedName("MaID")
        @Expose
        private String MaID;
        @SerializedName("CanhoID")
        @Expose
        private String CanhoID;
        @SerializedName("Grp")
        @Expose
        private String Grp;
        @SerializedName("Thang")
        @Expose
        private String Thang;
        /**
         * Stored as float, so readings lose precision past about seven significant digits; for
         * example, 12345678.9 is held as 12345679.
         */
        @SerializedName("Chisocu")
        @Expose
        private float Chisocu;
        @SerializedName("Chisomoi")
        @Expose
        private float Chisomoi;
        @SerializedName("Songuoi")
        @Expose
        private float Songuoi;
        @SerializedName("An")
        @Expose
        private boolean An;
        @SerializedName("Khoa")
        @Expose
        private boolean Khoa;

        public String getMaID() {
            return MaID;
        }

        public void setMaID(String maID) {
            this.MaID = maID;
        }

        public String getCanhoID() {
            return CanhoID;
        }

        public void setCanhoID(String canhoID) {
            this.CanhoID = canhoID;
        }

        public String getGrp() {
            return Grp;
        }

        public void setGrp(String grp) {
            this.Grp = grp;
        }

        public String getThang() {
            return Thang;
        }

        public void setThang(String thang) {
            this.Thang = thang;
        }

        public float getChisocu() {
            return Chisocu;
        }

        public void setChisocu(float chisocu) {
            this.Chisocu = chisocu;
        }

        public float getChisomoi() {
            return Chisomoi;
        }

        public void setChisomoi(float chisomoi) {
            this.Chisomoi = chisomoi;
        }

        public float getSonguoi() {
            return Songuoi;
        }

        public void setSonguoi(float songuoi) {
            this.Songuoi = songuoi;
        }

        public boolean isAn() {
            return An;
        }

        public void setAn(boolean an) {
            this.An = an;
        }

        public boolean isKhoa() {
            return Khoa;
        }

        public void setKhoa(boolean khoa) {
            this.Khoa = khoa;
        }

        /**
         * The data field has no annotation, so Gson maps it by its name, as in the other response
         * wrappers.
         */
        public static class ParameterRespond extends ERespond {
            Parameter data;

            public Parameter getData() {
                return data;
            }

            public void setData(Parameter data) {
                this.data = data;
            }
        }

    }

    /**
     * A non-static inner class, so Java ties each instance to an enclosing ApartmentParameter. The
     * list comes from the JSON key data and stays null when that key is absent.
     */
    public class ApartmentParameterModel extends ERespond {
        @SerializedName("data")
        private List<ApartmentParameter> apartmentParameterList = null;

        public ApartmentParameterModel() {
        }

        /**
         * @return The data
         */
        public List<ApartmentParameter> getApartmentParameterList() {
            return apartmentParameterList;
        }

        /**
         * @param apartmentParameterList The data
         */
        public void setApartmentParameterList(List<ApartmentParameter> apartmentParameterList) {
            this.apartmentParameterList = apartmentParameterList;
        }
    }
}
