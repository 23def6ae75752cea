/*
 * Defines the two sides of the order confirmation screen: the operations the activity asks of the
 * presenter and the callbacks the presenter uses to update the activity.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order;

import android.content.Intent;

import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface ConfirmOrderContract {
    interface Presenter {
        void getLastestOrder();
        /**
         * datas holds the products to order, each already carrying its quantity, id and
         * distributor.
         */
        void orderProduct(Map<String, String> params, List<Product> datas);
    }

    interface View extends BaseView {
        void navigateToWaitingServices();

        @Override
        void showErrToast(int msg_id);

        /**
         * Receives the raw launching intent, and the view reads the extras itself.
         */
        void displayInfoOrder(Intent intent);

        void displayInfoOfUserOrder(User user);
    }
}
