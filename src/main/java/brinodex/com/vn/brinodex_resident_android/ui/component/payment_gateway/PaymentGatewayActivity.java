/*
 * Reads the bill as JSON from the starting intent and prints its id, customer code and formatted
 * total. Each button sends the bill id and whole-unit amount to the presenter in the shape its
 * gateway needs. The presenter answers through the view callbacks below: a URL opened in
 * WebViewActivity, a deeplink handed to the system, or a landing URL passed to the RenreRen SDK,
 * whose outcome returns in onActivityResult.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.renreren.sdk.v2.RenreRenSdk;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.EObject;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.FeesSummary;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.web_view.WebViewActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ParamsConstants;

/**
 * Shows the month's bill handed over by PaymentSummaryActivity as BUNDLE_PAYMENT_SUMMARY and
 * offers one control for each way to pay it.
 */
public class PaymentGatewayActivity extends BaseActivity implements PaymentGatewayContract.View {

    /**
     * The request code RenreRenSdk uses by default; its result comes back in onActivityResult.
     */
    private static final int REQUEST_RENREREN = 43981;

    @Nullable @BindView(R.id.tvBill)
    TextView tvBill;

    /**
     * Hides BaseActivity.presenter; initializePresenter copies it up.
     */
    @Inject
    PaymentGatewayPresenter presenter;

    /**
     * Set once during onCreate and read by every button, so clicks rely on the intent's bill
     * having been parsed.
     */
    private FeesSummary feesSummary;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        // The intent must carry the summary as JSON under this key, because the next line
        // dereferences the result directly.
        feesSummary = (FeesSummary) EObject.fromJson(getIntent().getStringExtra("BUNDLE_PAYMENT_SUMMARY"), FeesSummary.class);
        tvBill.setText(getString(R.string.pg_bill, feesSummary.getBill_id(), feesSummary.getMaKH(),
                CommonUtils.formatMoneyDecimal(feesSummary.getTotal())));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_gateway;
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        // Runs after the base wiring has already made imgBack go back; this only makes the icon
        // visible.
        showBackIcon(true);
    }

    @OnClick({R.id.btnVnPay, R.id.btnBidv, R.id.btnMomo, R.id.btnSmartPay, R.id.btnRenreRen})
    @Override
    public void onClick(View view) {
        String billId = feesSummary.getBill_id();
        // Whole units: the fraction of the total is dropped, as PaymentSummaryActivity does.
        long amount = (long) feesSummary.getTotal();
        Map<String, String> params = new HashMap<>();
        // For example, a total of 150000.75 gives amount 150000 and the AMOUNT param "150000".
        params.put(ParamsConstants.AMOUNT, "" + amount);
        switch (view.getId()) {
            case R.id.btnVnPay:
                // The reference is the bill id followed by a 12-digit minute timestamp.
                String time = new SimpleDateFormat("yyyyMMddHHmm", Locale.US).format(new Date());
                presenter.getVnPayURL(billId + time, amount);
                break;
            case R.id.btnBidv:
                // BIDV gets the raw total with its fraction, unlike the other gateways.
                presenter.getBidvURL(billId, feesSummary.getTotal());
                break;
            case R.id.btnMomo:
                // Appending the current milliseconds gives each tap a different request id, even
                // for the same bill.
                params.put(ParamsConstants.REQUEST_ID, billId + System.currentTimeMillis());
                params.put(ParamsConstants.MOMO_ORDER_ID, billId);
                // The order description sent to MoMo is the exact bill text shown on screen.
                params.put(ParamsConstants.ORDER_INFO, tvBill.getText().toString());
                presenter.sendRequestGetDeepLinkMomo(params);
                break;
            case R.id.btnSmartPay:
                params.put(ParamsConstants.SMARTPAY_ORDER_ID, billId);
                presenter.sendRequestGetDeepLinkSmartPay(params);
                break;
            case R.id.btnRenreRen:
                params.put(ParamsConstants.AIR_ORDER_ID, billId);
                presenter.sendRequestGeLandingLink(params);
                break;
        }
    }

    @Override
    public void displayPaymentURL(String url) {
        // Opened in the app's own web view rather than in an external browser.
        startActivity(WebViewActivity.getStartIntent(this, url));
    }

    @Override
    public void openMomo(String deeplink) {
        openLink(deeplink);
    }

    @Override
    public void openSmartPay(String deeplink) {
        openLink(deeplink);
    }

    /**
     * Hands the link to whichever app handles it; without one, says so.
     */
    private void openLink(String link) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        } catch (ActivityNotFoundException e) {
            showErrToast(R.string.pg_no_app);
        }
    }

    @Override
    public void openRenreRen(String landingUrl) {
        RenreRenSdk.makePaymentInRenreRen(this, landingUrl, REQUEST_RENREREN);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RenreRen results are handled here, and the SDK's error description is shown in an
        // alert whatever the outcome.
        if (requestCode == REQUEST_RENREREN) {
            showAlertMessage(RenreRenSdk.parsePaymentResult(requestCode, resultCode, data).getErrorDescription());
        }
    }
}
