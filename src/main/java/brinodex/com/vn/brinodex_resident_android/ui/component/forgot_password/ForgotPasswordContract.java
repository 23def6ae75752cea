/*
 * Contract between the forgot-password screen and its presenter. The view shows error toasts and
 * performs back navigation. The presenter handles back, sends the reset request and validates an
 * email into a result map.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password;

import java.util.HashMap;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface ForgotPasswordContract {
    interface View extends BaseView {
        @Override
        void showErrToast(int messageRes);

        void onPressBack();
    }

    interface Presenter {

        void onPressBack();

        void sendRequestResetPassword(String email);

        HashMap<String, Integer> isValidEmail(String email);
    }
}
