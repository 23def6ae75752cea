/*
 * Declares the two sides of the building-service screen. The presenter loads banners and the
 * building contact and sends logout, and the view is told what to show or where to go through its
 * display and navigate callbacks.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.building_service;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Banner;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public interface BuildingServiceContract {
    interface View extends BaseView {
        void navigateToServiceManager(boolean isServiceManager);

        void navigateToQuestionManager(boolean isMyQuestion);

        void navigateToDistributorServiceList(boolean isDistributorServiceList);

        void navigateToLoginScreen();

        void navigateToUpdateFeeServiceScreen();

        void navigateToPublicQuestionScreen();

        /**
         * Redeclared from BaseView; strId is a string resource id, as callers pass R.string
         * values.
         */
        @Override
        void showErrToast(int strId);

        void displayBanner(List<Banner> bannerList);

        void navigateToServiceList(int categoryId);

        void navigateToNotificationManager();

        void navigateTollNoticeOfFeesScreen();

        void navigateToUpdateProfile();

        void showAlertBuildingContact(String phone);
    }

    interface Presenter {
        /**
         * Returns one shared listener whose onItemSelected opens navigateToServiceList for the
         * tapped category.
         */
        RecyclerItemListener getRecyclerItemListener();

        void getBanner();

        void logout();

        /**
         * Stores the phone inside the presenter and reads it back through getBuildingPhone;
         * showAlertBuildingContact is not called from it.
         */
        void getBuildContact();
    }
}
