/*
 * Connects the confirmation screen to BrinodexUseCase. getExtra must run first: it stores the
 * activity and app, which later calls use for connectivity checks, toasts and the fallback user,
 * and it passes the intent to the view. getLastestOrder looks up the latest order to prefill
 * contact details and falls back to the app's user. orderProduct checks connectivity, shows a
 * dialog, sends the order and then either navigates or shows an error.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Order;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Product;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class ConfirmOrderPresenter extends Presenter<ConfirmOrderContract.View> implements ConfirmOrderContract.Presenter {
    private final BrinodexUseCase useCase;
    /**
     * Set in getExtra; orderProduct needs it for the connectivity check and toasts.
     */
    private Activity activity;
    private App app;

    @Inject
    public ConfirmOrderPresenter(BrinodexUseCase useCase){
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle data) {
        super.initialize(data);
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        app = (App)activity.getApplicationContext();
        Intent intent = activity.getIntent();
        // Without an intent the view is never asked to display anything.
        if (intent == null) {
            return;
        }
        getView().displayInfoOrder(intent);
    }

    @Override
    public void getLastestOrder() {
        // Sent with no parameters.
        HashMap<String, String> params = new HashMap<>();
        useCase.lastest_orders(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // A null response, missing data or a failure all fall back to the app's stored
                // user.
                if (ObjectUtil.isNull(respond)) {
                    getView().displayInfoOfUserOrder(app.getUser_2());
                    return;
                }
                // Assumes the response is an OrderRespond; any other type would throw on this
                // cast.
                Order lastest = ((Order.OrderRespond) respond).getData();
                if (lastest == null) {
                    getView().displayInfoOfUserOrder(app.getUser_2());
                    return;
                }
                // Only name, address and phone are copied from the last order into a new User for
                // prefilling.
                User u = new User();
                u.setName(lastest.getPerson_name());
                u.setAddress(lastest.getAddress());
                u.setPhone(lastest.getPhone());
                getView().displayInfoOfUserOrder(u);
            }

            @Override
            public void onFail(Throwable error) {
                getView().displayInfoOfUserOrder(app.getUser_2());
            }
        });
    }

    @Override
    public void orderProduct(Map<String, String> params, List<Product> datas) {
        // When offline it returns before the dialog is shown, so no dialog is left open.
        if (!NetworkUtils.isConnected(activity)) {
            CommonUtils.showAppToast(activity, R.string.err_no_connected);
            return;
        }
        // Both callbacks dismiss this dialog before doing anything else.
        getView().showDialog();

        useCase.order_multi_product(params, datas, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                // Any successful callback counts as placed, whatever the response holds.
                getView().navigateToWaitingServices();
            }

            @Override
            public void onFail(Throwable error) {
                getView().dismissDialog();
                CommonUtils.showAppToast(activity, R.string.err_order_failed);
            }
        });
    }
}
