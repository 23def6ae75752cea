/*
 * Shows a resident's orders in two tabs, completed and canceled, and drives an injected
 * OrdersPresenter that fetches the data and calls back through OrdersContract.View. Start-up wires
 * the presenter and reads the intent extras. When the stored user has no id, it also checks login
 * first. Each tab click clears the two shared lists, highlights its tab and asks the presenter for
 * that tab's orders. Results arrive in showHistoryServices, which wraps each History in its own
 * HistoryGroup and rebuilds the group adapter. The rating, confirm and cancel dialogs collect the
 * user's choice and hand a parameter map back to the presenter.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.HistoryGroup;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class OrdersActivity extends BaseActivity implements OrdersContract.View {
    /**
     * The binding leaves optional views null when the layout lacks the id, and the methods below
     * use rvServices, tvNoData, llOptionButton and swipeRefresh without null checks.
     */
    @BindView(R.id.rvServices)
    @Nullable
    RecyclerView rvServices;

    @BindView(R.id.tvNoData)
    @Nullable
    TextView tvNoData;

    @BindView(R.id.llOptionButton)
    @Nullable
    LinearLayout llOptionButton;

    @BindView(R.id.tvCompleted)
    @Nullable
    TextView tvCompleted;

    @BindView(R.id.tvCanceled)
    @Nullable
    TextView tvCanceled;

    @BindView(R.id.imgBack)
    @Nullable
    ImageView imgBack;

    @Inject
    OrdersPresenter presenter;

    private HistoryAdapter historyAdapter;
    private HistoryGroupAdapter historyGroupAdapter;

    @BindView(R.id.swipeRefresh)
    @Nullable
    SwipeRefreshLayout swipeRefresh;

    /**
     * Holds every History delivered since the last tab switch: showHistoryServices appends to it
     * and both handleDisplay methods clear it.
     */
    public List<History> historyList = new ArrayList<>();

    /**
     * Holds one HistoryGroup per History and is shared by reference with the current
     * HistoryGroupAdapter, so clearing it and notifying the adapter empties the list on screen.
     */
    public List<HistoryGroup> historyGroupList = new ArrayList<>();

    /**
     * Returns the live list rather than a copy, so callers see later appends and clears.
     */
    public List<History> getHistoryList() {
        return historyList;
    }

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Registers the presenter with the base class as well as this field, then binds the view
        // before getExtra reads what this activity was started with.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);

        CommonUtils.hideKeyboard(this);

        // An empty id on the app's stored user triggers a login check, and its answer arrives in
        // checkLoginResult.
        if (TextUtils.isEmpty(App.getInstance().getUser_2().getcId())) {
            presenter.checkLogin();
        }
    }

    @Override
    public void checkLoginResult(User user, Throwable tr) {
        super.checkLoginResult(user, tr);
        // A non-null user leads to loading the order detail, while a null user sends the resident
        // to the login screen.
        if (user != null) {
            presenter.getOrderDetail();
        } else {
            navigateToLoginActivity();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.service_manager_layout;
    }

    @OnClick({R.id.tvCanceled, R.id.tvCompleted, R.id.imgBack})
    @Override
    public void onClick(android.view.View v) {
        // Dispatches on the id of the three views bound by @OnClick: back, the completed tab and
        // the canceled tab.
        switch (v.getId()) {
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.tvCompleted:
                handleDisplayCompleteService();
                break;
            case R.id.tvCanceled:
                handleDisplayCancelService();
                break;
        }
    }

    @Override
    public void showErrToast(int errMessage) {
        CommonUtils.showAppToast(OrdersActivity.this, errMessage);
    }

    @Override
    public void showHistoryServices(List<History> historyList, boolean isCancelTab) {
        // Appends rather than replaces, so results pile up until a tab switch clears the list, and
        // the empty-state check below looks at the accumulated list, not just this batch.
        this.historyList.addAll(historyList);
        if (!ObjectUtil.isEmptyList(this.historyList)) {
            rvServices.setVisibility(android.view.View.VISIBLE);
            tvNoData.setVisibility(android.view.View.GONE);
        } else {
            rvServices.setVisibility(android.view.View.GONE);
            tvNoData.setVisibility(android.view.View.VISIBLE);
        }

        swipeRefresh.setRefreshing(false);

        // Each History becomes its own single-item group. The title is the order_code string
        // followed by the code, and the total is total_amount turned into a Double, formatted by
        // CommonUtils.formatDecimal and followed by the currency_unit string. For example, code
        // A12 gives the order_code text plus "A12".
        for (History history : historyList) {
            String title = getString(R.string.order_code) + history.getCode();
            String orderId = history.getcId();
            Double totalHistory = Double.valueOf(history.getTotal_amount());
            List<History> listHistory = new ArrayList<>();
            String total = CommonUtils.formatDecimal(totalHistory) + getString(R.string.currency_unit);
            listHistory.add(history);
            HistoryGroup historyGroup = new HistoryGroup(title, total, listHistory, orderId);
            historyGroupList.add(historyGroup);
        }

        // A fresh adapter is built on every delivery over the same shared group list, with
        // isCancelTab passed straight through to it.
        historyGroupAdapter = new HistoryGroupAdapter(historyGroupList, presenter.getRecyclerItemListener(),
                this, isCancelTab);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);

        // Pull-to-refresh only stops the spinner and requests no new data.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(false);
            }
        });

        // Layout manager and adapter are attached on the UI thread, after which displayFirstItem
        // calls the adapter's displayFirstGroup once its delay has passed.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (rvServices.getLayoutManager() != null) {
                    dismissDialog();
                    displayFirstItem();
                }
                rvServices.setLayoutManager(layoutManager);
                rvServices.setHasFixedSize(true);
                rvServices.setAdapter(historyGroupAdapter);

                dismissDialog();
                displayFirstItem();
            }
        });
    }

    @Override
    public void showRateDialog(final History history) {
        // Cancelling is turned off after show, so back presses and outside taps do nothing and
        // only Skip or Confirm close the dialog.
        final Dialog dialog = new Dialog(OrdersActivity.this);
        dialog.setContentView(R.layout.rate_dialog_layout);
        dialog.show();
        dialog.setCancelable(false);
        RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        final EditText etCommonet = dialog.findViewById(R.id.etComment);
        Button btnSkip = dialog.findViewById(R.id.btnSkip);
        Button btnConfirm = dialog.findViewById(R.id.btnConfirm);

        btnSkip.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                // Skipping sends no rating; the completed list is cleared and requested again.
                handleDisplayCompleteService();
                dialog.dismiss();
            }
        });

        btnConfirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                dialog.dismiss();

                // Skips sending for a null history or an empty id on the first product, and get(0)
                // needs the product list to have at least one entry.
                if (history == null || ObjectUtil.isEmptyStr(history.getProduct().get(0).getcId())) {
                    return;
                }

                // The rating is truncated to an int, so 3.5 stars sends score 3.
                int score = (int) ratingBar.getRating();
                String productId = history.getProduct().get(0).getcId();
                String content = etCommonet.getText().toString().trim();

                // Every value goes as a string: the score, the first product's id, the trimmed
                // comment (possibly empty) and the order id.
                Map<String, String> params = new HashMap<>();
                params.put("score", String.valueOf(score));
                params.put("product_id", productId);
                params.put("content", content);
                params.put("order_id", history.getcId());

                presenter.ratingOrder(params);
                // The completed list is cleared and requested again right after the rating request.
                handleDisplayCompleteService();

                dialog.dismiss();
            }
        });
    }

    @Override
    public void setVisibilityOption(boolean isVisivility) {
        // true shows the option row, and false hides it with GONE so it takes no layout space.
        llOptionButton.setVisibility(isVisivility ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public void isSelectedView(TextView tvName, boolean isSelect) {
        // A selected tab gets white text on a blue rounded background, rounded on the right for
        // the canceled tab and on the left for any other. An unselected tab gets blue text on a
        // transparent background.
        if (isSelect) {
            tvName.setTextColor(getResources().getColor(android.R.color.white));
            if (tvName.getId() == R.id.tvCanceled) {
                tvName.setBackground(getResources().getDrawable(R.drawable.text_view_border_blue_brinodex_radius_right));
            } else {
                tvName.setBackground(getResources().getDrawable(R.drawable.text_view_border_blue_brinodex_radius_leff));
            }
        } else {
            tvName.setTextColor(getResources().getColor(R.color.colorBlueBrinodex));
            tvName.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }
    }

    @Override
    public void showDialogConfirm(final Map<String, String> params, String status, int textMessage,
                                  final History history) {
        AlertDialog.Builder ab = new AlertDialog.Builder(OrdersActivity.this);
        // textMessage is a string resource id shown as the message. status is not shown; it is only
        // passed back to the presenter.
        ab.setMessage(getString(textMessage));
        ab.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Yes hands the same map, status and history back to the presenter unchanged.
                presenter.handleOnclick(params, status, history);
            }
        });
        ab.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        ab.show();
    }

    @Override
    public void handleCancelOrder(final Map<String, String> params) {
        // Not cancellable, so the user must pick a button. The yes label sits on the negative
        // button and is the one that sends the status change, while no only closes the dialog.
        new AlertDialog.Builder(OrdersActivity.this)
                .setMessage(getString(R.string.cancel_order_message))
                .setCancelable(false)
                .setNegativeButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        presenter.sendRequestChangeStatusOrder(params);
                    }
                })
                .setPositiveButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .show();
    }

    @Override
    public void handleDisplayCancelService() {
        // Both lists are cleared and the adapters notified before the request, so old rows vanish
        // at once and the appended results start from empty.
        historyGroupList.clear();
        historyList.clear();

        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }

        if (historyGroupAdapter != null) {
            historyGroupAdapter.notifyDataSetChanged();
        }
        presenter.getCanceledService();
        isSelectedView(tvCanceled, true);
        isSelectedView(tvCompleted, false);
    }

    @Override
    public void handleDisplayCompleteService() {
        // Clears the lists just as the canceled tab does, but here the tabs are highlighted before
        // the request is made.
        historyGroupList.clear();
        historyList.clear();

        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }

        if (historyGroupAdapter != null) {
            historyGroupAdapter.notifyDataSetChanged();
        }
        isSelectedView(tvCanceled, false);
        isSelectedView(tvCompleted, true);

        presenter.getCompletedService();
    }

    @Override
    public void displayFirstItem() {
        // new Handler() uses the calling thread's looper, and showHistoryServices calls this from
        // its UI-thread block. After 200 ms it calls displayFirstGroup on historyGroupAdapter,
        // which must already be built, then dismisses any loading dialog.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                historyGroupAdapter.displayFirstGroup();
                dismissDialog();
            }
        }, 200);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        // Adds the toolbar back icon on top of the base toolbar setup.
        showBackIcon(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
