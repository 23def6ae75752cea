/*
 * Drives the cart confirmation screen: it supplies the list listener, whose product callbacks open
 * product details or remove a product from App's shared cart list, and it submits the order.
 * getExtra must be called with the activity before orderProduct, because the connectivity check
 * and the toasts use that stored activity. Ordering shows a dialog and calls the use case. A
 * response with status 200 empties the shared cart and navigates to the waiting-services screen,
 * while a failure dismisses the dialog and shows an error toast.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CartGroup;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class CartConfirmPresenter extends Presenter<CartConfirmContract.View> implements CartConfirmContract.Presenter {
    private BrinodexUseCase useCase;
    /**
     * Only the two product callbacks act; onItemSelected and every history callback are left
     * empty.
     */
    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {
        @Override
        public void onItemSelected(int position) {

        }

        @Override
        public void onItemAccept(History history) {

        }

        @Override
        public void onItemRemove(History history) {

        }

        @Override
        public void onItemFinish(History history) {

        }

        @Override
        public void onItemHistoryChildRemoved(History history) {
        }


        @Override
        public void onItemHistoryChildSelected(History history) {

        }

        @Override
        public void onItemProductChildSelected(Product product) {
            getView().navigateToProductDetail(product.getcId(), product.getImg_src());
        }

        @Override
        public void onItemProductChildRemove(Product product) {
            // Products are matched by cId, so only the first product in the shared cart with that
            // id is removed.
            String productId = product.getcId();
            List<CartGroup> cartList = App.getInstance().cartList;
            if (ObjectUtil.isEmptyList(cartList)) return;
            for (int i = 0; i < cartList.size(); i++) {
                List<Product> products = cartList.get(i).getProductList();
                for (int j = 0; j < products.size(); j++) {
                    if (products.get(j).getcId().equals(productId)) {
                        // Example: with the cart [A:[p1], B:[p2,p3]], removing p2 leaves B:[p3];
                        // removing p1 instead empties A, so group A is dropped and B moves to
                        // index 0.
                        App.getInstance().cartList.get(i).getProductList().remove(j);
                        if (ObjectUtil.isEmptyList(App.getInstance().cartList.get(i).getProductList())) {
                            App.getInstance().cartList.remove(i);
                        }
                        // The list is refreshed once per removal, and the return ends the scan so
                        // that indexes shifted by the removal are never read.
                        getView().updateAdapter();
                        return;
                    }
                }
            }
        }
    };
    @Inject
    public CartConfirmPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);
    }

    /**
     * Set by getExtra; orderProduct uses it for the network check and the toasts.
     */
    private Activity activity;
    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }

    @Override
    public void orderProduct(Map<String, String> options, List<Product> cartList) {
        // With no connection the request is never sent and no dialog is shown.
        if(!NetworkUtils.isConnected(activity)){
            CommonUtils.showAppToast(activity, R.string.err_no_connected);
            return;
        }
        getView().showDialog();
        useCase.order_multi_product(options, cartList, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                // A null response leaves the cart untouched; the dialog has already been dismissed
                // above.
                if (ObjectUtil.isNull(respond)) return;
                // Any status other than 200 leaves the cart and the screen as they are, with no
                // message.
                if (respond.getStatus() == 200) {
                    // Clearing the shared list empties the cart for every screen that reads App's
                    // cartList.
                    App.getInstance().cartList.clear();
                    getView().navigateToWaitingServices();
                }
            }

            @Override
            public void onFail(Throwable e) {
                getView().dismissDialog();
                CommonUtils.showAppToast(activity, R.string.err_order_failed);
            }
        });
    }
}
