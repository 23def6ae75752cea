/*
 * Pairs the notification detail screen's view callbacks with the presenter call that fetches one
 * notification by id for a user id.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface NotificationDetailContract {

    interface View extends BaseView {

        void displayNotificationDetail(Notification.NotificationRespond notificationRespond);

        void navigateToReadPDF(String path);

        void displayNotificationByWebview(String url);

    }

    interface Presenter {
        /**
         * Takes the notification id and the caller's cId, which is sent as the user id.
         */
        void requestGetNotificationDetail(String notificationId , String cId);
    }

}
