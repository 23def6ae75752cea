/*
 * Offers two controls that open HomeActivity in service or product mode, and a drawer whose
 * account, order, question, distributor, vendor and logout entries are built in code. During
 * BaseActivity.onCreate, initializePresenter reads the order-at-home flag, sets the background and
 * fills the drawer; the flag is then forwarded to HomeActivity and ProductListActivity. Logout
 * goes through the presenter, and handleToLogout wipes the preferences and restarts at the login
 * screen.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.order_type;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.MenuNaviItem;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.change_password.ChangePasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.home.HeaderAdapter;
import brinodex.com.vn.brinodex_resident_android.ui.component.home.HomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor.RegisterVendorActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfileActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ParamsConstants;

/**
 * Lets the resident choose between ordering services and ordering products, and holds a drawer
 * menu with the account, order and question screens.
 */
public class OrderTypeActivity extends BaseActivity implements OrderTypeContract.View {

    /**
     * Sent to HomeActivity by name as EXTRA_ORDER_TYPE.
     */
    public enum OrderType {
        SERVICE_TYPE, PRODUCT_TYPE
    }

    @Nullable @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @Nullable @BindView(R.id.navView)
    NavigationView navView;
    @Nullable @BindView(R.id.imgBackground)
    ImageView imgBackground;
    @Nullable @BindView(R.id.nav_drawer_recycler_view)
    RecyclerView nav_drawer_recycler_view;
    /**
     * Required bindings: ButterKnife throws while binding if the layout lacks any of these.
     */
    @BindView(R.id.llService)
    LinearLayout llService;
    @BindView(R.id.llProduct)
    LinearLayout llProduct;
    @BindView(R.id.imgCart)
    ImageView imgCart;
    @BindView(R.id.imgMenu)
    ImageView imgMenu;
    @BindView(R.id.imgToolbarLogo)
    ImageView imgToolbarLogo;
    @Nullable @BindView(R.id.imgService_type_ic)
    ImageView imgService_type_ic;
    @Nullable @BindView(R.id.imgProduct_type_ic)
    ImageView imgProduct_type_ic;
    @Nullable @BindView(R.id.tv_resident_name)
    TextView tv_resident_name;
    @Nullable @BindView(R.id.tv_apartment)
    TextView tv_apartment;
    @Nullable @BindView(R.id.tv_building_name)
    TextView tv_building_name;
    @Nullable @BindView(R.id.imgMenuAvatar)
    ImageView imgAvatar;
    @BindView(R.id.imgSetting)
    ImageView imgSetting;

    /**
     * Hides BaseActivity.presenter; the injector fills this field, and initializePresenter copies
     * it up so the base lifecycle drives the same object.
     */
    @Inject
    OrderTypePresenter presenter;

    /**
     * Read from the starting intent and passed on to HomeActivity.
     */
    private boolean isOrderAtHome = false;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Without this, the base onCreate would call initialize on a null presenter.
        super.presenter = presenter;
        // The presenter gets its view before getExtra runs and before BaseActivity calls start.
        presenter.setView(this);
        // The presenter's logout reads the app object that its getExtra stores.
        presenter.getExtra(this);
        // Runs before any click can happen, so every navigation below sees the flag from the
        // launching intent.
        getExtra();
        setupBackground();
        showNavigationMenu();
        CommonUtils.hideKeyboard(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_type;
    }

    @OnClick({R.id.llService, R.id.llProduct, R.id.imgCart, R.id.imgMenu, R.id.imgToolbarLogo, R.id.imgSetting})
    @Override
    public void onClick(View view) {
        // Ids here must match the @OnClick list above; an id bound there but missing from this
        // switch does nothing.
        switch (view.getId()) {
            case R.id.llService:
                navigateToHomeScreen(OrderType.SERVICE_TYPE.name());
                break;
            case R.id.llProduct:
                navigateToHomeScreen(OrderType.PRODUCT_TYPE.name());
                break;
            case R.id.imgCart:
                navigateToCartScreen();
                break;
            case R.id.imgMenu:
                // Opens from the start edge, the same side the menu listener closes.
                drawerLayout.openDrawer(GravityCompat.START);
                break;
            case R.id.imgToolbarLogo:
                onBackPressed();
                break;
            case R.id.imgSetting:
                // The settings icon opens the notification list.
                startActivity(new Intent(this, NotificationManagerActivity.class));
                break;
        }
    }

    @Override
    public void getExtra() {
        // A missing extra leaves the default false.
        isOrderAtHome = getIntent().getBooleanExtra(ParamsConstants.EXTRA_IS_ORDER_AT_HOME, false);
    }

    @Override
    public void setupBackground() {
        imgBackground.setImageResource(R.drawable.bg_home);
    }

