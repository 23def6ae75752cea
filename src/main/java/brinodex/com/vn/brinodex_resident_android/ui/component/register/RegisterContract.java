/*
 * Defines both sides of the registration screen. The presenter validates input, sends the register
 * request, loads buildings and saves the returned user. The view reacts through navigation, date
 * display, the building list and error toasts. The validators return a map whose result code the
 * presenter checks before it submits anything.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Building;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface RegisterContract {
    interface View extends BaseView {
        void navigateToMainScreen();

        void displayCurrentDate();

        void showBuilderList(List<Building> buildingList);

        void displayDatePicker();

        void onPressBack();

        void showErrToast(String errMessage);

        /**
         * Takes a string resource id, which is the form the presenter's validation maps use for
         * their error messages.
         */
        void showErrToast(int errMessage);
    }

    interface Presenter {
        void saveUserInfo(User.UserRespond respond);

        /**
         * The presenter merges additionalParams into the request after the named fields, so a key
         * that is already present is replaced.
         */
        void sendRequestRegister(String fullName, String username, String email, String address, String phone, String birthday,
                                 String gender, String username_2, String password,
                                 String confirmPassword,
                                 Map<String, String> additionalParams);

        void getAllBuilding(String jwt);

        HashMap<String, Integer> isValidUserName(String userName);

        HashMap<String, Integer> isValidPassword(String password);

        HashMap<String, Integer> isValidFullName(String fullName);

        HashMap<String, Integer> isValidEmail(String email);

        HashMap<String, Integer> isValidBulder(String builder);

        HashMap<String, Integer> confirmPassword(String password, String passwordConfirm);

        void onPressBack();
    }
}
