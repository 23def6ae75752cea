/*
 * Decides how the notification detail screen fills itself from its launching intent, and loads the
 * detail through the use case. getExtra must run after setView, since it may call the view at
 * once. A non-empty PARAM_EXTRA_URL switches the view to web mode; otherwise the notification id
 * is fetched for the stored user. The fetch shows a dialog and sends the id and user id as string
 * parameters. On either outcome it dismisses the dialog, and on success it passes any response on
 * to displayNotificationDetail.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class NotificationDetailPresenter extends Presenter<NotificationDetailContract.View> implements NotificationDetailContract.Presenter {

    private final BrinodexUseCase useCase;

    private Activity activity;

    private App app;

    @Inject
    public NotificationDetailPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }


    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        app = (App) activity.getApplicationContext();
        Intent intent = activity.getIntent();
        if (intent == null) {
            return;
        }

        String notificationId = intent.getStringExtra("PARAM_EXTRA_NOTIF_ID");
        String urlEx = intent.getStringExtra("PARAM_EXTRA_URL");

        User user = App.getInstance().getUser_2();

        // PARAM_EXTRA_NOTIF_ID takes priority; PARAM_EXTRA_NID is only read when the first is null
        // or empty.
        if(ObjectUtil.isEmptyStr(notificationId)){
            notificationId = intent.getStringExtra("PARAM_EXTRA_NID");
        }

        // A URL extra wins over any id, so no request is made in web mode.
        if (!ObjectUtil.isEmptyStr(urlEx)) {
           getView().displayNotificationByWebview(urlEx);
           return;
        }

        if (user != null) {
            requestGetNotificationDetail(notificationId , user.getcId());
        }
    }


    @Override
    public void requestGetNotificationDetail(String notificationId , String cId) {
        // An empty id stops before the dialog opens, so nothing is left to dismiss.
        if(ObjectUtil.isEmptyStr(notificationId)){
            return;
        }
        getView().showDialog();
        Map<String, String> parramMap = new HashMap<>();
        // Concatenating with "" turns a null cId into the string "null" rather than a null map
        // value.
        parramMap.put("notification_id", "" + notificationId);
        parramMap.put("userId", "" + cId);
        useCase.get_notification_detail(parramMap, new BaseCallback() {
            @Override
            public void onSuccess(ERespond result) {
                // Dismissed before the null check, so an empty result still closes the dialog.
                getView().dismissDialog();
                if (ObjectUtil.isNull(result)) {
                    return;
                }
                Notification.NotificationRespond notificationRespond = (Notification.NotificationRespond) result;
                getView().displayNotificationDetail(notificationRespond);
            }

            @Override
            public void onFail(Throwable error) {
                Log.d("Fail", error.toString());
                getView().dismissDialog();
            }
        });

    }

}
