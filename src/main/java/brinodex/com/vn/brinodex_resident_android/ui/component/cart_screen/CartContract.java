/*
 * Declares the two sides of the cart screen: the view operations the presenter calls back, such as
 * refreshing after a removal or opening product details, and the presenter's supplier of the row
 * click listener.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public interface CartContract {
    interface View extends BaseView {

        void displayCartList();

        void setupCardList();

        void updateAdapter();

        void navigateToProductDetail(String productId, String logoLink);

        void navigateToCartConfirmScreen();
    }

    interface Presenter {
        RecyclerItemListener getRecyclerItemListener();
    }
}
