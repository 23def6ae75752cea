/*
 * Decides where the app goes after the splash. getExtra stores the activity, the App and its
 * settings preferences, then starts the logo animation. checkLogin sends the view to login unless
 * the device is online, a user id is stored and the use case's check of that id succeeds; on
 * success the returned profile is saved and home opens. saveUserInfo writes that profile into the
 * same preferences and onto the App instance.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.splash;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class SplashPresenter extends Presenter<SplashContract.View> implements SplashContract.Presenter {

    private BrinodexUseCase useCase;

    private Activity activity;

    private App app;

    private SharedPreferences sharedPreferences;

    @Inject
    public SplashPresenter(BrinodexUseCase useCase) {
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
        app  = (App) activity.getApplicationContext();
        sharedPreferences = app.getSettingPreference();
        getView().runAnimation();
    }

    @Override
    public void checkLogin() {
        // This is null when getExtra has not run, so login is the fallback.
        if(sharedPreferences == null){
            getView().navigateToLoginScreen();
            return;
        }
        if(NetworkUtils.isConnected(activity)) {
            // A missing key yields the empty default, which counts as no stored user.
            String user_id = sharedPreferences.getString("PREF_USER_ID", "");
            if (!ObjectUtil.isEmptyStr(user_id)) {
                Map<String, String> body = new HashMap<>();
                body.put("userId", user_id);
                // The use case answers through this callback; whatever the failure, onFail opens
                // login.
                useCase.checkLogin(body, new BaseCallback() {
                    @Override
                    public void onSuccess(ERespond eRespond) {
                        if(ObjectUtil.isNull(eRespond))return;
                        // The response is cast to UserRespond, so the check must return that type.
                        User.UserRespond userRespond = (User.UserRespond) eRespond;
                        // Saving comes before navigation, so the home screen finds the refreshed
                        // profile in preferences and on App.
                        saveUserInfo(userRespond);
                        getView().navigateToMenuHomeScreen();
                    }

                    @Override
                    public void onFail(Throwable t) {
                        getView().navigateToLoginScreen();
                    }
                });
            } else {
                getView().navigateToLoginScreen();
            }
        } else {
            // Offline, as on a failed check, login opens.
            getView().navigateToLoginScreen();
        }
    }

    /**
     * Each text field is trimmed and written only when the result is non-empty, so a blank or
     * missing value keeps what was stored before. For example, a name of "  A  " is saved as "A",
     * while "   " leaves the previous name in place.
     */
    @Override
    public void saveUserInfo(User.UserRespond userRespond) {
        if(ObjectUtil.isNull(userRespond))return;
        SharedPreferences.Editor preferencesEditor = sharedPreferences.edit();
        if(!ObjectUtil.isNull(userRespond.getData().getcId())){
            String userId = userRespond.getData().getcId().trim();
            if(!ObjectUtil.isEmptyStr(userId)){
                preferencesEditor.putString("PREF_USER_ID",userId);
            }
        }
        if(!ObjectUtil.isNull(userRespond.getData().getName())){
            String name = userRespond.getData().getName().trim();
            if(!ObjectUtil.isEmptyStr(name)){
                preferencesEditor.putString("PREF_NAME",name);
            }
        }
        if(!ObjectUtil.isNull(userRespond.getData().getAddress())){
            String address = userRespond.getData().getAddress().trim();
            if(!ObjectUtil.isEmptyStr(address)){
                preferencesEditor.putString("PREF_ADDRESS",address);
            }
        }
        if(!ObjectUtil.isNull(userRespond.getData().getPhone())){
            String phone = userRespond.getData().getPhone().trim();
            if(!ObjectUtil.isEmptyStr(phone)){
                preferencesEditor.putString("PREF_PHONE",phone);
            }
        }
        if(!ObjectUtil.isNull(userRespond.getData().getGender())){
            String gender = userRespond.getData().getGender().trim();
            if(!ObjectUtil.isEmptyStr(gender)){
                preferencesEditor.putString("PREF_GENDER",gender);
            }
        }
        if(!ObjectUtil.isNull(userRespond.getData().getBirthday())){
            String birthday = userRespond.getData().getBirthday().trim();
            if(!ObjectUtil.isEmptyStr(birthday)){
                preferencesEditor.putString("PREF_BIRTHDAY",birthday);
            }
        }
        if(!ObjectUtil.isNull(userRespond.getData().getEmail())){
            String email = userRespond.getData().getEmail().trim();
            if(!ObjectUtil.isEmptyStr(email)){
                preferencesEditor.putString("PREF_EMAIL",email);
            }
        }
        // The user type is stored by the type's name. The active flag below comes from the same
        // type whenever the type is present, with no emptiness check.
        if(!ObjectUtil.isNull(userRespond.getData().getTypeUser())){
            String userType = userRespond.getData().getTypeUser().getName().trim();
            if(!ObjectUtil.isEmptyStr(userType)){
                preferencesEditor.putString("PREF_USER_TYPE",userType);
            }
        }
        if(!ObjectUtil.isNull(userRespond.getData().getTypeUser())){
            preferencesEditor.putBoolean("PREF_IS_ACTIVED", userRespond.getData().getTypeUser().isActive());
        }
        if(!ObjectUtil.isNull(userRespond.getData().getBuilding_id())){
            String building_id = userRespond.getData().getBuilding_id().trim();
            if(!ObjectUtil.isEmptyStr(building_id)){
                preferencesEditor.putString("PREF_BUILDING_ID",building_id);
            }
        }
        // The in-memory user is set before commit. commit writes the preferences synchronously, so
        // both hold the new profile once this method returns.
        App.getInstance().setUser(userRespond.getData());
        preferencesEditor.commit();
    }
}
