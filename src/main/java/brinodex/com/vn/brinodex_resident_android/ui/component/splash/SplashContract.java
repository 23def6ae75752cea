/*
 * Pairs the splash view's callbacks with the presenter's actions: the presenter decides the
 * destination, and the view animates and navigates.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.splash;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface SplashContract {

    interface View extends BaseView{

        void navigateToLoginScreen();

        void navigateToMenuHomeScreen();

        void runAnimation();

    }

    interface Presenter {

        void checkLogin();

        void saveUserInfo(User.UserRespond userInfo);
    }
}