    /**
     * Fills the drawer header with the stored user and the drawer list with one row per screen.
     * Each row's id is its title's string resource, as in BuildingServiceActivity.
     */
    @Override
    public void showNavigationMenu() {
        // The stored user must be present before this screen opens, since the next line
        // dereferences it.
        User user = App.getInstance().getUser_2();
        tv_resident_name.setText(user.getName());
        tv_apartment.setText(user.getApartment());
        // Without an avatar URL the image keeps what the layout gives it; with one, the gray
        // placeholder shows until Picasso finishes loading.
        if (!TextUtils.isEmpty(user.getAvatar())) {
            Picasso.get().load(user.getAvatar()).placeholder(R.drawable.placeholder_gray).into(imgAvatar);
        }

        List<MenuNaviItem> menu = new ArrayList<>();
        // Array order is drawer order, and every id here needs a matching case below, or tapping
        // its row does nothing.
        int[] rows = {R.string.ot_menu_profile, R.string.ot_menu_change_password, R.string.ot_menu_orders,
                R.string.question_list, R.string.ot_menu_distributor_services, R.string.ot_menu_register_vendor,
                R.string.ot_menu_logout};
        for (int row : rows) {
            menu.add(new MenuNaviItem(row, getString(row), 0));
        }
        // The adapter's touch listener passes the tapped row's id first, which the switch matches
        // against the string resources above.
        HeaderAdapter adapter = new HeaderAdapter(menu);
        adapter.setOnItemTouchListener((id, view, position) -> {
            // Closing first leaves the drawer shut when the user comes back from the opened
            // screen, and it runs for logout as well.
            drawerLayout.closeDrawer(GravityCompat.START);
            switch (id) {
                case R.string.ot_menu_profile:
                    navigateToUpdateProfile();
                    break;
                case R.string.ot_menu_change_password:
                    navigateToChangePassword();
                    break;
                case R.string.ot_menu_orders:
                    navigateToServiceManager(true);
                    break;
                case R.string.question_list:
                    navigateToQuestionManager(true);
                    break;
                case R.string.ot_menu_distributor_services:
                    navigateToDistributorServiceList(true);
                    break;
                case R.string.ot_menu_register_vendor:
                    startActivity(new Intent(this, RegisterVendorActivity.class));
                    break;
                case R.string.ot_menu_logout:
                    presenter.logout();
                    break;
            }
        });
        nav_drawer_recycler_view.setLayoutManager(new LinearLayoutManager(this));
        nav_drawer_recycler_view.setAdapter(adapter);
    }

    @Override
    public void navigateToHomeScreen(String orderType) {
        Intent intent = new Intent(this, HomeActivity.class);
        // HomeActivity gets the enum's name, for example "SERVICE_TYPE", plus this screen's
        // order-at-home flag unchanged.
        intent.putExtra(ParamsConstants.EXTRA_ORDER_TYPE, orderType);
        intent.putExtra(ParamsConstants.EXTRA_IS_ORDER_AT_HOME, isOrderAtHome);
        startActivity(intent);
    }

    @Override
    public void navigateToLoginScreen() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Clears the task, so pressing back on the login screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // finish ends this instance at once rather than leaving it to the cleared task.
        finish();
    }

    @Override
    public void navigateToUpdateProfile() {
        startActivity(new Intent(this, UpdateProfileActivity.class));
    }

    @Override
    public void navigateToChangePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @Override
    public void navigateToServiceManager(boolean isWaitingService) {
        Intent intent = new Intent(this, OrdersActivity.class);
        // Literal key: OrdersActivity must read exactly "EXTRA_IS_WAITING_SERVICE".
        intent.putExtra("EXTRA_IS_WAITING_SERVICE", isWaitingService);
        startActivity(intent);
    }

    @Override
    public void navigateToQuestionManager(boolean isMyQuestion) {
        Intent intent = new Intent(this, QuestionManagerActivity.class);
        // Same literal-key contract with QuestionManagerActivity.
        intent.putExtra("EXTRA_IS_MY_QUESTION", isMyQuestion);
        startActivity(intent);
    }

    @Override
    public void navigateToCartScreen() {
        startActivity(new Intent(this, CartActivity.class));
    }

    @Override
    public void navigateToDistributorServiceList(boolean isDistributor) {
        Intent intent = new Intent(this, ProductListActivity.class);
        intent.putExtra(ParamsConstants.PARAM_EXTRA_IS_DISTRIBUTOR, isDistributor);
        // ProductListActivity receives both the distributor flag and the forwarded order-at-home
        // flag.
        intent.putExtra(ParamsConstants.EXTRA_IS_ORDER_AT_HOME, isOrderAtHome);
        startActivity(intent);
    }

    /**
     * clear() drops every key in the setting preferences, so any other saved settings go along
     * with the session.
     */
    @Override
    public void handleToLogout() {
        // commit() writes synchronously, so the preferences are already empty when the login
        // screen starts.
        App.getInstance().getSettingPreference().edit().clear().commit();
        navigateToLoginScreen();
    }
}
