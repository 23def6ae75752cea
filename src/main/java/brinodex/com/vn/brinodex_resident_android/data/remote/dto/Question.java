/*
 * Gson builds a question with its text, time, author and image address; QuestionRespond reads a
 * reply holding one question.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * A resident's question to the building management: text or an image.
 */
public class Question extends EObject {
    @Expose
    @SerializedName("content")
    private String content;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * The author as a nested User; null if absent.
     */
    @Expose
    @SerializedName("created_by")
    private User created_by;
    /**
     * The Java name imgSrc differs from the JSON key img_src, which SerializedName bridges.
     */
    @Expose
    @SerializedName("img_src")
    private String imgSrc;

    public String getContent() {
        return content;
    }

    /**
     * Creation time as the server's text, unparsed.
     */
    public String getCreated_at() {
        return created_at;
    }

    public User getCreated_by() {
        return created_by;
    }

    public String getImgSrc() {
        return imgSrc;
    }

    /**
     * Response wrapper whose data field carries a single Question.
     */
    public static class QuestionRespond extends ERespond {
        /**
         * Null when the reply has no data key.
         */
        @Expose
        @SerializedName("data")
        Question data;

        public Question getData() {
            return data;
        }
    }
}
