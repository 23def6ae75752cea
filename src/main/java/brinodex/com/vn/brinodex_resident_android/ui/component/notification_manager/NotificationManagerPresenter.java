/*
 * Loads notifications and marks them read for the notification manager screen. It sends both
 * requests through BrinodexUseCase and reports the results back to the attached view.
 * getNotification builds a paged query and passes the returned list to showHistoryServices.
 * readNotifications sends one id and, on success, has the view mark that item read. Each request
 * shows a dialog before it starts and dismisses it on both success and failure. getExtra must run
 * before a BUILDINGS fetch for IS_RESIDENT_MSG to be used.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.NotificationModel;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class NotificationManagerPresenter extends Presenter<NotificationManagerContract.View> implements NotificationManagerContract.Presenter {
    private BrinodexUseCase useCase;
    /**
     * Stays false until getExtra reads the intent extra; it is sent only with BUILDINGS requests.
     */
    private boolean isResidentMsg = false;

    @Inject
    public NotificationManagerPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);
    }

    @Override
    public void getNotification(String type) {
        // This always fetches the first page.
        getNotification(type,0);
    }

    @Override
    public void getNotification(String type, int offset) {
        getView().showDialog();
        Map<String, String> params = new HashMap<>();

        // For example, getNotification("SERVICE", 40) sends type=SERVICE, limit=20 and offset=40,
        // with no is_resident_msg.
        if (type.equals("BUILDINGS")) {
            params.put("is_resident_msg", String.valueOf(isResidentMsg));
        }
        params.put("type", type);
        // The page size is fixed at 20 items per request.
        params.put("limit", "20");
        params.put("offset", String.valueOf(offset));

        useCase.get_notification_list(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                getView().dismissDialog();
                // A null response leaves the view's current list as it is; the dialog has already
                // been dismissed.
                if (ObjectUtil.isNull(eRespond)) {
                    return;
                }

                // The cast expects get_notification_list to return a NotificationModel; the offset
                // given to the request is passed back unchanged.
                NotificationModel notificationModel = (NotificationModel) eRespond;
                List<Notification> notifications = notificationModel.getNotificationList();
                getView().showHistoryServices(notifications, offset);
            }

            @Override
            public void onFail(Throwable throwable) {
                // On failure the dialog is dismissed and the list stays as it is; no error is
                // shown.
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void readNotifications(int notificationId, int position) {
        // Without a logged-in user nothing is sent and no dialog appears, so the item stays
        // unread.
        if (App.getInstance().getUser_2() == null) {
            return;
        }

        // The request body holds an array with exactly one id, for example
        // {"notification_ids":[57]}.
        JSONArray jsonArray = new JSONArray();
        jsonArray.put(notificationId);

        getView().showDialog();
        JSONObject params = new JSONObject();
        try {
            params.put("notification_ids", jsonArray);
        } catch (JSONException e) {
            // The exception is only logged; the request is still sent.
            e.printStackTrace();
        }
        useCase.read_notification(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                // Passes back the original id and position so the view can find the item even if
                // the list has changed.
                getView().updateNotificationItem(notificationId, position);
                getView().dismissDialog();
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getExtra(Activity activity) {
        // Reads the extra from the activity's intent, with false when it is absent.
        isResidentMsg = activity.getIntent().getBooleanExtra("IS_RESIDENT_MSG", false);
    }
}
