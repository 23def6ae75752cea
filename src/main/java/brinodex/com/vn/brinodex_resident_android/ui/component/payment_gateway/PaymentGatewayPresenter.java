/*
 * Drives the payment gateway screen. Each request method opens the view's loading dialog, passes a
 * parameter map to BrinodexUseCase, and on success hands a payment URL or deep link to the view,
 * or just closes the dialog. getBidvURL and getVnPayURL build their map from a payer id and an
 * amount, and the other requests take a ready map from the caller. A view must be attached before
 * any request, because every method calls getView() at once and again inside its callbacks.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.StringRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.RenreRenInfo;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.MomoInfo;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class PaymentGatewayPresenter extends Presenter<PaymentGatewayContract.View> implements PaymentGatewayContract.Presenter {

    /**
     * The same instance is passed to super, and it is kept here so the callbacks below can call
     * the use case's payment methods directly.
     */
    private final BrinodexUseCase useCase;
    private Activity activity;
    private App app;

    @Inject
    public PaymentGatewayPresenter(BrinodexUseCase brinodexUseCase) {
        super(brinodexUseCase);
        useCase = brinodexUseCase;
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
    public void getBidvURL(String id, double amount) {
        // The dialog opens before the request and is closed in both onSuccess and onFail.
        getView().showDialog();
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("Payer_Id", id);
        // The amount is sent as the text of a double, so 150000 goes out as "150000.0".
        postParam.put("Amount", String.valueOf(amount));
        useCase.getBidvUrl(postParam, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // Only status 200 passes the URL on, reading the body as a StringRespond. Any
                // other status just closes the dialog.
                if (respond.getStatus() == 200) {
                    getView().displayPaymentURL(((StringRespond)respond).getData());
                }
                getView().dismissDialog();
            }

            // A failure closes the dialog and nothing more, so no error reaches the view.
            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendRequestGetDeepLinkMomo(Map<String, String> postParam) {
        getView().showDialog();
        useCase.sendRequestGetDeepLinkMomo(postParam, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (respond.getStatus() == 200) {
                    // On 200 the response is read as a MomoRespond, and only its deeplink field
                    // reaches the view.
                    MomoInfo info = ((MomoInfo.MomoRespond) respond).getData();
                    getView().openMomo(info.getDeeplink());
                }
                getView().dismissDialog();
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendRequestGetDeepLinkSmartPay(Map<String, String> postParam) {
        getView().showDialog();
        useCase.sendRequestGetDeepLinkSmartPay(postParam, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (respond.getStatus() == 200) {
                    // Here the response's string data is itself the link handed to openSmartPay.
                    StringRespond info = ((StringRespond) respond);
                    getView().openSmartPay(info.getData());
                }
                getView().dismissDialog();
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void sendRequestGeLandingLink(Map<String, String> postParam) {
        getView().showDialog();
        useCase.sendRequestGeLandingLink(postParam, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // Unlike the other calls, this one dismisses the dialog first and does not check
                // the status. The page opens only when respond and its data are non-null and the
                // URL is non-empty.
                getView().dismissDialog();
                if (!ObjectUtil.isNull(respond) && !ObjectUtil.isNull(((RenreRenInfo.RenreRenRespond) respond).getData())) {
                    String url = ((RenreRenInfo.RenreRenRespond) respond).getData().getUrl();
                    if (!ObjectUtil.isEmptyStr(url)) {
                        getView().openRenreRen(url);
                    }
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }

    @Override
    public void getVnPayURL(String id, long amount) {
        getView().showDialog();
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("vnp_TxnRef", id);
        // Unlike getBidvURL, the amount is a long joined to a string, so 150000 goes out as
        // "150000" with no decimal part.
        postParam.put("vnp_Amount", "" + amount);
        // This uses the use case's generic getUrl with the vnp_ keys, the same map shape that
        // PaymentSummaryActivity.getUrl builds.
        useCase.getUrl(postParam, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                if (respond.getStatus() == 200) {
                    getView().displayPaymentURL(((StringRespond)respond).getData());
                }
                getView().dismissDialog();
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
            }
        });
    }
}
