/*
 * Gson reads one rating with its author, comment, time and score; RatingProductRespond reads a
 * reply that holds a single rating.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * A user's rating of a product: a score and a comment.
 */
public class RatingProduct extends EObject {
    /**
     * The rater as a nested User; null if absent.
     */
    @Expose
    @SerializedName("user")
    private User user;
    @Expose
    @SerializedName("desc")
    private String desc;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * An int, so a missing score reads as 0; no range is checked here.
     */
    @Expose
    @SerializedName("score")
    private int score;

    public User getUser() {
        return user;
    }

    public String getDesc() {
        return desc;
    }

    /**
     * Time kept as text.
     */
    public String getCreated_at() {
        return created_at;
    }

    public int getScore() {
        return score;
    }

    /**
     * Response wrapper whose data field carries a single RatingProduct.
     */
    public static class RatingProductRespond extends ERespond {
        /**
         * Null when the reply has no data key.
         */
        @Expose
        @SerializedName("data")
        RatingProduct data;

        public RatingProduct getData() {
            return data;
        }
    }
}
