/*
 * Gson reads a category's name and image address from JSON; setName lets a caller replace the name
 * on its own copy after parsing.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;

/**
 * A category of products or services.
 */
public class Category extends EObject {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("img_src")
    private String img_src;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Null when img_src is missing.
     */
    public String getImg_src() {
        return img_src;
    }
}
