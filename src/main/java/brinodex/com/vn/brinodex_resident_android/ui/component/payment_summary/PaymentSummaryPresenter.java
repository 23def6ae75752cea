/*
 * Loads the fee summary for the current month when the payment summary screen starts, and fetches
 * a URL on request, handing each result to the view. getExtra takes the screen's activity,
 * resolves a building id from the intent or the logged-in user, works out the current month, and
 * then calls getPaymentNotice. getPaymentNotice packs building, apartment and month into a string
 * map for the use case and passes non-null data to displayFees only on status 200. getUrl wraps
 * its request in a progress dialog that both callbacks dismiss.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.StringRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Category;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.FeesSummary;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.L;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class PaymentSummaryPresenter extends Presenter<PaymentSummaryContract.View> implements PaymentSummaryContract.Presenter {
    /**
     * Kept alongside the copy passed to the base class; both network calls in this presenter go
     * through it.
     */
    private BrinodexUseCase useCase;
    private App app;
    private SharedPreferences sharedPreferences;
    private Activity activity;
    private List<Category> categoryList = new ArrayList<>();
    private int year;
    private int month;
    private String year_month;

    @Inject
    public PaymentSummaryPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        super.initialize(savedInstanceState);

    }


    @Override
    public void getExtra(Activity activity) {
        // Stores the activity, its application context cast to App, and that App's setting
        // preferences for this presenter instance.
        this.activity = activity;
        app = (App) activity.getApplicationContext();
        sharedPreferences = app.getSettingPreference();
        Intent intent = activity.getIntent();
        // May be null or empty when the caller passed no building id.
        String buildingId = intent.getStringExtra("PARAM_EXTRA_NID");
        // Fall back to the logged-in user's building when no id was passed
        if (ObjectUtil.isEmptyStr(buildingId) && App.getInstance().getUser_2() != null) {
            buildingId = App.getInstance().getUser_2().getBuilding_id();
        }
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so adding one gives 1 to 12; March comes back as 2 and
        // is stored as 3.
        month = calendar.get(Calendar.MONTH) + 1;
        // Month padded to two digits and year to four, joined by a slash.
        year_month = String.format("%02d/%04d", month, year);
        User user = App.getInstance().getUser_2();
        // Without a logged-in user or a resolved building id no request is made, so displayFees is
        // never called.
        if (user != null && !ObjectUtil.isEmptyStr(buildingId)) {
            // Asks for the first day of the current month as MM-01-YYYY; month 3 becomes "03-01-"
            // followed by the four-digit year.
            getPaymentNotice(buildingId, user.getApartment(), String.format("%02d-01-%04d", month, year));
        }
    }

    @Override
    public void getPaymentNotice(String buildingId, String apartment, String month) {
        Map<String, String> map = new HashMap<>();
        // String.valueOf turns a null building id into the text "null" rather than leaving the
        // value null.
        map.put("building_id", String.valueOf(buildingId));
        map.put("apartment", apartment);
        map.put("month", month);
        useCase.getPaymentNotice(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                // Covers the cast to FeesSummaryRespond and the view call, so a wrong response
                // type or a view error is logged instead of thrown.
                try {
                    // Any other status is dropped without telling the view.
                    if (respond.getStatus() == 200) {
                        if (((FeesSummary.FeesSummaryRespond) respond).getData() != null) {
                            getView().displayFees(((FeesSummary.FeesSummaryRespond) respond).getData());
                        }
                    }
                } catch (Exception e) {
                    // Sends the caught exception through this callback's own onFail, so it is only
                    // logged, like a network failure.
                    onFail(e);
                }

            }

            @Override
            public void onFail(Throwable throwable) {
                L.printStackTrace(throwable);
            }
        });
    }

    @Override
    public void getUrl(Map<String, String> map) {
        // The dialog is shown before the request, and both onSuccess and onFail dismiss it, so it
        // does not stay open.
        getView().showDialog();
        useCase.getUrl(map, new BaseCallback() {
            @Override
            public void onSuccess(ERespond respond) {
                getView().dismissDialog();
                // The response reaches the view only on status 200; the "Success" log line is
                // written whatever the status.
                if (respond.getStatus() == 200) {
                    // The cast expects this call to return a StringRespond; any other type throws
                    // here.
                    getView().getUrl((StringRespond) respond);
                }
                Log.i("getUrl", "Success");
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                Log.i("getUrl", "ERoR " + throwable.toString());
            }
        });
    }
}
