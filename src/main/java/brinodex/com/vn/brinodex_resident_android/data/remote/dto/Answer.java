/*
 * Holds one answer record read by Gson: its author, creation time, public flag, text and image
 * path, plus a local checked flag that no JSON key names. AnswerRespond wraps one Answer as the
 * payload of an ERespond. getImg_src turns a relative image path into a full address, while
 * getImg_path returns the stored value untouched.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

public class Answer extends EObject {
    @Expose
    @SerializedName("created_by")
    private User created_by;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    @Expose
    @SerializedName("is_public")
    private boolean is_public;
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("img_src")
    private String img_src;
    private boolean isChecked = false;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isIs_public() {
        return is_public;
    }

    public void setIs_public(boolean is_public) {
        this.is_public = is_public;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public User getCreated_by() {
        return created_by;
    }

    public void setCreated_by(User created_by) {
        this.created_by = created_by;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public static class AnswerRespond extends ERespond {
        /**
         * Package-private and unannotated, so Gson maps it by its own name, data.
         */
        Answer data;

        public Answer getData() {
            return data;
        }

        public void setData(Answer data) {
            this.data = data;
        }
    }

    public String getImg_src() {
        // img_src must be non-null here or startsWith throws. A value starting with http is
        // returned as is; a value such as uploads/a.jpg gets the fixed host and File.separator put
        // in front of it.
        if (img_src.startsWith("http")) {
            return img_src;
        }
        return "https://resident-portal.example" + File.separator + img_src;
    }

    public String getImg_path() {
        return img_src;
    }


    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }
}
