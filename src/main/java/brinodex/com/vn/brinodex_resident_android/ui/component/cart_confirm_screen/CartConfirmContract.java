/*
 * Defines the contract between the cart confirmation screen and its presenter. The view provides
 * navigation, list refresh, the date and time pickers and display of the ordering user's details.
 * The presenter supplies the list's item listener and submits the order with the form options and
 * the product list.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public interface CartConfirmContract {
    interface View extends BaseView {
        void navigateToWaitingServices();

        /**
         * Receives the product's cId and image source when its detail button is pressed.
         */
        void navigateToProductDetail(String cId, String img_src);

        void setupCardList();

        void updateAdapter();

        void displayDatePicker();

        void displayTimePicker();

        void displayInfoOfUserOrder(User currentUser);

        void displayCurrentDate();

        void displayCurrentTime();
    }

    interface Presenter {
        RecyclerItemListener getRecyclerItemListener();

        /**
         * Takes the form options as string pairs together with the products to order.
         */
        void orderProduct(Map<String, String> options, List<Product> productList);
    }
}
