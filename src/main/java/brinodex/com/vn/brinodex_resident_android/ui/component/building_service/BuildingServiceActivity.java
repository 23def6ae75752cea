/*
 * Shows a menu of building services with a rotating banner pager, and opens the matching screen
 * when an entry is tapped. Dagger injects the presenter, and initializePresenter wires it to this
 * view and sets up the banner adapter. The menu is built only after the list view has been laid
 * out, so its height can size the rows. The presenter feeds banners back through displayBanner,
 * which starts or stops the rotation that onStart and onStop also control through one Handler and
 * the stopPlayBanner flag. The hotline button dials the building phone held by the presenter after
 * a confirmation dialog.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.building_service;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.engma.Utils.EUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Banner;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.MenuNaviItem;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.base.SlidingImageAdapter;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary.PaymentSummaryActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.service_fee.ServiceFeeActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class BuildingServiceActivity extends BaseActivity implements BuildingServiceContract.View {


    /**
     * Bound as optional, so the binding leaves the field null instead of failing if the layout
     * lacks this id.
     */
    @BindView(R.id.lvBuildService)
    @Nullable
    ListView lvBuildService;

    @BindView(R.id.vpBanner)
    @Nullable
    ViewPager vpBanner;

    @Inject
    BuildingServicePresenter presenter;
    BuildingServiceAdapter buildingServiceAdapter;
    private SlidingImageAdapter slidingImageAdapter;
    /**
     * Backs the banner adapter; displayBanner refills this same list in place so the adapter sees
     * the change.
     */
    List<Banner> bannerList = new ArrayList<>();
    /**
     * Rebuilt by setupMenuItem; the click listener reads entries from it by position.
     */
    private List<MenuNaviItem> menuNaviItems = new ArrayList<>();

    /**
     * Set when there are no banners, so the rotation task stops rescheduling itself.
     */
    boolean stopPlayBanner = false;

    /**
     * Created while the activity is constructed on the main thread, so the posted task runs on the
     * UI thread.
     */
    Handler changeBanner = new Handler();
    // Advances the banner pager every 2 seconds, wrapping back to the first page
    Runnable changeBannerTask = new Runnable() {
        @Override
        public void run() {
            if (bannerList.size() > 1) {
                int pos = vpBanner.getCurrentItem();
                // At the last page the pager jumps to 0 without animation; otherwise it scrolls
                // one page with animation. With 3 banners the order is 0, 1, 2, 0, and so on.
                if (pos == bannerList.size() - 1) {
                    vpBanner.setCurrentItem(0, false);
                } else {
                    vpBanner.setCurrentItem(pos + 1, true);
                }
            }

            if (!stopPlayBanner) {
                // Removing first leaves at most one pending copy of the task in the queue.
                changeBanner.removeCallbacks(changeBannerTask);
                changeBanner.postDelayed(changeBannerTask, 2000);
            }
        }
    };

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The base class keeps its own presenter reference, which is set here to the injected one
        // before the view is attached.
        super.presenter = this.presenter;
        presenter.setView(this);
        presenter.getExtra(this);

        CommonUtils.hideKeyboard(this);

        // Both banner dimensions start as the screen width; onStart replaces them with the pager's
        // measured size once it is laid out.
        int screenWidth = EUtils.getScreenWidth(this);
        slidingImageAdapter = new SlidingImageAdapter(this, bannerList, screenWidth, screenWidth);
        vpBanner.setAdapter(slidingImageAdapter);

        // Posted so it runs after layout, when getHeight() returns the list's real height instead
        // of 0.
        lvBuildService.post(new Runnable() {
            @Override
            public void run() {
                if (lvBuildService != null) {
                    int height =lvBuildService.getHeight();
                    setupMenuItem(height);
                }
            }
        });


    }

    void setupMenuItem(int listViewHeight) {
        menuNaviItems.clear();
        menuNaviItems.add(new MenuNaviItem(R.string.notification_BQL, getString(R.string.notification_BQL), R.drawable.ic_notification));
        menuNaviItems.add(new MenuNaviItem(R.string.question_list, getString(R.string.question_list), R.drawable.ic_message));
        // A user whose type name is "PM" gets the gas-info entry in the third slot, and anyone
        // else gets public questions there. Five entries are built either way.
        if (App.getInstance().getUser_2().getTypeUser().getName().equals("PM")) {
            menuNaviItems.add(new MenuNaviItem(R.string.update_gas_info,getString(R.string.update_gas_info), R.drawable.ic_diennuoc));

        } else {
            menuNaviItems.add(new MenuNaviItem(R.string.question_public, getString(R.string.question_public), R.drawable.ic_message));
        }
        menuNaviItems.add(new MenuNaviItem(R.string.notice_of_fees,getString(R.string.notice_of_fees), R.drawable.ic_card));
        menuNaviItems.add(new MenuNaviItem(R.string.order_product_service,getString(R.string.order_product_service), R.drawable.ic_alarm));

        // Each row gets a fifth of the list height so that five entries fill it. This is integer
        // division: a 1002-pixel list gives 200-pixel rows. The adapter raises this value to a
        // minimum height.
        buildingServiceAdapter=new BuildingServiceAdapter(BuildingServiceActivity.this,menuNaviItems,Math.round(listViewHeight/5));
        lvBuildService.setAdapter(buildingServiceAdapter);
        lvBuildService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries are matched by their string resource id, which also serves as the menu
                // item id.
                switch (menuNaviItems.get(position).getId()) {
                    case R.string.question_list:
                        navigateToQuestionManager(true);
                        break;
                    case R.string.question_public:
                        navigateToQuestionManager(false);
                        break;
                    case R.string.notification_BQL:
                        navigateToNotificationManager();
                        break;
                    case R.string.notice_of_fees:
                        navigateTollNoticeOfFeesScreen();
                        break;
                    case R.string.update_gas_info:
                        navigateToUpdateFeeServiceScreen();
                        break;
                    case R.string.order_product_service:
                        Intent intent=new Intent(BuildingServiceActivity.this,OrderTypeActivity.class);
                        startActivity(intent);
                        break;

                }

            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Contact info is requested each time the screen starts; the hotline button later reads
        // the phone number from the presenter.
        presenter.getBuildContact();

        // Restarts rotation with a single pending task, undoing the removal done in onStop.
        changeBanner.removeCallbacks(changeBannerTask);
        changeBanner.postDelayed(changeBannerTask, 2000);

        // Posted so the pager's width and height are measured before the adapter is given them.
        vpBanner.post(new Runnable() {
            @Override
            public void run() {
                if (vpBanner == null)
                    return;

                slidingImageAdapter.setWidth(vpBanner.getWidth());
                slidingImageAdapter.setHeight(vpBanner.getHeight());
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops rotation while the screen is not visible; onStart schedules it again.
        changeBanner.removeCallbacks(changeBannerTask);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_building_service;
    }

    @OnClick({R.id.imgHotline})
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgHotline) {
            // An empty or null phone number shows a toast instead of the dialog.
            if (TextUtils.isEmpty(presenter.getBuildingPhone())) {
                CommonUtils.showAppToast(BuildingServiceActivity.this, R.string.updateing_function);
            } else {
                showAlertBuildingContact(presenter.getBuildingPhone());
            }
        }
    }


    @Override
    public void showErrToast(int resId) {

    }


    @Override
    public void navigateToServiceList(int categoryId) {


    }

    @Override
    public void navigateToServiceManager(boolean isBooking) {

    }

    @Override
    public void navigateToDistributorServiceList(boolean isBooking) {

    }

    @Override
    public void navigateToUpdateProfile() {

    }

    @Override
    public void navigateToQuestionManager(boolean isMyQuestion) {
        Intent intent = new Intent(BuildingServiceActivity.this, QuestionManagerActivity.class);
        // Passes isMyQuestion under "EXTRA_IS_MY_QUESTION"; the menu passes true for the question
        // list entry and false for public questions.
        intent.putExtra("EXTRA_IS_MY_QUESTION", isMyQuestion);
        startActivity(intent);
    }

    @Override
    public void navigateToLoginScreen() {

    }

    @Override
    public void navigateToNotificationManager() {
        Intent intent = new Intent(BuildingServiceActivity.this, NotificationManagerActivity.class);
        intent.putExtra("HIDE_TAB_SERVICE", true);
        intent.putExtra("IS_RESIDENT_MSG", true);
        startActivity(intent);
    }

    @Override
    public void displayBanner(List<Banner> list) {
        // Does nothing if the pager is missing from the layout.
        if (ObjectUtil.isNull(vpBanner))
            return;

        bannerList.clear();
        bannerList.addAll(list);
        slidingImageAdapter.notifyDataSetChanged();

        // Any pending rotation is cancelled first. It restarts only when there is at least one
        // banner, though pages advance only with two or more. An empty list hides the pager and
        // stops further rescheduling.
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
    public void navigateToPublicQuestionScreen() {
        Intent intent = new Intent(BuildingServiceActivity.this, QuestionManagerActivity.class);
        // Same as the public-question menu entry: the extra is false.
        intent.putExtra("EXTRA_IS_MY_QUESTION", false);
        startActivity(intent);
    }

    @Override
    public void navigateTollNoticeOfFeesScreen() {
        startActivity(new Intent(this, PaymentSummaryActivity.class));
    }

    @Override
    public void navigateToUpdateFeeServiceScreen() {
        startActivity(new Intent(this, ServiceFeeActivity.class));
    }

    @Override
    public void showAlertBuildingContact(final String phone) {

        new AlertDialog.Builder(BuildingServiceActivity.this)
                .setTitle(getString(R.string.contact))
                .setMessage(getString(R.string.hotline, phone))
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // ACTION_DIAL opens the dialer with the number filled in; it does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null));
                        startActivity(intent);

                    }
                })
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }
}
