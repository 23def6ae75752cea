/*
 * Base type for Gson-mapped objects that carries an id and serializes only fields marked @Expose.
 * Each helper builds a new Gson with that filter, so subclasses must annotate any field they want
 * written or read.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.base;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class EObject implements Cloneable, Serializable {

    @SerializedName(value = "C_id")
    @Expose
    String cId;

    public String toJsonString() {
        // Builds a new Gson each call; unannotated fields, including subclass ones, are left out
        // of the output.
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this);
    }

    /**
     * Returns the requested subclass typed as EObject, so callers cast the result back.
     */
    public static EObject fromJson(String value, Class<? extends EObject> objClass) {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(value, objClass);
    }

    public static EObject fromJson(String value, Class<? extends EObject> objClass, boolean isFromEMember) {
        if (isFromEMember) {
            return fromJson(value, objClass);
        } else {
            return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(value, objClass);
        }
    }

    public static Gson getGson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }

    public EObject() {
    }

    public EObject(String cId) {
        super();
        this.cId = cId;
    }

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    @Override
    public EObject clone() {
        try {
            return (EObject) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }
}
