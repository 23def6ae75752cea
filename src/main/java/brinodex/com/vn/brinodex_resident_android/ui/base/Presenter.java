/*
 * Base presenter that screens extend. It holds the use case for remote calls, a weakly referenced
 * view and the hosting activity, and it provides the unread-count request and the login check.
 * Both requests send a userId map through the use case and answer by calling back into the view,
 * so setView must have run before a response arrives. A successful login check first stores the
 * profile through saveUserInfo and then reports to the view.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.NumberRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public abstract class Presenter<T extends BaseView> {
    private BrinodexUseCase useCase;
    /**
     * Held weakly so the presenter does not keep a destroyed screen in memory; get() returns null
     * once the view has been collected.
     */
    private WeakReference<T> view;
    private SharedPreferences sharedPreferences;
    protected BaseActivity activity;

    /**
     * True from start until finalizeView; being atomic, its latest value is visible to other
     * threads.
     */
    protected AtomicBoolean isViewAlive = new AtomicBoolean();

    public Presenter(final BrinodexUseCase useCase) {
        this.useCase = useCase;
    }

    public T getView() {
        return view.get();
    }

    public void setView(T view) {
        this.view = new WeakReference<>(view);
    }

    public void setActivity(BaseActivity activity) {
        this.activity = activity;
        sharedPreferences = App.getInstance().getSettingPreference();
    }

    public void start() {
        isViewAlive.set(true);
    }

    public void initialize(Bundle extras) {

    }

    /**
     * Subclasses read their launch data from the activity here; AddQuestionActivity calls it right
     * after setView.
     */
    public abstract void getExtra(Activity activity);

    public void finalizeView() {
        isViewAlive.set(false);
    }

    /**
     * Asks for the unread-notification count of the user held by App. The view always receives a
     * number: for example 5 from a NumberRespond whose data is 5, and 0 for any other response
     * type, a null response or a failure.
     */
    public void getCountUnreadNotification() {
        Map<String, String> items = new HashMap<>();
        items.put("userId", App.getInstance().getUser_2().getcId());

        useCase.get_count_unread_notifications(items, new BaseCallback() {
                    @Override
                    public void onSuccess(ERespond eRespond) {
                        if (eRespond != null && eRespond instanceof NumberRespond) {
                            getView().displayUnreadNumber(((NumberRespond) eRespond).getData());
                        } else {
                            getView().displayUnreadNumber(0);
                        }
                    }

                    @Override
                    public void onFail(Throwable e) {
                        getView().displayUnreadNumber(0);
                    }
                }
        );
    }

    /**
     * Re-fetches the stored user identified by PREF_USER_ID. It returns without calling the view
     * when offline, when no id is stored (the default is an empty string), or when the success
     * response is null.
     */
    public void checkLogin() {
        if (!NetworkUtils.isConnected(App.getContext())) {
            return;
        }

        String userId = App.getInstance().getSettingPreference().getString("PREF_USER_ID", "");
        if (ObjectUtil.isEmptyStr(userId)) {
            return;
        }

        Map<String, String> items = new HashMap<>();
        items.put("userId", userId);

        useCase.checkLogin(items, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                if (ObjectUtil.isNull(eRespond)) {
                    return;
                }

                // The success response is assumed to be a User.UserRespond; any other type throws
                // ClassCastException here.
                User.UserRespond respond = (User.UserRespond) eRespond;

                // Saving first means the view already sees the refreshed preferences and App user
                // when checkLoginResult runs.
                saveUserInfo(respond);
                getView().checkLoginResult(respond.getData(), null);
            }

            @Override
            public void onFail(Throwable e) {
                getView().checkLoginResult(null, e);
            }
        });
    }

    /**
     * Copies the returned profile into the settings preferences. Each field is trimmed and written
     * only when it is present and not blank, so a missing field keeps its earlier value; for
     * example a phone " 123 " is stored as "123", while a blank phone leaves PREF_PHONE unchanged.
     */
    public void saveUserInfo(User.UserRespond respond) {
        if (ObjectUtil.isNull(respond)) {
            return;
        }

        // All writes go into this one editor and reach storage only through the commit at the end.
        SharedPreferences.Editor editor = App.getInstance().getSettingPreference().edit();

        if (!ObjectUtil.isNull(respond.getData().getcId())) {
            String userId = respond.getData().getcId().toString().trim();
            if (!ObjectUtil.isEmptyStr(userId))
                editor.putString("PREF_USER_ID", userId);
        }

        if (!ObjectUtil.isNull(respond.getData().getName())) {
            String name = respond.getData().getName().toString().trim();
            if (!ObjectUtil.isEmptyStr(name))
                editor.putString("PREF_NAME", name);
        }

        if (!ObjectUtil.isNull(respond.getData().getAddress())) {
            String address = respond.getData().getAddress().toString().trim();
            if (!ObjectUtil.isEmptyStr(address))
                editor.putString("PREF_ADDRESS", address);
        }

        if (!ObjectUtil.isNull(respond.getData().getPhone())) {
            String phone = respond.getData().getPhone().toString().trim();
            if (!ObjectUtil.isEmptyStr(phone))
                editor.putString("PREF_PHONE", phone);
        }

        if (!ObjectUtil.isNull(respond.getData().getGender())) {
            String gender = respond.getData().getGender().toString().trim();
            if (!ObjectUtil.isEmptyStr(gender))
                editor.putString("PREF_GENDER", gender);
        }

        if (!ObjectUtil.isNull(respond.getData().getBirthday())) {
            String birthday = respond.getData().getBirthday().toString().trim();
            if (!ObjectUtil.isEmptyStr(birthday))
                editor.putString("PREF_BIRTHDAY", birthday);
        }

        if (!ObjectUtil.isNull(respond.getData().getEmail())) {
            String email = respond.getData().getEmail().toString().trim();
            if (!ObjectUtil.isEmptyStr(email))
                editor.putString("PREF_EMAIL", email);
        }

        // PREF_IS_ACTIVED is written whenever a user type is present, including false, unlike the
        // string fields.
        if (!ObjectUtil.isNull(respond.getData().getTypeUser())) {
            String typeUser = respond.getData().getTypeUser().getName().toString().trim();
            if (!ObjectUtil.isEmptyStr(typeUser))
                editor.putString("PREF_USER_TYPE", typeUser);

            boolean isActived = respond.getData().getTypeUser().isActive();
            editor.putBoolean("PREF_IS_ACTIVED", isActived);
        }

        if (!ObjectUtil.isNull(respond.getData().getBuilding_id())) {
            String buildingId = respond.getData().getBuilding_id().toString().trim();
            if (!ObjectUtil.isEmptyStr(buildingId))
                editor.putString("PREF_BUILDING_ID", buildingId);
        }

        App.getInstance().setUser(respond.getData());

        // commit writes synchronously on the calling thread.
        editor.commit();
    }
}
