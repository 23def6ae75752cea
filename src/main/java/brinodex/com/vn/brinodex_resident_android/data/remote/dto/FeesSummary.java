/*
 * Holds a fee summary read by Gson. It has payment account details, a bill id and MaKH as strings;
 * fee amounts, old debt, paid and total as doubles; and the Status_Thang flag. The JSON keys
 * differ from the field names, so server data must use the @SerializedName values.
 * FeesSummaryRespond wraps one summary as an ERespond payload.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

public class FeesSummary extends EObject {

    /**
     * Bank, account name and account number are kept as strings exactly as received; nothing here
     * checks or formats them.
     */
    @Expose
    @SerializedName("Nganhang")
    private String bank;
    @Expose
    @SerializedName("Tentaikhoan")
    private String account_name;
    @Expose
    @SerializedName("Sotaikhoan")
    private String account_number;
    /**
     * Read from Bill_id and MaKH; each is null when its key is absent.
     */
    @Expose
    @SerializedName("Bill_id")
    private String bill_id;
    @Expose
    @SerializedName("MaKH")
    private String maKH;

    /**
     * Amounts are primitive doubles, so a missing key leaves 0.0 and a JSON null cannot be stored.
     * They also carry binary rounding: for example, 0.1 + 0.2 sums to 0.30000000000000004.
     */
    @Expose
    @SerializedName("Phi_Quanly")
    private double management_fees;
    @Expose
    @SerializedName("Phi_Nuoc")
    private double water_fee;
    @Expose
    @SerializedName("Phi_Gas")
    private double gas_charge;
    @Expose
    @SerializedName("Phi_Dien")
    private double electric_bill;
    @Expose
    @SerializedName("Phi_Xe")
    private double parking_fee;
    @Expose
    @SerializedName("Phi_Khac")
    private double other_fees;
    @Expose
    @SerializedName("Nocu")
    private double old_debts;
    @Expose
    @SerializedName("Datra")
    private double paid;
    /**
     * total is taken as sent; no method here adds the fee fields, old_debts or paid to derive it,
     * so any check against the parts is left to the caller.
     */
    @Expose
    @SerializedName("Tongcong")
    private double total;

    /**
     * Defaults to false, which is also its value when the key is absent.
     */
    @Expose
    @SerializedName("Status_Thang")
    private boolean Status_Thang = false;


    public double getManagement_fees() {
        return management_fees;
    }

    public void setManagement_fees(double management_fees) {
        this.management_fees = management_fees;
    }

    public double getWater_fee() {
        return water_fee;
    }

    public void setWater_fee(double water_fee) {
        this.water_fee = water_fee;
    }

    public double getGas_charge() {
        return gas_charge;
    }

    public double getElectric_bill() {
        return electric_bill;
    }

    public void setElectric_bill(double electric_bill) {
        this.electric_bill = electric_bill;
    }

    public double getParking_fee() {
        return parking_fee;
    }

    public void setParking_fee(double parking_fee) {
        this.parking_fee = parking_fee;
    }

    public double getOther_fees() {
        return other_fees;
    }

    public void setOther_fees(double other_fees) {
        this.other_fees = other_fees;
    }

    public double getOld_debts() {
        return old_debts;
    }

    public void setOld_debts(double old_debts) {
        this.old_debts = old_debts;
    }

    public double getPaid() {
        return paid;
    }

    public void setPaid(double paid) {
        this.paid = paid;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getAccount_name() {
        return account_name;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public String getMaKH() {
        return maKH;
    }

    public void setMaKH(String maKH) {
        this.maKH = maKH;
    }

    public boolean isStatus_Thang() {
        return Status_Thang;
    }

    public void setStatus_Thang(boolean status_Thang) {
        Status_Thang = status_Thang;
    }

    /**
     * Unannotated data field, mapped by Gson under its own name.
     */
    public static class FeesSummaryRespond extends ERespond {
        FeesSummary data;

        public FeesSummary getData() {
            return data;
        }

        public void setData(FeesSummary data) {
            this.data = data;
        }
    }
}
