package brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway;

import java.util.Map;

import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;

/**
 * MVP contract for the payment gateway screen: the activity implements View, and
 * PaymentGatewayPresenter implements Presenter to ask the server for each way's link.
 */
public interface PaymentGatewayContract {
    interface View extends BaseView {
        void displayPaymentURL(String url);

        void openMomo(String deeplink);

        void openSmartPay(String deeplink);

        void openRenreRen(String landingUrl);
    }

    interface Presenter {
        void getVnPayURL(String id, long amount);

        void getBidvURL(String id, double amount);

        void sendRequestGetDeepLinkMomo(Map<String, String> postParam);

        void sendRequestGetDeepLinkSmartPay(Map<String, String> postParam);

        void sendRequestGeLandingLink(Map<String, String> postParam);
    }
}
