/*
 * Pairs the two sides of the orders screen. View lists what the presenter may ask the screen to
 * do: toasts, list display, the rating, confirm and cancel dialogs, and tab state. Presenter lists
 * the loading, rating and status-change requests the screen makes. OrdersActivity implements View
 * and calls its presenter through these requests.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.app.Activity;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.History;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.RecyclerItemListener;

public interface OrdersContract {
    interface View extends BaseView {
        void showErrToast(int messageError);
        void showHistoryServices(List<History> historyList, boolean isCancelTab);
        void showRateDialog(History history);
        void setVisibilityOption(boolean isVisivility);
        void isSelectedView(TextView tvName, boolean isSelect);
        /**
         * The view shows only textMessage, and hands params, status and history back to
         * handleOnclick when the user confirms.
         */
        void showDialogConfirm(Map<String, String> params, String status, int textMessage, History history);
        void handleCancelOrder(final Map<String, String> params);
        void handleDisplayCancelService();
        void handleDisplayCompleteService();
        void displayFirstItem();
    }

    interface Presenter {
        void getOrderDetail();
        void getOrderDetail(String orderId);
        void ratingOrder(Map<String, String> params);
        void getExtra(Activity activity);
        void getWaitingService();
        void getCanceledService();
        void getCompletedService();
        RecyclerItemListener getRecyclerItemListener();
        void sendRequestChangeStatusOrder(final Map<String, String> params);
        void handleOnclick(Map<String, String> params, String status, History history);
    }
}
