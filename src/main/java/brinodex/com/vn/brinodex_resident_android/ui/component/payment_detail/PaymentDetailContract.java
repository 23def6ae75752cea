/*
 * Pairs the payment detail view, which shows a fee breakdown and a month header, with a presenter
 * that requests that breakdown using a parameter map.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail;

import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.PaymentNoticeDetailItem;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface PaymentDetailContract {
    interface View extends BaseView {

        void displayFeeDetail(PaymentNoticeDetailItem data);
        void displayMonth();

    }

    interface Presenter {
        void requestGetFeeDetail(Map<String, String> params);
    }
}
