/*
 * Declares the screen's presenter and view contracts. The presenter side is empty. The view side
 * lists what a presenter may ask the screen to do: show an error toast, set up the background, and
 * navigate to each destination.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.menu_home;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface MenuHomeContract {

    interface Presenter {

    }

    interface View extends BaseView {
        void showErrToast(int resId);

        void setupScreen();

        void navigateToHomeScreen();

        void navigateToBuildingServiceScreen();

        void navigateToProfileScreen();

        void navigateToNotificationManager();

        void navigateToBrowser(String url);

        void navigateToOrderTypeScreen();
    }
}
