/*
 * Loads one month's fee detail for the user held by App. getExtra builds the request parameters
 * from the activity's intent and that user, and requestGetFeeDetail sends them through
 * BrinodexUseCase and passes any non-null result to the view. The view must be attached before
 * getExtra runs, because the request shows a dialog at once.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.PaymentNoticeDetailItem;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class PaymentDetailPresenter extends Presenter<PaymentDetailContract.View> implements PaymentDetailContract.Presenter {
    private final BrinodexUseCase useCase;
    private App app;

    private Activity activity;

    @Inject
    public PaymentDetailPresenter(BrinodexUseCase brinodexUseCase) {
        super(brinodexUseCase);
        useCase = brinodexUseCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getExtra(Activity activity) {
        // The activity is stored before the null check, so a null argument also clears the stored
        // reference.
        this.activity = activity;
        if (ObjectUtil.isNull(activity)) {
            return;
        }
        Intent intent = activity.getIntent();
        Calendar instance = Calendar.getInstance();
        int currentYear = instance.get(Calendar.YEAR);
        // The fallback is the current month, counted from 1 as the intent's value is
        // (Calendar.MONTH counts from 0).
        int month = intent.getIntExtra("PARAM_EXTRA_MONTH", instance.get(Calendar.MONTH) + 1);
        int year = intent.getIntExtra("PARAM_EXTRA_YEAR", currentYear);
        Map<String, String> map = new HashMap<>();
        // The month key is a two-digit month, a fixed 01 and a four-digit year joined by dashes,
        // so month 7 becomes "07-01-" followed by the zero-padded year.
        map.put("month", String.format("%02d-01-%04d",
                month, year));
        // building_id and apartment come from App.getInstance().getUser_2(), which must be set
        // before this screen opens.
        map.put("building_id", App.getInstance().getUser_2().getBuilding_id());
        map.put("apartment", App.getInstance().getUser_2().getApartment());

        requestGetFeeDetail(map);
    }


    @Override
    public void requestGetFeeDetail(Map<String, String> params) {
        // The dialog opened here is dismissed first thing in both callbacks, before any response
        // checks, so it closes even when nothing is displayed.
        getView().showDialog();
        useCase.requestGetFeeDetail(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                if (ObjectUtil.isNull(respond)) return;
                if (!ObjectUtil.isNull(respond)) {
                    // On this path the use case must deliver a PaymentNoticeDetailRespond, because
                    // respond is cast to it; a null data item leaves the view unchanged.
                    PaymentNoticeDetailItem.PaymentNoticeDetailRespond data = (PaymentNoticeDetailItem.PaymentNoticeDetailRespond) respond;
                    PaymentNoticeDetailItem item = data.getData();
                    if (ObjectUtil.isNull(item)) {
                        return;
                    }
                    getView().displayFeeDetail(item);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                // A failure only closes the dialog; no error is shown to the user.
                getView().dismissDialog();

            }
        });
    }
}
