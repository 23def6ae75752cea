/*
 * Home screen showing a square, auto-advancing banner pager above a category list, with navigation
 * to the cart, product lists, distributors, orders, questions, notifications, profile, password
 * change and login. The injected HomePresenter drives the screen: it delivers data through
 * showCategoryList and displayBanner and calls the navigate methods. isOrderAtHome is read from
 * the presenter once and passed on to the product and distributor screens. Banner rotation is a
 * Runnable that reposts itself on a Handler every 2000 ms; it starts in onStart, stops in onStop,
 * and is restarted or halted whenever displayBanner receives new data. Logout clears the settings
 * preferences and opens login in a fresh task.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

import android.content.Intent;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.engma.Utils.EUtils;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Banner;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.base.SlidingImageAdapter;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.change_password.ChangePasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service.DistributorActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfileActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class HomeActivity extends BaseActivity implements HomeContract.View, NavigationView.OnNavigationItemSelectedListener {

    @Inject
    HomePresenter presenter;

    @Nullable @BindView(R.id.rvHome)
    RecyclerView rvHome;

    @Nullable @BindView(R.id.vpBanner)
    ViewPager vpBanner;

    @Nullable @BindView(R.id.imgBack)
    ImageView imgBack;

    private SlidingImageAdapter slidingImageAdapter;

    /**
     * Read once in initializePresenter; later changes in the presenter are not picked up.
     */
    private boolean isOrderAtHome = false;

    /**
     * displayBanner updates this list in place and then notifies the adapter that was built with
     * it.
     */
    List<Banner> bannerList = new ArrayList<>();

    /**
     * Set when there are no banners, so the rotation task stops rescheduling itself.
     */
    boolean stopPlayBanner = false;
    Handler changeBanner = new Handler();
    /**
     * Each run moves one page: from the last page it jumps back to 0 without animation, and
     * otherwise it scrolls forward with animation. With 3 banners, page 2 goes to 0 and page 1
     * goes to 2. With 0 or 1 banner the page does not change, but the task still reposts itself
     * unless stopPlayBanner is set.
     */
    Runnable changeBannerTask = new Runnable() {
        @Override
        public void run() {
            if (bannerList.size() > 1) {
                int curItem = vpBanner.getCurrentItem();
                if (curItem == bannerList.size() - 1) {
                    vpBanner.setCurrentItem(0, false);
                } else {
                    vpBanner.setCurrentItem(curItem + 1, true);
                }
            }
            if (!stopPlayBanner) {
                // removeCallbacks drops every pending copy of the task, so there is never more
                // than one queued.
                changeBanner.removeCallbacks(changeBannerTask);
                changeBanner.postDelayed(changeBannerTask, 2000);
            }
        }
    };

    @Override
    protected void initializeDagger() {
        App app = (App) getApplicationContext();
        app.getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        isOrderAtHome = presenter.isOrderAtHome();
        CommonUtils.hideKeyboard(this);

        // Height is set equal to width, so the banner starts as a square the width of the screen.
        int bannerWidth = EUtils.getScreenWidth(this);
        int bannerHeight = bannerWidth;
        slidingImageAdapter = new SlidingImageAdapter(this, bannerList, bannerWidth, bannerHeight);
        vpBanner.setAdapter(slidingImageAdapter);

        // Posting defers this step so that the pager's real size is read after it has had a chance
        // to be laid out, replacing the screen-width estimate.
        vpBanner.post(new Runnable() {
            @Override
            public void run() {
                slidingImageAdapter.setWidth(vpBanner.getWidth());
                slidingImageAdapter.setHeight(vpBanner.getHeight());
            }
        });

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Rotation restarts each time the screen becomes visible; removing the task first prevents
        // a second copy if displayBanner has already posted one.
        changeBanner.removeCallbacks(changeBannerTask);
        changeBanner.postDelayed(changeBannerTask, 2000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Rotation stops while the screen is not visible, so the task does not move the pager in
        // the background.
        changeBanner.removeCallbacks(changeBannerTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.imgBack, R.id.imgCart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                this.onBackPressed();
                break;

            case R.id.imgCart:
                navigateToCartScreen();
                break;

        }
    }

    @Override
    public void showNavigationMenu() { }

    public void navigateToCartScreen() {
        Intent intent = new Intent(this, CartActivity.class);
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        ((App) getApplicationContext()).getUser_2();
        return R.layout.home_user_layout;
    }

    @Override
    public void showErrToast(int messageRes) {
        CommonUtils.showAppToast(this, messageRes);
    }

    @Override
    public void navigateToServiceList(int categoryId) {
        Intent intent = new Intent(this, ProductListActivity.class);
        // The category id and the order-at-home flag are passed to the product list as extras
        // under these keys.
        intent.putExtra("PARAM_EXTRA_CATEGORY_ID", categoryId);
        intent.putExtra("EXTRA_IS_ORDER_AT_HOME", isOrderAtHome);
        startActivity(intent);
    }

    @Override
    public void navigateToDistributorList(int categoryId) {
        // The distributor screen's own intent builder is used here, with the same two values.
        startActivity(DistributorActivity.getStartIntent(this, categoryId, isOrderAtHome));
    }

    @Override
    public void navigateToChangePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @Override
    public void showCategoryList(List<Category> categories) {
        // Every call builds a new adapter that replaces the previous one; if the layout has no
        // rvHome, the method returns without showing anything.
        HomeAdapter homeAdapter = new HomeAdapter(presenter.getRecyclerItemListener(), categories);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        if (rvHome == null) return;
        rvHome.setLayoutManager(layoutManager);
        // This tells RecyclerView that changes to the items do not change the list's own size.
        rvHome.setHasFixedSize(true);
        rvHome.setAdapter(homeAdapter);
    }

    @Override
    public void navigateToServiceManager(boolean isWaitingService) {
        Intent intent = new Intent(this, OrdersActivity.class);
        intent.putExtra("EXTRA_IS_WAITING_SERVICE", isWaitingService);
        startActivity(intent);
    }

    @Override
    public void navigateToQuestionManager(boolean isMyQuestion) {
        Intent intent = new Intent(this, QuestionManagerActivity.class);
        intent.putExtra("EXTRA_IS_MY_QUESTION", isMyQuestion);
        startActivity(intent);
    }

    @Override
    public void navigateToDistributorServiceList(boolean isDistributor) {
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra("PARAM_EXTRA_IS_DISTRIBUTOR", isDistributor);
        intent.putExtra("EXTRA_IS_ORDER_AT_HOME", isOrderAtHome);
        startActivity(intent);
    }

    @Override
    public void navigateToNotificationManager() {
        startActivity(new Intent(this, NotificationManagerActivity.class));
    }

    @Override
    public void navigateToLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity in the task, so pressing back
        // from login cannot return here, and finish() ends this screen too.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToUpdateProfile() {
        startActivity(new Intent(this, UpdateProfileActivity.class));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void displayBanner(List<Banner> banners) {
        // Without a pager, new banners are ignored and the rotation state is left as it was.
        if (ObjectUtil.isNull(vpBanner)) {
            return;
        }
        bannerList.clear();
        bannerList.addAll(banners);
        slidingImageAdapter.notifyDataSetChanged();

        // Any pending rotation is cancelled first. With banners, it restarts 2000 ms later; with
        // an empty list, it stays cancelled and the pager is hidden. In the empty case, a later
        // onStart still posts the task once, and that run does not repost itself.
        changeBanner.removeCallbacks(changeBannerTask);
        if (bannerList.size() > 0) {
            changeBanner.postDelayed(changeBannerTask, 2000);
            stopPlayBanner = false;
            vpBanner.setVisibility(View.VISIBLE);
        } else {
            stopPlayBanner = true;
            vpBanner.setVisibility(View.GONE);
        }
    }

    @Override
    public void handleToLogout() {
        // commit() writes synchronously, so the preferences are already empty when the login
        // screen starts.
        App.getInstance().getSettingPreference().edit().clear().commit();
        navigateToLoginScreen();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Returns true for every item without acting on it, so the tapped item is shown as
        // selected.
        return true;
    }
}
