/*
 * Gson builds an account from JSON with contact data, building link, type and pictures;
 * UserRespond reads a reply holding one account. Most profile fields have setters, which change
 * only this object; is_residents, apartment and the pictures are read-only here.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * An account: a resident ("User"), a building manager ("PM") or a "Distributor".
 */
public class User extends EObject {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("gender")
    private String gender;
    @Expose
    @SerializedName("birthday")
    private String birthday;
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * A nested object rather than a string; the kind is read from its name.
     */
    @Expose
    @SerializedName("typeUser")
    private TypeUser typeUser;
    /**
     * The building id as a string; null when the account has none in the reply.
     */
    @Expose
    @SerializedName("building_id")
    private String building_id;
    /**
     * Boxed so that a missing key stays null rather than false; unboxing it without a null check
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("is_residents")
    private Boolean is_residents;
    @Expose
    @SerializedName("apartment")
    private String apartment;
    /**
     * img_src and avatar are separate keys and each may be null on its own.
     */
    @Expose
    @SerializedName("img_src")
    private String img_src;
    @Expose
    @SerializedName("avatar")
    private String avatar;

    public String getName() {
        return name;
    }

    /**
     * Setters change only this object.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Gender is a free string; no set of values is enforced.
     */
    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Birthday stays text; no date format is checked.
     */
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public TypeUser getTypeUser() {
        return typeUser;
    }

    public void setTypeUser(TypeUser typeUser) {
        this.typeUser = typeUser;
    }

    public String getBuilding_id() {
        return building_id;
    }

    public void setBuilding_id(String building_id) {
        this.building_id = building_id;
    }

    public Boolean getIs_residents() {
        return is_residents;
    }

    public String getApartment() {
        return apartment;
    }

    public String getImg_src() {
        return img_src;
    }

    /**
     * Full image URL of the user's picture.
     */
    public String getAvatar() {
        return avatar;
    }

    /**
     * The kind of account: name is "User", "PM" or "Distributor".
     */
    public static class TypeUser extends EObject {
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * False when the key is missing.
         */
        @Expose
        @SerializedName("active")
        private boolean active;

        public String getName() {
            return name;
        }

        public boolean isActive() {
            return active;
        }
    }

    /**
     * Response wrapper whose data field carries a single User.
     */
    public static class UserRespond extends ERespond {
        /**
         * Null when the reply has no data key.
         */
        @Expose
        @SerializedName("data")
        User data;

        public User getData() {
            return data;
        }
    }
}
