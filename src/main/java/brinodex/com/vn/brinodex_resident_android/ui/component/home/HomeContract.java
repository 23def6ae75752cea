/*
 * Pairs the home screen's view and presenter roles. The presenter loads categories and banners and
 * handles logout, then calls back into the view to show lists, log out or navigate. The view also
 * exposes screen routes that take a flag or a category id. The presenter supplies the click
 * listener that the category list uses.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Banner;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public interface HomeContract {

    interface View extends BaseView {

        void showNavigationMenu();
        void showCategoryList(List<Category> categories);
        void displayBanner(List<Banner> bannerList);
        void handleToLogout();

        void navigateToChangePassword();
        void navigateToNotificationManager();
        void navigateToQuestionManager(boolean isMyQuestion);
        void navigateToDistributorServiceList(boolean isDistributor);
        void navigateToServiceManager(boolean isWaitingService);
        void navigateToLoginScreen();
        void navigateToUpdateProfile();
        /**
         * Takes a numeric category id; the presenter parses it from the category's string id
         * before calling this.
         */
        void navigateToServiceList(int categoryId);
        void navigateToDistributorList(int categoryId);
        @Override
        void showErrToast(int message);

    }


    interface Presenter {
        void getCategoryList();
        void getBanner();
        void logout();

        RecyclerItemListener getRecyclerItemListener();
    }
}
