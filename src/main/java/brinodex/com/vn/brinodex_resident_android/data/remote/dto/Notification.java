/*
 * Gson builds a notice from JSON with its sender, times, attachment, link and read flag;
 * NotificationRespond reads a reply holding one notice. The read flag is the only field a caller
 * can change after parsing.
 */
package brinodex.com.vn.brinodex_resident_android.data.remote.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;

/**
 * A notice sent to a user. notification_userId is the id of that user's copy; order_info is set
 * when the notice is about an order.
 */
public class Notification extends EObject {
    @Expose
    @SerializedName("notification_userId")
    private String notification_userId;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("desc")
    private String desc;
    /**
     * The sender as a full User object, null if absent.
     */
    @Expose
    @SerializedName("created_by")
    private User created_by;
    @Expose
    @SerializedName("created_at")
    private String created_at;
    /**
     * file_src and url are plain strings; either may be null.
     */
    @Expose
    @SerializedName("file_src")
    private String file_src;
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("order_info")
    private Order order_info;
    /**
     * False when the key is missing, so an unsent flag reads as unread.
     */
    @Expose
    @SerializedName("is_read")
    private boolean is_read;

    public String getNotification_userId() {
        return notification_userId;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public User getCreated_by() {
        return created_by;
    }

    /**
     * Time kept as the server's text, unparsed.
     */
    public String getCreated_at() {
        return created_at;
    }

    public String getFile_src() {
        return file_src;
    }

    public String getUrl() {
        return url;
    }

    public Order getOrder_info() {
        return order_info;
    }

    public boolean isIs_read() {
        return is_read;
    }

    /**
     * Changes only this local object; nothing here tells the server.
     */
    public void setIs_read(boolean is_read) {
        this.is_read = is_read;
    }

    /**
     * Response wrapper whose data field carries a single Notification.
     */
    public static class NotificationRespond extends ERespond {
        /**
         * Null when the reply has no data key.
         */
        @Expose
        @SerializedName("data")
        Notification data;

        public Notification getData() {
            return data;
        }
    }
}
