package brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager;

import android.app.Activity;
import android.widget.TextView;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Order;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

/**
 * View and Presenter pair for the notification screen. Type strings used by the activity are
 * "BUILDINGS", "SERVICE" and "CUSTOMER_CARE".
 */
public interface NotificationManagerContract {
    /**
     * showHistoryServices replaces the shown list. The position in updateNotificationItem is only
     * a hint: if that row no longer has the id, the view searches the list for it.
     */
    interface View extends BaseView{

        /**
         * show list of notifications
         *
         * @param notifications
         * @param offset
         */
        void showHistoryServices(List<Notification> notifications, int offset);


        /**
         * show err toast
         *
         * @param resError
         */
        @Override
        void showErrToast(int resError);

        /**
         * mark notification as read
         *
         * @param notificationId
         * @param position
         */
        void updateNotificationItem(int notificationId, int position);


        /**
         * show or hide button tab
         * @param isVisible
         */
        void setVisibilityOption(boolean isVisible);

        /**
         * Is selected view
         *
         * @param view
         * @param isSelect
         */
        void isSelectedView(TextView view, boolean isSelect);

        /**
         * Navigate to notification detail
         *
         * @param notificationId
         * @param url
         */
        void navigateToNotificationDetail(String notificationId, String url);

        /**
         * Navigate to waiting service detail
         *
         * @param status
         */
        void navigateToWaitingServiceDetail(String status);

        /**
         * Navigate to order detail
         *
         * @param orderInfo
         */
        void navigateToServiceDetail(Order orderInfo);
    }

    /**
     * getExtra should run before getNotification. The one-argument getNotification always starts
     * at offset 0.
     */
    interface Presenter {
        /**
         * get notification
         *
         * @param type
         * @param offset
         */
        void getNotification(String type, int offset);

        /**
         * get notification
         *
         * @param type
         */
        void getNotification(String type);

        /**
         * read notification
         *
         * @param notificationId
         * @param position
         */
        void readNotifications(int notificationId, int position);

        /**
         * Get extra
         *
         * @param activity
         */
        void getExtra(Activity activity);
    }


}
