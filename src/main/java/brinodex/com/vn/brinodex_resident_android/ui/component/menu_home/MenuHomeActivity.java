/*
 * Shows the resident home menu: it loads a fixed background drawable, refreshes the
 * unread-notification count on each resume, and routes five tappable entries to other screens.
 * initializeDagger injects the presenter and then calls setupScreen. initializePresenter hands
 * that presenter to the base class, attaches this view and lets the presenter capture the activity
 * context. All taps arrive in one onClick that switches on the view id. The building-service and
 * real-estate entries read the signed-in user held by App before deciding what to do.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.menu_home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServiceActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.home.HomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfileActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.web_view.WebViewActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class MenuHomeActivity extends BaseActivity implements MenuHomeContract.View {

    @Inject
    MenuHomePresenter presenter;

    @Nullable
    @BindView(R.id.imgBackgroudHome)
    ImageView imgBackgroudHome;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
        setupScreen();
    }

    @Override
    protected void initializePresenter() {
        // The injected presenter is also stored in the base class field, so the base activity and
        // this class work on the same instance.
        super.presenter = this.presenter;
        presenter.setView(this);
        // getExtra stores this activity, its App and the settings preferences inside the
        // presenter; until it runs, those presenter fields are null.
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The count is fetched only when the inherited badge view exists in the layout. Because
        // this runs on every resume, the badge is refreshed each time the screen comes back to the
        // foreground.
        if (tvBadgeNotification != null) {
            presenter.getCountUnreadNotification();
        }
    }

    @Override
    @OnClick({R.id.llBuildingService, R.id.llService, R.id.llAccountInfo, R.id.ic_toolbar_setting, R.id.llMarketRealEstate})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ic_toolbar_setting:
                navigateToNotificationManager();
                break;
            case R.id.llAccountInfo:
                navigateToProfileScreen();
                break;
            case R.id.llBuildingService:
                try {
                    // Any exception while reading the stored user or its resident flag lands in
                    // the catch and shows the same message as a false flag, so only a flag that
                    // reads true opens building services.
                    if (App.getInstance().getUser_2().getIs_residents()) {
                        navigateToBuildingServiceScreen();
                    } else {
                        Toast.makeText(this, getString(R.string.message_is_not_residents), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, getString(R.string.message_is_not_residents), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.llMarketRealEstate:
                // userId stays empty when no user is stored, so the page opens with an empty
                // userId parameter; a user whose cId is 42 gives a URL ending in userId=42.
                String userId = "";
                User user = App.getInstance().getUser_2();
                if (!ObjectUtil.isNull(user)) {
                    userId = user.getcId();
                }
                // With no connection the tap does nothing at all: there is no toast and no
                // navigation.
                if (isInternetConnected()) {
                    navigateToBrowser("http://realestate.example/?userId=" + userId);
                }
                break;
            case R.id.llService:
                // No break follows, so control falls into default, which only breaks.
                navigateToOrderTypeScreen();
            default:
                break;
        }
    }

    @Override
    public void showErrToast(int resId) {
        CommonUtils.showAppToast(this, resId);
    }

    @Override
    public void navigateToNotificationManager() {
        startActivity(new Intent(this, NotificationManagerActivity.class));
    }

    @Override
    public void navigateToOrderTypeScreen() {
        Intent intent = new Intent(MenuHomeActivity.this, OrderTypeActivity.class);
        // The boolean rides under the key EXTRA_IS_ORDER_AT_HOME, so the receiving screen must
        // read that exact key to see it.
        intent.putExtra("EXTRA_IS_ORDER_AT_HOME", true);
        startActivity(intent);
    }

    @Override
    public void navigateToBrowser(String url) {
        startActivity(WebViewActivity.getStartIntent(this, url));
    }

    @Override
    public void setupScreen() {
        Picasso.get()
                .load(R.drawable.bg_home)
                .into(imgBackgroudHome);
    }

    @Override
    public void navigateToHomeScreen() {
        startActivity(new Intent(this, HomeActivity.class));
    }

    @Override
    public void navigateToBuildingServiceScreen() {
        startActivity(new Intent(this, BuildingServiceActivity.class));
    }

    @Override
    public void navigateToProfileScreen() {
        startActivity(new Intent(this, UpdateProfileActivity.class));
    }

    @Override
    public void navigateToMenuHomeActivity() {
        // Part of the view contract but a no-op here, since this activity is already the menu home
        // screen.
        return;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.menu_home_layout;
    }


}
