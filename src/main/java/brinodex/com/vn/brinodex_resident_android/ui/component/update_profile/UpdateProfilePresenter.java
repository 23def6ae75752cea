/*
 * Drives the profile-editing screen. Most actions show a progress dialog, send a request through
 * the use case and, in the callback, dismiss the dialog and then update the view or the user held
 * by App. getExtra must run before initialize or any request, because it sets app and activity,
 * which every request and error path reads. Avatar upload and profile save both end by
 * redisplaying the profile, and logout always ends in handleToLogout whatever the server answers.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.update_profile;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class UpdateProfilePresenter extends Presenter<UpdateProfileContract.View> implements UpdateProfileContract.Presenter {

    /**
     * Kept alongside the instance passed to super so the callbacks below can call the request
     * methods directly.
     */
    private BrinodexUseCase useCase;
    private App app;
    private Activity activity;
    private SharedPreferences sharedPreferences;

    @Inject
    public UpdateProfilePresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Loading starts as soon as the presenter initializes, so getExtra must already have set
        // app or getUser_2() fails on null.
        getProfile();
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        // The cast requires the application context to be an App; any other class throws
        // ClassCastException here.
        app = (App) activity.getApplicationContext();
        sharedPreferences = app.getSettingPreference();
    }

    @Override
    public void updateAvatar(Map<String, File> params) {
        getView().showDialog();
        // The avatar response body is not read; only its status and message are used.
        useCase.updateAvatar(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();
                // A 200 is followed by a fresh getProfile, which opens its own dialog, so the
                // stored user picks up the new avatar from the server.
                if(response.getStatus() == 200){
                    getProfile();
                }else {
                    getView().handleErrorResult(response.getMessage());
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                // The error text comes from the activity's resources, which is why activity must
                // be set by getExtra.
                getView().handleErrorResult(activity.getString(R.string.err_try_again));
            }
        });
    }

    @Override
    public void getProfile() {
        getView().showDialog();
        Map<String,String> params = new HashMap<>();
        // The id comes from app.getUser_2(), so an empty session here throws before any request is
        // sent.
        params.put("userId", app.getUser_2().getcId());
        useCase.get_profile(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                // The cast assumes get_profile always answers with a User.UserRespond; any other
                // ERespond subtype throws ClassCastException.
                User user = ((User.UserRespond) response).getData();
                // With no user data the dialog is closed and displayProfile is skipped, so the
                // view keeps what it showed before.
                if(ObjectUtil.isNull(user)){
                    getView().dismissDialog();
                    return;
                }
                // The user is saved in App before displayProfile is called.
                app.setUser(user);
                getView().dismissDialog();
                getView().displayProfile();
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                // A failed fetch still calls displayProfile, so the screen is refreshed either
                // way.
                getView().displayProfile();
            }
        });
    }

    @Override
    public void updateProfile(Map<String, String> params) {
        getView().showDialog();
        // The id is written into the caller's own map, replacing any userId already there.
        params.put("userId", app.getUser_2().getcId());
        useCase.update_profile(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();
                User user = ((User.UserRespond) response).getData();
                // This check comes before the status check, so missing data counts as failure even
                // with a 200 status.
                if(ObjectUtil.isNull(user)){
                    getView().showErrToast(R.string.mess_update_profile_failed);
                    return;
                }
                // Only a 200 replaces the stored user; any other status shows the server message
                // and keeps the old user.
                if (response.getStatus() == 200){
                    getView().showErrToast(R.string.mess_update_profile_success);
                    app.setUser(user);
                } else {
                    getView().showErrToast(response.getMessage());
                }
                // Reached after either status branch, but not after the null-data return above.
                getView().displayProfile();

            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                getView().showErrToast(e.getMessage());
                getView().displayProfile();
            }
        });
    }

    @Override
    public void logout() {
        // No progress dialog is shown for logout.
        Map<String, String> params = new HashMap<>();
        params.put("userId", app.getUser_2().getcId());
        useCase.logout(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().handleToLogout();
            }

            @Override
            public void onFail(Throwable e) {
                // A failed request still logs out locally, so the user is never stuck on a network
                // error.
                getView().handleToLogout();
            }
        });
    }
}
