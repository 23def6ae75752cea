/*
 * Pairs the payment summary screen with its presenter. The presenter fetches a month's payment
 * notice and a payment URL, and answers through displayFees and getUrl on the view.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary;

import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.data.remote.base.StringRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.FeesSummary;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

public interface PaymentSummaryContract {

  interface View extends BaseView {
    void displayFees(FeesSummary feesSummary);

    void navigateToPaymentDetailScreen();

    void getUrl(StringRespond info);

    void navigateToPaymentGatewayScreen();
  }

  interface Presenter {

    /**
     * The activity passes the date as the first of the month in MM-01-YYYY form.
     */
    void getPaymentNotice(String building_id,String apartment, String date);
    void getUrl(Map<String, String> postParam);
  }
}
