/*
 * Supplies the cart screen's row click listener and acts on its product events against the shared
 * App.getInstance().cartList. A detail click asks the view to open that product. A remove click
 * deletes the first product whose cId matches, drops its group if that group is now empty, and
 * asks the view to refresh. The activity passed to getExtra is stored in a field.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CartGroup;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class CartPresenter extends Presenter<CartContract.View> implements CartContract.Presenter {

    private BrinodexUseCase useCase;
    private Activity activity;

    @Inject
    public CartPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle args) {
        super.initialize(args);
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerItemListener getRecyclerItemListener() {
        return recyclerItemListener;
    }

    /**
     * Created once per presenter and handed through the adapter to every row, so all rows report
     * to this single instance.
     */
    private final RecyclerItemListener recyclerItemListener = new RecyclerItemListener() {
        @Override
        public void onItemSelected(int flatPosition) {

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

        @Override
        public void onItemProductChildSelected(Product product) {
            // The product's cId is passed as the product id, and its img_src as the logo link.
            getView().navigateToProductDetail(product.getcId(), product.getImg_src());
        }

        @Override
        public void onItemProductChildRemove(Product product) {
            // Products are matched by their cId string, not by object identity.
            String cId = product.getcId();
            List<CartGroup> groups = App.getInstance().cartList;
            if (ObjectUtil.isEmptyList(groups)) {
                return;
            }

            // Only the first match is removed. The method returns right after the removal, which
            // also keeps the indices i and j valid even though the lists have changed.
            for (int i = 0; i < groups.size(); i++) {
                CartGroup group = groups.get(i);
                List<Product> productList = group.getProductList();
                for (int j = 0; j < productList.size(); j++) {
                    Product cartProduct = productList.get(j);
                    if (cartProduct.getcId().equals(cId)) {
                        // Removes from App.getInstance().cartList directly. groups refers to that
                        // same list, so this is the change the activity reads back in
                        // updateAdapter.
                        App.getInstance().cartList.get(i).getProductList().remove(j);
                        // Drop the group once its last product is gone
                        if (ObjectUtil.isEmptyList(App.getInstance().cartList.get(i).getProductList())) {
                            App.getInstance().cartList.remove(i);
                        }
                        // For example, removing the only product of the only group empties the
                        // cart, and updateAdapter then shows the no-data text and the deal text.
                        getView().updateAdapter();
                        return;
                    }
                }
            }

        }

        @Override
        public void onItemHistoryChildSelected(History history) {

        }

        @Override
        public void onItemHistoryChildRemoved(History history) {

        }
    };
}
