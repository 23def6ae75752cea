/*
 * Shows the fee breakdown of a payment notice for one month. At start-up the presenter reads the
 * month and year from the launching intent and requests the fee detail, while displayMonth puts
 * the intent's date text into the header. When the request succeeds the presenter calls
 * displayFeeDetail, which fills the summary amounts and inflates one row per fee item into the
 * llFeeWalter, llFeeElectric, llFeeGas and llFeePark containers. Every view field is bound as
 * optional, so a view the layout lacks stays null and is skipped by the null checks.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.FeeDetailItem;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.PaymentNoticeDetailItem;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class PaymentDetailActivity extends BaseActivity implements PaymentDetailContract.View {
    /**
     * Set by PaymentDetailActivity_MembersInjector when initializeDagger runs; until then the
     * field is null.
     */
    @Inject
    PaymentDetailPresenter presenter;
    @Nullable
    @BindView(R.id.tv_other_fees)
    TextView tv_other_fees;
    @Nullable
    @BindView(R.id.tv_old_debts)
    TextView tv_old_debts;
    @Nullable
    @BindView(R.id.tv_month)
    TextView tv_month;
    @Nullable
    @BindView(R.id.tv_paid)
    TextView tv_paid;
    @Nullable
    @BindView(R.id.tv_total)
    TextView tv_total;
    @Nullable
    @BindView(R.id.tv_management_fees)
    TextView tv_management_fees;

    @Nullable
    @BindView(R.id.llFeeElectric)
    LinearLayout llFeeElectric;

    @Nullable
    @BindView(R.id.llFeeGas)
    LinearLayout llFeeGas;

    @Nullable
    @BindView(R.id.llFeePark)
    LinearLayout llFeePark;

    @Nullable
    @BindView(R.id.llFeeWalter)
    LinearLayout llFeeWalter;

    private App app;

    @Override
    protected void initializeDagger() {
        app = (App) getApplicationContext();
        // This injection has to run before initializePresenter, which reads the presenter field it
        // sets.
        app.getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Hands the presenter to the base class, then attaches this view before getExtra, because
        // getExtra starts the request and requestGetFeeDetail calls getView().showDialog() at
        // once.
        super.presenter = this.presenter;
        this.presenter.setView(this);
        this.presenter.getExtra(this);
        // displayMonth reads the PARAM_EXTRA_DATE string straight from the intent, apart from the
        // month and year ints the presenter uses to build the request.
        displayMonth();
        CommonUtils.hideKeyboard(this);
    }

    @OnClick({})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void showErrToast(int err_code) {
        // The error code goes to CommonUtils.showAppToast with this activity as the context.
        CommonUtils.showAppToast(PaymentDetailActivity.this, err_code);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_detail;
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The presenter calls this only after a successful response whose data item is non-null. Rows
     * are added after the containers' existing children, so each call appends one more full set of
     * rows.
     */
    @Override
    public void displayFeeDetail(PaymentNoticeDetailItem data) {
        Double phikhac = data.getPhikhac();
        Double nocu = data.getNocu();
        Double datra = data.getDatra();
        Double tongcong = data.getTongcong();
        Double phiquanly = data.getPhiquanly();

        // Each summary amount is formatted through CommonUtils.getFormatNumber and written only
        // when its text view is bound: phikhac to tv_other_fees, nocu to tv_old_debts, datra to
        // tv_paid, tongcong to tv_total and phiquanly to tv_management_fees.
        if (!ObjectUtil.isNull(tv_other_fees))
            tv_other_fees.setText(CommonUtils.getFormatNumber(phikhac));
        if (!ObjectUtil.isNull(tv_old_debts))
            tv_old_debts.setText(CommonUtils.getFormatNumber(nocu));
        if (!ObjectUtil.isNull(tv_paid))
            tv_paid.setText(CommonUtils.getFormatNumber(datra));
        if (!ObjectUtil.isNull(tv_total))
            tv_total.setText(CommonUtils.getFormatNumber(tongcong));
        if (!ObjectUtil.isNull(tv_management_fees))
            tv_management_fees.setText(CommonUtils.getFormatNumber(phiquanly));

        // The four lists below are iterated directly, so each getter must return a list, possibly
        // empty; an empty list adds no rows to its container.
        LayoutInflater inflater = getLayoutInflater();
        List<FeeDetailItem> listWalter = data.getPhinuoc();
        List<FeeDetailItem> listElectric = data.getPhidien();
        List<FeeDetailItem> listGas = data.getPhigas();
        List<FeeDetailItem> listPark = data.getPhixe();

        // One value_row_layout row is inflated per FeeDetailItem, in list order.
        for (int i = 0; i < listWalter.size(); i++) {
            FeeDetailItem item = listWalter.get(i);
            // Passing the container as parent with attachToRoot false gives the row the
            // container's layout params without attaching it; addView at the end of the loop
            // attaches it.
            View view = inflater.inflate(R.layout.value_row_layout, llFeeWalter, false);
            TextView tvNewValue = view.findViewById(R.id.tvNewValue);
            TextView tvOldValue = view.findViewById(R.id.tvOldValue);
            TextView tvUsedValue = view.findViewById(R.id.tvUsedValue);
            TextView tvMoney = view.findViewById(R.id.tvMoney);
            // For meter rows, chisomoi fills tvNewValue, chisocu fills tvOldValue, sotieuthu fills
            // tvUsedValue and tien fills tvMoney, each one formatted and skipped when the row
            // layout lacks that view.
            Double chisomoi = item.getChisomoi();
            Double chisocu = item.getChisocu();
            Double sotieuthu = item.getSotieuthu();
            Double tien = item.getTien();
            if (!ObjectUtil.isNull(tvNewValue))
                tvNewValue.setText(CommonUtils.getFormatNumber(chisomoi));
            if (!ObjectUtil.isNull(tvOldValue))
                tvOldValue.setText(CommonUtils.getFormatNumber(chisocu));
            if (!ObjectUtil.isNull(tvUsedValue))
                tvUsedValue.setText(CommonUtils.getFormatNumber(sotieuthu));
            if (!ObjectUtil.isNull(tvMoney))
                tvMoney.setText(CommonUtils.getFormatNumber(tien));
            llFeeWalter.addView(view);
        }

        // Same row filling as the llFeeWalter loop, this time for listElectric into llFeeElectric.
        for (int i = 0; i < listElectric.size(); i++) {
            FeeDetailItem item = listElectric.get(i);
            View view = inflater.inflate(R.layout.value_row_layout, llFeeElectric, false);
            TextView tvNewValue = view.findViewById(R.id.tvNewValue);
            TextView tvOldValue = view.findViewById(R.id.tvOldValue);
            TextView tvUsedValue = view.findViewById(R.id.tvUsedValue);
            TextView tvMoney = view.findViewById(R.id.tvMoney);
            Double chisomoi = item.getChisomoi();
            Double chisocu = item.getChisocu();
            Double sotieuthu = item.getSotieuthu();
            Double tien = item.getTien();
            if (!ObjectUtil.isNull(tvNewValue))
                tvNewValue.setText(CommonUtils.getFormatNumber(chisomoi));
            if (!ObjectUtil.isNull(tvOldValue))
                tvOldValue.setText(CommonUtils.getFormatNumber(chisocu));
            if (!ObjectUtil.isNull(tvUsedValue))
                tvUsedValue.setText(CommonUtils.getFormatNumber(sotieuthu));
            if (!ObjectUtil.isNull(tvMoney))
                tvMoney.setText(CommonUtils.getFormatNumber(tien));
            llFeeElectric.addView(view);
        }

        // Same row filling again, for listGas into llFeeGas.
        for (int i = 0; i < listGas.size(); i++) {
            FeeDetailItem item = listGas.get(i);
            View view = inflater.inflate(R.layout.value_row_layout, llFeeGas, false);
            TextView tvNewValue = view.findViewById(R.id.tvNewValue);
            TextView tvOldValue = view.findViewById(R.id.tvOldValue);
            TextView tvUsedValue = view.findViewById(R.id.tvUsedValue);
            TextView tvMoney = view.findViewById(R.id.tvMoney);
            Double chisomoi = item.getChisomoi();
            Double chisocu = item.getChisocu();
            Double sotieuthu = item.getSotieuthu();
            Double tien = item.getTien();
            if (!ObjectUtil.isNull(tvNewValue))
                tvNewValue.setText(CommonUtils.getFormatNumber(chisomoi));
            if (!ObjectUtil.isNull(tvOldValue))
                tvOldValue.setText(CommonUtils.getFormatNumber(chisocu));
            if (!ObjectUtil.isNull(tvUsedValue))
                tvUsedValue.setText(CommonUtils.getFormatNumber(sotieuthu));
            if (!ObjectUtil.isNull(tvMoney))
                tvMoney.setText(CommonUtils.getFormatNumber(tien));
            llFeeGas.addView(view);
        }

        // Parking rows reuse value_row_layout with different columns: tvOldValue shows the text
        // loaixe, tvNewValue is blanked, tvUsedValue shows the formatted count soluong and tvMoney
        // the formatted amount tien.
        for (int i = 0; i < listPark.size(); i++) {
            FeeDetailItem item = listPark.get(i);
            View view = inflater.inflate(R.layout.value_row_layout, llFeePark, false);
            TextView tvNewValue = view.findViewById(R.id.tvNewValue);
            TextView tvOldValue = view.findViewById(R.id.tvOldValue);
            TextView tvUsedValue = view.findViewById(R.id.tvUsedValue);
            TextView tvMoney = view.findViewById(R.id.tvMoney);
            String loaixe = item.getLoaixe();
            Double soluong = item.getSoluong();
            Double tien = item.getTien();
            if (!ObjectUtil.isNull(tvOldValue))
                tvOldValue.setText(loaixe);
            if (!ObjectUtil.isNull(tvNewValue))
                tvNewValue.setText("");
            if (!ObjectUtil.isNull(tvUsedValue))
                tvUsedValue.setText(CommonUtils.getFormatNumber(soluong));
            if (!ObjectUtil.isNull(tvMoney))
                tvMoney.setText(CommonUtils.getFormatNumber(tien));
            llFeePark.addView(view);
        }
    }

    @Override
    public void displayMonth() {
        // The date string is shown as passed; a missing extra yields null, which setText displays
        // as empty text.
        String date = getIntent().getStringExtra("PARAM_EXTRA_DATE");
        tv_month.setText(date);
    }
}
