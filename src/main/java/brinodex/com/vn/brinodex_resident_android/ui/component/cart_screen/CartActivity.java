/*
 * Shows the shopping cart held in App.getInstance().cartList as an expandable list of groups, with
 * a total price and an order button. On each resume, setupCardList rebuilds the adapter over that
 * shared list and shows a progress dialog. displayCartList then expands the first group after a
 * short delay and dismisses the dialog. Row clicks go to the presenter's listener, which edits the
 * same shared list and calls updateAdapter to refresh the rows and the total. The order button
 * opens the confirm screen only while the shared list is non-empty.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CartGroup;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen.CartConfirmActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class CartActivity extends BaseActivity implements CartContract.View {

    @BindView(R.id.imgBack)
    ImageView imgBack;
    @Nullable
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llCardList)
    LinearLayout llCardList;
    @BindView(R.id.rvCart)
    RecyclerView rvCart;
    @BindView(R.id.rlCart)
    PercentRelativeLayout rlCart;
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    @BindView(R.id.btnOrder)
    TextView btnOrder;

    @Inject
    CartPresenter presenter;

    private CartAdapter adapter;
    /**
     * Holds the shared cart list by reference: setupCardList and updateAdapter assign
     * App.getInstance().cartList to it, so it is the same list object the presenter edits.
     */
    private List<CartGroup> cartGroups = new ArrayList<>();

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Links the presenter both ways: the base activity's presenter field points at it, and it
        // gets this activity as its view, which its item listener reaches through getView().
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
    }

    @Override
    @OnClick({R.id.imgBack, R.id.btnOrder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack: {
                onBackPressed();
                break;
            }
            case R.id.btnOrder: {
                // Checks the shared cart rather than the adapter, so once every product has been
                // removed the order is blocked with an error toast and the confirm screen is not
                // opened.
                if (ObjectUtil.isEmptyList(App.getInstance().cartList)) {
                    showErrToast(R.string.err_no_product_in_cart);
                    return;
                }

                navigateToCartConfirmScreen();

                break;
            }
        }
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.cart_list_layout;
    }

    @Override
    public void displayCartList() {
        // Expand the first group shortly after the list has been set up
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // displayFirstGroup does nothing until the adapter has bound the header at flat
                // position 0, and the 200 ms delay gives the RecyclerView time to do that; the
                // dialog is dismissed here after the expand.
                adapter.displayFirstGroup();
                dismissDialog();
            }
        }, 200);
    }

    @Override
    public void setupCardList() {
        // An empty cart hides rlCart and shows tvNoData instead; a non-empty cart shows rlCart and
        // hides tvNoData.
        cartGroups = App.getInstance().cartList;

        if (ObjectUtil.isEmptyList(cartGroups)) {
            tvNoData.setVisibility(View.VISIBLE);
            rlCart.setVisibility(View.GONE);
        } else {
            rlCart.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }

        // The dialog stays up until displayCartList dismisses it after its delay.
        showDialog();

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // Turning off change animations makes rows redraw in place, without the change cross-fade,
        // when updateAdapter calls notifyDataSetChanged.
        RecyclerView.ItemAnimator animator = rvCart.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // A fresh adapter is built on each call over the shared list, and the presenter's listener
        // is passed down to every product row.
        adapter = new CartAdapter(cartGroups, presenter.getRecyclerItemListener());
        rvCart.setLayoutManager(layoutManager);
        rvCart.setAdapter(adapter);

        // The total is the sum of each group's total_price. For example, groups of 120000 and
        // 30000 give 150000, which is formatted by CommonUtils.formatDecimal and followed by the
        // currency word. A sum of 0, which includes an empty cart, shows the deal text instead.
        long money = 0L;
        if (!ObjectUtil.isEmptyList(cartGroups)) {
            for (CartGroup group : cartGroups) {
                money += group.getTotal_price();
            }
        }

        if (money == 0) {
            tvMoney.setText(getText(R.string.deal));
        } else {
            tvMoney.setText(CommonUtils.formatDecimal(money) + "  đồng");
        }
    }

    @Override
    public void updateAdapter() {
        // Returns early if setupCardList has not built the adapter yet.
        if (ObjectUtil.isNull(adapter)) return;

        // Re-reads the shared list, because the presenter may have just removed a product or a
        // whole group from it.
        cartGroups = App.getInstance().cartList;

        if (ObjectUtil.isEmptyList(cartGroups)) {
            tvNoData.setVisibility(View.VISIBLE);
            rlCart.setVisibility(View.GONE);
        } else {
            rlCart.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
        // The container is redrawn and remeasured because its contents change height when rows go
        // away.
        llCardList.postInvalidate();
        llCardList.requestLayout();

        long money = 0;
        if (!ObjectUtil.isEmptyList(cartGroups)) {
            for (CartGroup group : cartGroups) {
                money += group.getTotal_price();
            }
        }

        // A zero total shows the deal text, as in setupCardList.
        tvMoney.setText(money == 0 ? getText(R.string.deal) : CommonUtils.formatDecimal(money) + " " + getString(R.string.currency_unit));
    }

    @Override
    public void navigateToProductDetail(String productId, String logoLink) {
        Intent intent = new Intent(this, ProductDetailActivity.class);
        // The product id and image path travel under these exact key strings, so the receiving
        // screen must read the same keys.
        intent.putExtra("PARAM_EXTRA_PRODUCT_ID", productId);
        intent.putExtra("PARAM_EXTRA_LOGO_LINK", logoLink);
        startActivity(intent);
    }

    @Override
    public void navigateToCartConfirmScreen() {
        startActivity(new Intent(this, CartConfirmActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on every resume means the screen shows the shared cart as it stands when the
        // user returns, including any change made while it was hidden.
        setupCardList();
        displayCartList();
    }
}
