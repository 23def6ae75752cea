/*
 * Connects PaymentSummaryActivity's view fields and click handling to a view tree. Most text
 * fields are looked up as optional and stay null if the layout lacks them. tvPayment, tvDetail and
 * llMonth are required, and their clicks go through a debouncing listener to the activity's
 * onClick. The three clicked views are kept so unbind can remove their listeners, and unbind
 * clears every bound field and may run only once.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class PaymentSummaryActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * This becomes null after unbind, which is how a second unbind is detected.
   */
  private PaymentSummaryActivity target;

  private View view7f0a0126;

  private View view7f0a0219;

  private View view7f0a01fd;

  @UiThread
  public PaymentSummaryActivity_ViewBinding(PaymentSummaryActivity target) {
    // The window's decor view is the root, so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentSummaryActivity_ViewBinding(final PaymentSummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookups return null instead of throwing when the id is missing from the layout.
    target.tv_management_fees = Utils.findOptionalViewAsType(source, R.id.tv_management_fees, "field 'tv_management_fees'", TextView.class);
    target.tv_water_fee = Utils.findOptionalViewAsType(source, R.id.tv_water_fee, "field 'tv_water_fee'", TextView.class);
    target.tv_electric_bill = Utils.findOptionalViewAsType(source, R.id.tv_electric_bill, "field 'tv_electric_bill'", TextView.class);
    target.tv_gas_charge = Utils.findOptionalViewAsType(source, R.id.tv_gas_charge, "field 'tv_gas_charge'", TextView.class);
    target.tv_parking_fee = Utils.findOptionalViewAsType(source, R.id.tv_parking_fee, "field 'tv_parking_fee'", TextView.class);
    target.tv_other_fees = Utils.findOptionalViewAsType(source, R.id.tv_other_fees, "field 'tv_other_fees'", TextView.class);
    target.tv_old_debts = Utils.findOptionalViewAsType(source, R.id.tv_old_debts, "field 'tv_old_debts'", TextView.class);
    target.tv_paid = Utils.findOptionalViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
    target.tv_total = Utils.findOptionalViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_bank = Utils.findOptionalViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_account_number = Utils.findOptionalViewAsType(source, R.id.tv_account_number, "field 'tv_account_number'", TextView.class);
    target.tv_account_name = Utils.findOptionalViewAsType(source, R.id.tv_account_name, "field 'tv_account_name'", TextView.class);
    // A required lookup throws if tvPayment is absent, and the description names onClick as the
    // member that needs it.
    view = Utils.findRequiredView(source, R.id.tvPayment, "method 'onClick'");
    target.tvPayment = Utils.castView(view, R.id.tvPayment, "field 'tvPayment'", TextView.class);
    view7f0a0219 = view;
    // ButterKnife's debouncing listener ignores a further click that arrives before the current
    // one has been handled, and otherwise forwards the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_month = Utils.findOptionalViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvDetail, "method 'onClick'");
    target.tvDetail = Utils.castView(view, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    view7f0a01fd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llMonth has no field on the activity and is bound only for its click, which opens the month
    // picker.
    view = Utils.findRequiredView(source, R.id.llMonth, "method 'onClick'");
    view7f0a0126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentSummaryActivity target = this.target;
    // A second unbind fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_management_fees = null;
    target.tv_water_fee = null;
    target.tv_electric_bill = null;
    target.tv_gas_charge = null;
    target.tv_parking_fee = null;
    target.tv_other_fees = null;
    target.tv_old_debts = null;
    target.tv_paid = null;
    target.tv_total = null;
    target.tv_bank = null;
    target.tv_account_number = null;
    target.tv_account_name = null;
    target.tvPayment = null;
    target.tv_month = null;
    target.tvDetail = null;

    // Listeners are detached so the views no longer reference this activity through them.
    view7f0a0219.setOnClickListener(null);
    view7f0a0219 = null;
    view7f0a01fd.setOnClickListener(null);
    view7f0a01fd = null;
    view7f0a0126.setOnClickListener(null);
    view7f0a0126 = null;

    // The superclass clears its own bindings last.
    super.unbind();
  }
}
