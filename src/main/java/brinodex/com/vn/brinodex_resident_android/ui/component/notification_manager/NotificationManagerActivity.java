/*
 * Shows the user's notifications in a screen with three tabs, BUILDINGS, SERVICE and
 * CUSTOMER_CARE, one tab per notification type. The injected presenter fetches a page for the
 * chosen type and calls back showHistoryServices. That call refills notificationList, and the
 * adapter draws from that same list. Tapping an item asks the presenter to mark it read, then
 * opens either the orders screen or the notification detail screen. onResume picks which tab to
 * show and load from three things: the HIDE_TAB_SERVICE extra, the user type and
 * lastChangeTabAction, which the tab clicks keep up to date.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Notification;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Order;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail.NotificationDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.L;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class NotificationManagerActivity extends BaseActivity implements NotificationManagerContract.View {

    @Inject
    NotificationManagerPresenter presenter;

    @BindView(R.id.rvNotification)
    @Nullable
    RecyclerView rvNotification;

    @BindView(R.id.llOptionButton)
    @Nullable
    LinearLayout llOptionButton;
    @BindView(R.id.tvBuilder)
    @Nullable
    TextView tvBuilder;
    @BindView(R.id.tvService)
    @Nullable
    TextView tvService;
    @BindView(R.id.tvCustomerCare)
    @Nullable
    TextView tvCustomerCare;

    /**
     * list type selected
     */
    String lastChangeTabAction = "BUILDINGS";
    /**
     * Built in initializePresenter over notificationList, so every change to that list must be
     * followed by a notify call.
     */
    private NotificationManagerAdapter notificationManagerAdapter;
    /**
     * This same list object is passed to the adapter, which reads it directly; clearing or
     * refilling it here changes what the RecyclerView shows.
     */
    private List<Notification> notificationList = new ArrayList<>();
    private boolean isServiceNotification = false;

    /**
     * Only onItemSelected acts on this screen; the history and product callbacks are empty.
     */
    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {
        @Override
        public void onItemSelected(int position) {
            // position is the adapter position that bind passed to the view holder, so it indexes
            // this list directly.
            Notification notification = notificationList.get(position);
            try {
                // cId must parse as an int; if it does not, the exception is caught below and
                // neither the read request nor the navigation happens.
                presenter.readNotifications(Integer.parseInt(notification.getcId()), position);

                String userType = "User";
                if (!ObjectUtil.isNull(App.getInstance().getUser_2()) && !ObjectUtil.isNull(App.getInstance().getUser_2().getTypeUser()) && !ObjectUtil.isEmptyStr(App.getInstance().getUser_2().getTypeUser().getName())) {
                    userType = App.getInstance().getUser_2().getTypeUser().getName();
                }

                // Notifications tied to an order open the orders screen; an order with an empty
                // status opens nothing, although the read request has already been sent.
                if (notification.getOrder_info() != null) {
                    if (ObjectUtil.isEmptyStr(notification.getOrder_info().getStatus())) {
                        return;
                    }
                    navigateToServiceDetail(notification.getOrder_info());
                } else {
                    String notificationId = notification.getcId();

                    // Falls back to the notification's own cId when no notification_userId is
                    // present, so the detail screen always receives an id.
                    String notificationUserId = !TextUtils.isEmpty(notification.getNotification_userId()) ? notification.getNotification_userId() : notificationId;
                    // TextUtils.isEmpty turns a null url into "", so navigateToNotificationDetail
                    // never receives null here.
                    navigateToNotificationDetail(notificationUserId, TextUtils.isEmpty(notification.getUrl()) ? "" : notification.getUrl());
                }
            } catch (Exception ex) {
                // Any failure in this handler is only logged; the tap then has no visible effect.
                ex.printStackTrace();
            }
        }

        @Override
        public void onItemHistoryChildRemoved(History history) {
        }

        @Override
        public void onItemProductChildRemove(Product product) {
        }

        @Override
        public void onItemProductChildSelected(Product product) {
        }

        @Override
        public void onItemHistoryChildSelected(History history) {
        }

        @Override
        public void onItemRemove(History history) {
        }

        @Override
        public void onItemAccept(History history) {
        }

        @Override
        public void onItemFinish(History history) {
        }
    };

    @Override
    protected void initializeDagger() {
        // Fills the @Inject presenter field from the App's main component through the generated
        // members injector.
        App app = (App) getApplicationContext();
        app.getMainComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_manager_layout;
    }

    @Override
    protected void initializePresenter() {
        // Hands the presenter to the base class as well, so base-class code works with the same
        // instance.
        super.presenter = presenter;
        // The view must be attached before any presenter call, because every callback goes through
        // getView().
        presenter.setView(this);
        CommonUtils.hideKeyboard(NotificationManagerActivity.this);

        // Copies the IS_RESIDENT_MSG extra into the presenter, which later BUILDINGS requests send
        // as is_resident_msg.
        presenter.getExtra(this);

        notificationManagerAdapter = new NotificationManagerAdapter(recyclerItemListener, notificationList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(NotificationManagerActivity.this);
        rvNotification.setLayoutManager(linearLayoutManager);
        // The RecyclerView's own size does not depend on how many items the adapter holds.
        rvNotification.setHasFixedSize(true);
        rvNotification.setAdapter(notificationManagerAdapter);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    @OnClick({R.id.tvBuilder, R.id.tvService, R.id.tvCustomerCare})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvBuilder:
                // Changing to a different tab clears the old items at once, so the wrong type is
                // not shown while the new request runs; tapping the tab already shown keeps its
                // items and just reloads them.
                if (!lastChangeTabAction.equals("BUILDINGS")) {
                    notificationList.clear();
                    notificationManagerAdapter.notifyDataSetChanged();
                }
                isServiceNotification = false;

                // The request is sent before lastChangeTabAction is updated; the reply goes
                // through showHistoryServices whatever tab is current when it arrives.
                presenter.getNotification("BUILDINGS");
                lastChangeTabAction = "BUILDINGS";
                // Exactly one tab is drawn as selected; for example, tapping tvBuilder selects
                // tvBuilder and deselects tvService and tvCustomerCare.
                isSelectedView(tvService, false);
                isSelectedView(tvBuilder, true);
                isSelectedView(tvCustomerCare, false);
                break;
            case R.id.tvService:
                if (!lastChangeTabAction.equals("SERVICE")) {

                    notificationList.clear();
                    notificationManagerAdapter.notifyDataSetChanged();
                }

                isServiceNotification = true;
                presenter.getNotification("SERVICE");
                lastChangeTabAction = "SERVICE";
                isSelectedView(tvService, true);
                isSelectedView(tvBuilder, false);
                isSelectedView(tvCustomerCare, false);
                break;
            case R.id.tvCustomerCare:
                isServiceNotification = false;

                if (!lastChangeTabAction.equals("CUSTOMER_CARE")) {
                    notificationList.clear();
                    notificationManagerAdapter.notifyDataSetChanged();
                }
                presenter.getNotification("CUSTOMER_CARE");
                lastChangeTabAction = "CUSTOMER_CARE";
                isSelectedView(tvService, false);
                isSelectedView(tvBuilder, false);
                isSelectedView(tvCustomerCare, true);
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrToast(int resError) {
        CommonUtils.showAppToast(this, resError);
    }

    @Override
    public void showHistoryServices(List<Notification> notifications, int offset) {
        // Replaces the list rather than appending to it, so each reply shows only the page just
        // fetched.
        notificationList.clear();
        notificationList.addAll(notifications);
        notificationManagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateNotificationItem(int notificationId, int position) {
        try {
            // Checks the tapped position first; if the list changed since the tap, for example
            // after a tab change or a reload in onResume, it scans the whole list and marks every
            // item whose cId matches.
            if (position >= 0 && position < notificationList.size()) {
                // cId is a String, so the int id is turned into text before comparing; id 57
                // matches only cId "57".
                if (String.valueOf(notificationId).equals(notificationList.get(position).getcId())) {
                    notificationList.get(position).setIs_read(true);
                } else {
                    for (int i = 0; i < notificationList.size(); i++) {
                        if (String.valueOf(notificationId).equals(notificationList.get(i).getcId())) {
                            notificationList.get(i).setIs_read(true);
                        }
                    }
                }
            }
            // Runs even when position is out of range, in which case nothing is marked.
            notificationManagerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            L.printStackTrace(e);
        }
    }

    @Override
    public void setVisibilityOption(boolean visible) {
        // The HIDE_TAB_SERVICE extra overrides the argument: with it set, the tab bar stays hidden
        // even for setVisibilityOption(true).
        if (getIntent() != null && getIntent().getBooleanExtra("HIDE_TAB_SERVICE", false)) {
            llOptionButton.setVisibility(View.GONE);
        } else {
            llOptionButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void isSelectedView(TextView view, boolean isSelect) {

        String userType = "User";
        if (!ObjectUtil.isNull(App.getInstance().getUser_2()) && !ObjectUtil.isNull(App.getInstance().getUser_2().getTypeUser()) && !ObjectUtil.isEmptyStr(App.getInstance().getUser_2().getTypeUser().getName())) {
            userType = App.getInstance().getUser_2().getTypeUser().getName();
        }

        // A selected tab gets white text on a blue border shape chosen by its position; an
        // unselected tab gets blue text.
        if (isSelect) {
            view.setTextColor(getResources().getColor(android.R.color.white));
            if (view.getId() == R.id.tvService) {
                // For Distributor users, onResume hides tvBuilder, and tvService then takes the
                // same selected shape that tvBuilder uses.
                if (userType.equals("Distributor")) {
                    view.setBackground(getResources().getDrawable(R.drawable.text_view_border_blue_brinodex_radius_leff));
                } else {
                    view.setBackground(getResources().getDrawable(R.drawable.text_view_border_blue_brinodex_radius_between));
                }
            } else if (view.getId() == R.id.tvBuilder) {
                view.setBackground(getResources().getDrawable(R.drawable.text_view_border_blue_brinodex_radius_leff));
            } else {
                view.setBackground(getResources().getDrawable(R.drawable.text_view_border_blue_brinodex_radius_right));
            }
        } else {
            // When unselected, tvService keeps a bordered background, while the other tabs become
            // transparent.
            if (view.getId() == R.id.tvService) {
                view.setTextColor(getResources().getColor(R.color.colorBlueBrinodex));
                view.setBackgroundResource(R.drawable.text_view_border_blue_brinodex);
            } else {
                view.setTextColor(getResources().getColor(R.color.colorBlueBrinodex));
                view.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            }
        }
    }

    @Override
    public void navigateToNotificationDetail(String notificationId, String url) {
        Intent intent = new Intent(NotificationManagerActivity.this, NotificationDetailActivity.class);
        intent.putExtra("PARAM_EXTRA_NOTIF_ID", notificationId);
        // The URL extra is added only when isEmptyStr reports that url has content; otherwise the
        // detail screen gets just the id.
        if (!ObjectUtil.isEmptyStr(url)) {
            intent.putExtra("PARAM_EXTRA_URL", url);
        }
        startActivity(intent);
    }


    @Override
    public void navigateToWaitingServiceDetail(String status) {
        // True only for the exact, case-sensitive text "Waiting"; any other status opens the
        // orders screen in its other mode.
        boolean waitingService = status.equals("Waiting");

        Intent intent = new Intent(NotificationManagerActivity.this, OrdersActivity.class);
        intent.putExtra("EXTRA_IS_WAITING_SERVICE", waitingService);
        startActivity(intent);
    }

    @Override
    public void navigateToServiceDetail(Order orderInfo) {
        Intent intent = new Intent(NotificationManagerActivity.this, OrdersActivity.class);
        intent.putExtra("EXTRA_IS_NOTIFICATION", true);
        // Only the order's cId is passed, not the Order object; the EXTRA_IS_NOTIFICATION flag
        // goes with it.
        intent.putExtra("EXTRA_ORDER_MODEL", orderInfo.getcId());
        startActivity(intent);
    }


    @Override
    protected void onResume() {
        // Runs on every return to this screen, so coming back from a detail screen reloads the
        // current type and shows fresh read states.
        super.onResume();
        String userType = "User";
        if (!ObjectUtil.isNull(App.getInstance().getUser_2()) && !ObjectUtil.isNull(App.getInstance().getUser_2().getTypeUser()) && !ObjectUtil.isEmptyStr(App.getInstance().getUser_2().getTypeUser().getName())) {
            userType = App.getInstance().getUser_2().getTypeUser().getName();
        }

        // With HIDE_TAB_SERVICE set, the tab bar stays hidden and only BUILDINGS notifications are
        // loaded.
        if (getIntent() != null && getIntent().getBooleanExtra("HIDE_TAB_SERVICE", false)) {
            setVisibilityOption(true);
            presenter.getNotification("BUILDINGS");
        } else {
            // Distributor users see SERVICE with the builder tab hidden; lastChangeTabAction is
            // left unchanged, so a first tap on tvService still clears the list before reloading.
            if (userType.equals("Distributor")) {
                tvBuilder.setVisibility(View.GONE);
                isSelectedView(tvService, true);
                presenter.getNotification("SERVICE");
            } else {
                // The tab the user was on, BUILDINGS at first, is shown again.
                isSelectedView(tvService, lastChangeTabAction.equals("SERVICE"));
                isSelectedView(tvBuilder, lastChangeTabAction.equals("BUILDINGS"));
                isSelectedView(tvCustomerCare, lastChangeTabAction.equals("CUSTOMER_CARE"));
                setVisibilityOption(true);
                presenter.getNotification(lastChangeTabAction);
            }
        }
    }
}
