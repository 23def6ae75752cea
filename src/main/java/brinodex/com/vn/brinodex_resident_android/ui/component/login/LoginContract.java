/*
 * Defines the two sides of the login screen: the view handles navigation and error toasts, and the
 * presenter validates input, sends the login and stores the user that comes back.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.login;

import java.util.HashMap;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface LoginContract {


    interface View extends BaseView {

        void navigateToMainScreen();

        void navigateToForgotScreen();

        void navigateToRegisterScreen();

        @Override
        void showErrToast(int stringResourceID);

    }


    interface Presenter {

        void sendRequestLogin(String username, String password);

        void navigateToForgotPasswordScreen();

        void navigateToRegisterScreen();

        /**
         * Validators return a map; LoginPresenter reads PARAM_RESULT_CODE, where 1 means valid,
         * and PARAM_ERROR_MESSAGE, the string resource id shown as a toast.
         */
        HashMap<String, Integer> isValidUserName(String userName);

        HashMap<String, Integer> isValidPassword(String password);

        void saveUserInfo(User.UserRespond userRespond);

    }

}
