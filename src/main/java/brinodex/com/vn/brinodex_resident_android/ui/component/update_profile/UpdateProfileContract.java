package brinodex.com.vn.brinodex_resident_android.ui.component.update_profile;

import java.io.File;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

/**
 * MVP contract for the profile screen: the activity implements View, and UpdateProfilePresenter
 * implements Presenter to load, save and log out.
 */
public interface UpdateProfileContract {
    interface View extends BaseView {
        void displayProfile();

        void handleErrorResult(String message);

        void handleToLogout();
    }

    interface Presenter {
        void getProfile();

        void updateProfile(Map<String, String> params);

        void updateAvatar(Map<String, File> params);

        void logout();
    }
}
