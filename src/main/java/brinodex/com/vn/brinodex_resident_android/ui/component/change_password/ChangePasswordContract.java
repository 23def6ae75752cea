/*
 * Pairs the change-password view, which clears its inputs on success and shows message resources,
 * with a presenter that takes the request map of hashed passwords.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.change_password;

import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface ChangePasswordContract {
    interface View extends BaseView{
        void changePasswordSuccessful();
        @Override
        void showErrToast(int messageRes);
    }

    interface Presenter {
        void change_password(Map<String, String> map);
    }
}
