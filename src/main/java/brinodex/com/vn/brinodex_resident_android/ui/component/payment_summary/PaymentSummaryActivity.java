/*
 * Shows a resident's monthly fee summary. On start the screen attaches itself to the presenter and
 * shows the current month, and the month picker asks the presenter for that month's payment
 * notice. The presenter answers through displayFees, which fills the fee fields, decides whether
 * the pay button shows, and derives a transaction reference and an amount. displayFees also stores
 * the FeesSummary that navigateToPaymentGatewayScreen later sends on as JSON. The login check runs
 * only when the stored user has an empty cId, and checkLoginResult sends the user to login when no
 * user comes back.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.StringRespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.FeesSummary;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail.PaymentDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway.PaymentGatewayActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.TimeUtils;

public class PaymentSummaryActivity extends BaseActivity implements PaymentSummaryContract.View {

    @Inject
    PaymentSummaryPresenter presenter;
    @BindView(R.id.tv_management_fees)
    @Nullable
    TextView tv_management_fees;
    @BindView(R.id.tv_water_fee)
    @Nullable
    TextView tv_water_fee;
    @BindView(R.id.tv_electric_bill)
    @Nullable
    TextView tv_electric_bill;
    @BindView(R.id.tv_gas_charge)
    @Nullable
    TextView tv_gas_charge;
    @BindView(R.id.tv_parking_fee)
    @Nullable
    TextView tv_parking_fee;
    @BindView(R.id.tv_other_fees)
    @Nullable
    TextView tv_other_fees;
    @BindView(R.id.tv_old_debts)
    @Nullable
    TextView tv_old_debts;
    @BindView(R.id.tv_paid)
    @Nullable
    TextView tv_paid;
    @BindView(R.id.tv_total)
    @Nullable
    TextView tv_total;
    @BindView(R.id.tv_bank)
    @Nullable
    TextView tv_bank;
    @BindView(R.id.tv_account_number)
    @Nullable
    TextView tv_account_number;
    @BindView(R.id.tv_account_name)
    @Nullable
    TextView tv_account_name;
    @BindView(R.id.tvPayment)
    @Nullable
    TextView tvPayment;
    @BindView(R.id.tv_month)
    @Nullable
    TextView tv_month;
    @BindView(R.id.tvDetail)
    @Nullable
    TextView tvDetail;
    String hourF, minuteF;
    /**
     * onStart stores this as Calendar.MONTH + 1, so January is 1 there, while the picker callback
     * stores monthOfYear as given.
     */
    private int month;
    private int year;
    int day, hour, minute;
    /**
     * This holds the last summary from displayFees. It stays null until then, and while it is null
     * a tap on the pay button does nothing.
     */
    private FeesSummary feesSummary;
    double amout;
    /**
     * vnp_TxnRef is the bill id followed by a yyyyMMddHHmm timestamp, and it is built in
     * displayFees.
     */
    String billId, vnp_TxnRef;
    int vnp_Amount;
    String url;

    @Override
    protected void initializeDagger() {
        App app = (App) getApplicationContext();
        app.getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = this.presenter;
        // The login check runs only when no cId is stored, so otherwise checkLoginResult is not
        // reached from here.
        if (TextUtils.isEmpty(App.getInstance().getUser_2().getcId())) presenter.checkLogin();
    }

    @Override
    public void checkLoginResult(User user, Throwable error) {
        super.checkLoginResult(user, error);

        // A non-null user counts as a valid session, so the presenter receives this activity. A
        // null user goes to login, with or without an error.
        if(user != null){
            presenter.getExtra(this);

        }else navigateToLoginActivity();
    }

    /**
     * Builds the same vnp_ map shape as the gateway presenter's getVnPayURL. The int amount
     * becomes text by joining it to a string, so 150000 becomes "150000".
     */
    private void getUrl(String id, int amount){
        HashMap<String, String> postParam = new HashMap<>();
        postParam.put("vnp_TxnRef", id);
        postParam.put("vnp_Amount", ""+amount);
        presenter.getUrl(postParam);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_summary;
    }

    @OnClick({R.id.tvPayment,R.id.tvDetail,R.id.llMonth})
    @Override
    public void onClick(View v) {
        // tvDetail opens details only with an internet connection. tvPayment navigates without
        // that check and relies on feesSummary being loaded.
        switch (v.getId()) {
            case R.id.tvPayment:
                navigateToPaymentGatewayScreen();
                break;
            case R.id.tvDetail:
                if(isInternetConnected()) navigateToPaymentDetailScreen();
                break;
            case R.id.llMonth:
                TimeUtils.createDialogWithoutDateField(
                        PaymentSummaryActivity.this, month, year, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
                                year = selectedYear;
                                month = monthOfYear;
                                // The label is a zero-padded month, a slash, then a four-digit
                                // year, so month 7 shows as "07" before the slash.
                                tv_month.setText(String.format("%02d/%04d", month, year));
                                try{

                                    User user = App.getInstance().getUser_2();
                                    if(user!=null) {
                                        // The request date is the first of the chosen month as
                                        // MM-01-YYYY. Any exception here is caught and ignored.
                                        presenter.getPaymentNotice(user.getBuilding_id(),user.getApartment(),
                                                String.format("%02d-01-%04d", month, year));
                                    }
                                }catch (Exception e){

                                }
                            }
                        });
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // setView runs on every onStart, so the presenter points at this instance again each time
        // the screen starts.
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
        // Month and year are reset to today on each start, so a month picked earlier is not kept
        // once onStart runs again.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DATE);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        tv_month.setText(String.format("%02d/%04d", month, year));
    }

    @Override
    public void displayFees(FeesSummary feesSummary) {
        this.feesSummary = feesSummary;
        tv_management_fees.setText(CommonUtils.formatMoneyDecimal(feesSummary.getManagement_fees()));
        tv_water_fee.setText(CommonUtils.formatMoneyDecimal(feesSummary.getWater_fee()));
        tv_electric_bill.setText(CommonUtils.formatMoneyDecimal(feesSummary.getElectric_bill()));
        tv_gas_charge.setText(CommonUtils.formatMoneyDecimal(feesSummary.getGas_charge()));
        tv_parking_fee.setText(CommonUtils.formatMoneyDecimal(feesSummary.getParking_fee()));
        tv_other_fees.setText(CommonUtils.formatMoneyDecimal(feesSummary.getOther_fees()));
        tv_old_debts.setText(CommonUtils.formatMoneyDecimal(feesSummary.getOld_debts()));
        tv_paid.setText(CommonUtils.formatMoneyDecimal(feesSummary.getPaid()));
        tv_total.setText(CommonUtils.formatMoneyDecimal(feesSummary.getTotal()));
        Calendar calendar = Calendar.getInstance();
        int actualYear = calendar.get(Calendar.YEAR);
        int actualMonth = calendar.get(Calendar.MONTH) + 1;
        // The pay button shows only when the month status flag is true and the total is above
        // zero, so a zero total hides it.
        if(feesSummary.isStatus_Thang() && feesSummary.getTotal()>0)tvPayment.setVisibility(View.VISIBLE);
        else tvPayment.setVisibility(View.GONE);

        tv_bank.setText(feesSummary.getBank());
        tv_account_name.setText(feesSummary.getAccount_name());
        tv_account_number.setText(feesSummary.getAccount_number());

        // The total is cast to int for vnp_Amount, which drops any fraction, so 150000.75 becomes
        // 150000.
        amout = feesSummary.getTotal();
        billId = feesSummary.getBill_id();
        // Locale.US keeps the timestamp digits ASCII. A bill id "B1" at 14:05 gets a reference of
        // "B1", then the yyyyMMdd date, then "1405".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
        Date now = new Date();
        String time = formatter.format(now);
        vnp_TxnRef = billId + time;
        vnp_Amount = (int) amout;
    }

    @Override
    public void navigateToPaymentDetailScreen() {
        Intent intent = new Intent(this, PaymentDetailActivity.class);
        // Passes the shown MM/YYYY text as well as the numeric month and year.
        intent.putExtra("PARAM_EXTRA_DATE", tv_month.getText().toString());
        intent.putExtra("PARAM_EXTRA_MONTH", month);
        intent.putExtra("PARAM_EXTRA_YEAR", year);
        startActivity(intent);
    }

    @Override
    public void navigateToPaymentGatewayScreen() {
        // Does nothing before displayFees has run. After that, the whole summary travels as JSON
        // under BUNDLE_PAYMENT_SUMMARY.
        if(feesSummary!=null) {
            Intent intent = new Intent(this, PaymentGatewayActivity.class);
            intent.putExtra("BUNDLE_PAYMENT_SUMMARY",feesSummary.toJsonString());
            startActivity(intent);
        }
    }

    @Override
    public void getUrl(StringRespond info) {
        // A null response is ignored. Otherwise the trimmed URL is kept both in this activity and
        // on the App instance.
        if(info != null) {
            url = info.getData().trim();
            App.getInstance().url = url;
        }
    }
}
