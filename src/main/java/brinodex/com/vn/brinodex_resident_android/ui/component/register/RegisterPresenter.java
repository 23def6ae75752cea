/*
 * Drives the registration screen. It checks the form fields, builds a request map with the SHA-256
 * hash of the password and sends it through the use case. On status 200 it saves the returned user
 * to preferences and to App, then tells the view to open the main screen. getExtra must run before
 * sendRequestRegister or saveUserInfo, because both read the activity, App and preferences it
 * stores. isValidBulder and confirmPassword put PARAM_RESULT_CODE 1 for valid, or 0 with a
 * PARAM_ERROR_MESSAGE string resource id; the other checks are read by the same keys.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Building;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.BuildingModel;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;
import brinodex.com.vn.brinodex_resident_android.utils.SecurityUtils;

public class RegisterPresenter extends Presenter<RegisterContract.View> implements RegisterContract.Presenter {
    @Inject
    public RegisterPresenter(BrinodexUseCase useCase) {
        super(useCase);
        // Stored in this class's own field as well as passed to the base class; the request
        // methods below use this copy.
        this.useCase = useCase;
    }

    /**
     * Set by getExtra; null until then, as are app and sharedPreferences.
     */
    private Activity activity;
    private BrinodexUseCase useCase;
    private SharedPreferences sharedPreferences;
    private App app;

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
        // Shows today's date as soon as the presenter initializes, before any user input.
        getView().displayCurrentDate();
    }

    @Override
    public void getExtra(Activity sender) {
        activity = sender;
        // Casts the application context to App, so this presenter needs App as the application
        // class.
        app = (App) activity.getApplicationContext();
        sharedPreferences = app.getSettingPreference();
    }

    @Override
    public void onPressBack() {
        getView().onPressBack();
    }

    @Override
    public void sendRequestRegister(String fullName, String username, String email, String address, String phone, String birthday, String gender,
                                    String username_2, String password, String confirmPassword, Map<String, String> additionalParams) {
        // All five checks must return 1; the building choice is not checked here. The && chain
        // stops at the first failing check, and the else branch repeats the checks in the same
        // order to report only that field.
        if (isValidFullName(fullName).get("PARAM_RESULT_CODE") == 1 && isValidUserName(username).get("PARAM_RESULT_CODE") == 1
                && isValidEmail(email).get("PARAM_RESULT_CODE") == 1 && isValidPassword(password).get("PARAM_RESULT_CODE") == 1
                && confirmPassword(password, confirmPassword).get("PARAM_RESULT_CODE") == 1) {
            Map<String, String> mapValues = new HashMap<>();
            mapValues.put("username", username);
            String passwordEncryp = password;
            try {
                // The request carries the SHA-256 hash in place of the typed password.
                passwordEncryp = SecurityUtils.hashSHA256(password);
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The captcha field carries the app_name string resource.
            mapValues.put("captcha", "" + activity.getString(R.string.app_name));
            mapValues.put("password", passwordEncryp);
            mapValues.put("name", fullName);
            mapValues.put("email", email);
            mapValues.put("gender", gender);
            mapValues.put("birthday", birthday);
            mapValues.put("address", address);
            mapValues.put("phone", phone);
            // Merged last, so any extra key with the same name as a field above overrides it.
            if (additionalParams != null && additionalParams.size() > 0) {
                mapValues.putAll(additionalParams);
            }
            // The progress dialog stays open only on a 200 status, where the screen changes; every
            // other outcome below dismisses it.
            getView().showDialog();
            useCase.register(mapValues, new BaseCallback() {
                @Override
                public void onSuccess(ERespond eRespond) {
                    if (ObjectUtil.isNull(eRespond)) {
                        getView().dismissDialog();
                        return;
                    }
                    // Casts the response to User.UserRespond, the type this callback handles for
                    // register.
                    User.UserRespond userRespond = (User.UserRespond) eRespond;
                    if (userRespond.getStatus() == 200) {
                        RegisterPresenter.this.saveUserInfo(userRespond);
                        getView().navigateToMainScreen();
                    } else {
                        String errorCode = userRespond.getMessage();
                        if (!ObjectUtil.isEmptyStr(errorCode)) {
                            getView().dismissDialog();
                            // Only USER_ALREADY_EXISTS maps to a localized message. Any other
                            // non-empty message is shown as the server's raw text, and an empty
                            // one falls back to err_server.
                            if (errorCode.equals("USER_ALREADY_EXISTS")) {
                                getView().showErrToast(R.string.err_user_already_exists);
                            }else{
                                getView().showErrToast(errorCode);
                            }
                        } else {
                            getView().dismissDialog();
                            getView().showErrToast(R.string.err_server);
                        }
                    }
                }

                @Override
                public void onFail(Throwable e) {
                    getView().dismissDialog();
                    getView().showErrToast(R.string.err_server);
                }
            });
        } else {
            // Re-runs each check to pick its message. Example: with a valid name but an invalid
            // username, only the username error is shown, and email and password are not reported.
            if (isValidFullName(fullName).get("PARAM_RESULT_CODE") == 0) {
                getView().showErrToast(isValidFullName(fullName).get("PARAM_ERROR_MESSAGE"));
            } else if (isValidUserName(username).get("PARAM_RESULT_CODE") == 0) {
                getView().showErrToast(isValidUserName(username).get("PARAM_ERROR_MESSAGE"));
            } else if (isValidEmail(email).get("PARAM_RESULT_CODE") == 0) {
                getView().showErrToast(isValidEmail(email).get("PARAM_ERROR_MESSAGE"));
            } else if (isValidPassword(password).get("PARAM_RESULT_CODE") == 0) {
                getView().showErrToast(isValidPassword(password).get("PARAM_ERROR_MESSAGE"));
            } else if (confirmPassword(password, confirmPassword).get("PARAM_RESULT_CODE") == 0) {
                getView().showErrToast(confirmPassword(password, confirmPassword).get("PARAM_ERROR_MESSAGE"));
            }
        }
    }

    @Override
    public void getAllBuilding(String jwt) {
        Map<String, String> mapValues = new HashMap<>();
        mapValues.put("jwt", jwt);
        // A null response and onFail both return without touching the view, so the previous
        // building list stays shown.
        useCase.get_all_building(mapValues, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (ObjectUtil.isNull(respond)) {
                    return;
                }
                BuildingModel model = (BuildingModel) respond;
                List<Building> buildingList = model.getBuildingList();
                getView().showBuilderList(buildingList);
            }

            @Override
            public void onFail(Throwable e) {

            }
        });

    }

    @Override
    public void saveUserInfo(User.UserRespond respond) {
        if (ObjectUtil.isNull(respond)) {
            return;
        }
        // All values go through one editor and are saved together by commit at the end.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String userId = respond.getData().getcId().trim();
        if (!ObjectUtil.isEmptyStr(userId)) {
            editor.putString("PREF_USER_ID", userId);
        }

        String name = respond.getData().getName().trim();
        if (!ObjectUtil.isEmptyStr(userId)) {
            editor.putString("PREF_NAME", name);
        }

        String address = respond.getData().getAddress().trim();
        if (!ObjectUtil.isEmptyStr(userId)) {
            editor.putString("PREF_ADDRESS", address);
        }
        String phone = respond.getData().getPhone().trim();
        if (!ObjectUtil.isEmptyStr(userId)) {
            editor.putString("PREF_PHONE", phone);
        }
        String gender = respond.getData().getGender().trim();
        if (!ObjectUtil.isEmptyStr(userId)) {
            editor.putString("PREF_GENDER", gender);
        }

        String birthday = respond.getData().getBirthday().trim();
        if (!ObjectUtil.isEmptyStr(userId)) {
            editor.putString("PREF_BIRTHDAY", birthday);
        }

        String email = respond.getData().getEmail().trim();
        if (!ObjectUtil.isEmptyStr(userId)) {
            editor.putString("PREF_EMAIL", email);
        }

        // Preferences store only the type name; App receives the whole user below.
        String userType = respond.getData().getTypeUser().getName().trim();
        if (!ObjectUtil.isEmptyStr(userId)) {
            editor.putString("PREF_USER_TYPE", userType);
        }

        boolean isActived = respond.getData().getTypeUser().isActive();
        if (!isActived) {
            editor.putBoolean("PREF_IS_ACTIVED", isActived);
        }

        String building_id = respond.getData().getBuilding_id().trim();
        if (!ObjectUtil.isEmptyStr(userId)) {
            editor.putString("PREF_BUILDING_ID", building_id);
        }
        // App gets the whole user object in memory before the preferences are committed.
        app.setUser(respond.getData());

        // commit writes synchronously, so the values are saved before this method returns.
        editor.commit();
    }

    @Override
    public HashMap<String, Integer> isValidUserName(String userName) {
        // Delegates to CommonUtils; sendRequestRegister reads the returned map by its
        // PARAM_RESULT_CODE and PARAM_ERROR_MESSAGE keys.
        return CommonUtils.isUserNameValid(userName);
    }

    @Override
    public HashMap<String, Integer> isValidPassword(String password) {
        return CommonUtils.isValidPassword(password);
    }

    @Override
    public HashMap<String, Integer> isValidFullName(String fullName) {
        return CommonUtils.isValidFullName(fullName);
    }

    @Override
    public HashMap<String, Integer> isValidEmail(String email) {
        return CommonUtils.isValidEmail(email);
    }

    @Override
    public HashMap<String, Integer> isValidBulder(String builder) {
        HashMap<String, Integer> mapValues = new HashMap<>();
        // An empty value and the fixed prompt text below, compared case-insensitively, both count
        // as no building chosen and share err_empty_builder.
        if (TextUtils.isEmpty(builder)) {
            mapValues.put("PARAM_RESULT_CODE", 0);
            mapValues.put("PARAM_ERROR_MESSAGE", R.string.err_empty_builder);
        } else if (builder.equalsIgnoreCase("Chọn chung cư của bạn")) {
            mapValues.put("PARAM_RESULT_CODE", 0);
            mapValues.put("PARAM_ERROR_MESSAGE", R.string.err_empty_builder);
        } else {
            mapValues.put("PARAM_RESULT_CODE", 1);
        }
        return mapValues;
    }

    @Override
    public HashMap<String, Integer> confirmPassword(String password, String confirmPassword) {
        HashMap<String, Integer> mapValues = new HashMap<>();
        // Example: password "abc" with confirm "abc" gives code 1. Confirm "" or "abd" gives code
        // 0 with err_wrong_password_confirm. The comparison is case-sensitive.
        if (TextUtils.isEmpty(confirmPassword)) {
            mapValues.put("PARAM_RESULT_CODE", 0);
            mapValues.put("PARAM_ERROR_MESSAGE", R.string.err_wrong_password_confirm);
        } else {
            if (!confirmPassword.equals(password)) {
                mapValues.put("PARAM_RESULT_CODE", 0);
                mapValues.put("PARAM_ERROR_MESSAGE", R.string.err_wrong_password_confirm);
            } else {
                mapValues.put("PARAM_RESULT_CODE", 1);
            }
        }
        return mapValues;
    }
}
