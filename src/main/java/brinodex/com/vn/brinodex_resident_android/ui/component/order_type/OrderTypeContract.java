/*
 * Defines the contract between the order-type screen and its presenter. The view side handles
 * navigation, the drawer menu, the background and reading extras. The presenter side exposes only
 * logout, whose result comes back through the view's handleToLogout.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.order_type;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface OrderTypeContract {
    interface View extends BaseView {
        void showNavigationMenu();

        void getExtra();

        void navigateToHomeScreen(String orderType);

        void navigateToLoginScreen();

        void navigateToUpdateProfile();

        void navigateToChangePassword();

        void navigateToServiceManager(boolean isWaitingService);

        void navigateToQuestionManager(boolean isMyQuestion);

        void navigateToCartScreen();

        void setupBackground();

        /**
         * The presenter calls this when the logout request finishes, whether it succeeded or
         * failed.
         */
        void handleToLogout();

        void navigateToDistributorServiceList(boolean isDistributor);
    }

    interface Presenter {
        void logout();
    }
}
