/*
 * Validates the login input, sends it through BrinodexUseCase, and on status 200 stores the
 * returned user in the app's settings preference before telling the view to move on. getExtra must
 * run before a login succeeds, because it supplies the preference that saveUserInfo writes to. The
 * view is reached through getView for the loading dialog, error toasts and navigation, and every
 * answer from the use case dismisses the dialog first.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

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
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class LoginPresenter extends Presenter<LoginContract.View>
    implements LoginContract.Presenter {

    private BrinodexUseCase useCase;

    private Activity activity;

    private App app;

    /**
     * The App's settings preference, set by getExtra; it is a different store from the activity's
     * PREFS_LOGIN.
     */
    private SharedPreferences sharedPreferences;

    @Inject
    public LoginPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle extras) {
        super.initialize(extras);
    }


    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        this.app = (App) activity.getApplicationContext();
        this.sharedPreferences = app.getSettingPreference();
    }

    @Override
    public void navigateToForgotPasswordScreen() {
        getView().navigateToForgotScreen();
    }

    @Override
    public void navigateToRegisterScreen() {
        getView().navigateToRegisterScreen();
    }

    @Override
    public void sendRequestLogin(String username, String password) {
        // Both checks run before anything else, and a request goes out only when both result codes
        // are 1.
        HashMap<String, Integer> validPwdMap = isValidPassword(password);
        HashMap<String, Integer> validUserMap = isValidUserName(username);

        if ((validPwdMap.get("PARAM_RESULT_CODE") == 1)
                && (validUserMap.get("PARAM_RESULT_CODE") == 1)) {
            // The dialog opens before the asynchronous call and is closed in each callback path
            // below.
            getView().showDialog();
            Map<String, String> map = new HashMap<>();
            map.put("username", username);
            map.put("password", password);
            useCase.login(map, new BaseCallback() {
                @Override
                public void onSuccess(ERespond respond) {
                    if (ObjectUtil.isNull(respond)) {
                        getView().dismissDialog();
                        return;
                    } else {
                        getView().dismissDialog();
                        User.UserRespond data = (User.UserRespond) respond;
                        // A reply with any other status still arrives through onSuccess and only
                        // leads to the failed-login toast.
                        if (data.getStatus() == 200) {
                            // saveUserInfo commits synchronously, so the user data is written
                            // before the view navigates and finishes.
                            saveUserInfo(data);
                            getView().navigateToMainScreen();
                        } else {
                            getView().showErrToast(R.string.err_login_failed);
                        }
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    // A failed call only closes the dialog, with no toast shown.
                    getView().dismissDialog();
                }
            });
        } else if (isValidUserName(username).get("PARAM_RESULT_CODE") == 0) {
            getView().showErrToast(isValidUserName(username).get("PARAM_ERROR_MESSAGE"));
        } else {
            getView().showErrToast(isValidPassword(password).get("PARAM_ERROR_MESSAGE"));
        }
    }

    @Override
    public void saveUserInfo(User.UserRespond userRespond) {

        if (ObjectUtil.isNull(userRespond)) {
            return;
        }
        // Each field below is written only when it is present and not blank after trimming;
        // otherwise its earlier stored value stays, because nothing is removed.
        final SharedPreferences.Editor editor = sharedPreferences.edit();

        if (!ObjectUtil.isNull(userRespond.getData().getcId())) {
            String cId = userRespond.getData().getcId().toString().trim();
            if (!ObjectUtil.isEmptyStr(cId)) {
                editor.putString("PREF_USER_ID", cId);
            }
        }
        if (!ObjectUtil.isNull(userRespond.getData().getName())) {
            String name = userRespond.getData().getName().toString().trim();
            if (!ObjectUtil.isEmptyStr(name)) {
                editor.putString("PREF_NAME", name);
            }
        }
        if (!ObjectUtil.isNull(userRespond.getData().getAddress())) {
            String address = userRespond.getData().getAddress().toString().trim();
            if (!ObjectUtil.isEmptyStr(address)) {
                editor.putString("PREF_ADDRESS", address);
            }
        }
        if (!ObjectUtil.isNull(userRespond.getData().getPhone())) {
            String phone = userRespond.getData().getPhone().toString().trim();
            if (!ObjectUtil.isEmptyStr(phone)) {
                editor.putString("PREF_PHONE", phone);
            }
        }
        if (!ObjectUtil.isNull(userRespond.getData().getGender())) {
            String gender = userRespond.getData().getGender().toString().trim();
            if (!ObjectUtil.isEmptyStr(gender)) {
                editor.putString("PREF_GENDER", gender);
            }
        }
        if (!ObjectUtil.isNull(userRespond.getData().getBirthday())) {
            String birthday = userRespond.getData().getBirthday().toString().trim();
            if (!ObjectUtil.isEmptyStr(birthday)) {
                editor.putString("PREF_BIRTHDAY", birthday);
            }
        }
        if (!ObjectUtil.isNull(userRespond.getData().getEmail())) {
            String email = userRespond.getData().getEmail().toString().trim();
            if (!ObjectUtil.isEmptyStr(email)) {
                editor.putString("PREF_EMAIL", email);
            }
        }
        // The user-type name and the active flag both come from getTypeUser, and the flag is
        // stored even when the name is blank.
        if (!ObjectUtil.isNull(userRespond.getData().getTypeUser())) {
            String userType = userRespond.getData()
                .getTypeUser()
                .getName()
                .toString()
                .trim();
            if (!ObjectUtil.isEmptyStr(userType)) {
                editor.putString("PREF_USER_TYPE", userType);
            }
        }
        if (!ObjectUtil.isNull(userRespond.getData().getTypeUser())) {
            editor.putBoolean("PREF_IS_ACTIVED", userRespond.getData().getTypeUser().isActive());
        }
        if (!ObjectUtil.isNull(userRespond.getData().getBuilding_id())) {
            String buildingId = userRespond.getData().getBuilding_id().toString().trim();
            if (!ObjectUtil.isEmptyStr(buildingId)) {
                editor.putString("PREF_BUILDING_ID", buildingId);
            }
        }
        // The in-memory user on App is set before the preference commit.
        App.getInstance().setUser(userRespond.getData());
        // commit writes synchronously, unlike apply, so the values are stored when this method
        // returns.
        editor.commit();
    }

    @Override
    public HashMap<String, Integer> isValidUserName(String userName) {
        return CommonUtils.isUserNameValid(userName);
    }

    @Override
    public HashMap<String, Integer> isValidPassword(String password) {
        return CommonUtils.isValidPassword(password);
    }
}
