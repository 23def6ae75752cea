/*
 * Binds and clears the view fields of PaymentDetailActivity. The constructor looks up each id
 * under a source view and assigns the matching field, and unbind sets them back to null; both
 * steps chain to BaseActivity_ViewBinding for the inherited fields.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class PaymentDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PaymentDetailActivity target;

  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target) {
    // With only the activity given, the search root is the window's decor view, so the activity's
    // whole view tree is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentDetailActivity_ViewBinding(PaymentDetailActivity target, View source) {
    // The base binding runs first, so inherited fields are bound before the fields below.
    super(target, source);

    this.target = target;

    // findOptionalViewAsType leaves a field null when the id is absent and fails only when a found
    // view is not the stated type; the quoted string names the field in that error.
    target.tv_other_fees = Utils.findOptionalViewAsType(source, R.id.tv_other_fees, "field 'tv_other_fees'", TextView.class);
    target.tv_old_debts = Utils.findOptionalViewAsType(source, R.id.tv_old_debts, "field 'tv_old_debts'", TextView.class);
    target.tv_month = Utils.findOptionalViewAsType(source, R.id.tv_month, "field 'tv_month'", TextView.class);
    target.tv_paid = Utils.findOptionalViewAsType(source, R.id.tv_paid, "field 'tv_paid'", TextView.class);
    target.tv_total = Utils.findOptionalViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_management_fees = Utils.findOptionalViewAsType(source, R.id.tv_management_fees, "field 'tv_management_fees'", TextView.class);
    target.llFeeElectric = Utils.findOptionalViewAsType(source, R.id.llFeeElectric, "field 'llFeeElectric'", LinearLayout.class);
    target.llFeeGas = Utils.findOptionalViewAsType(source, R.id.llFeeGas, "field 'llFeeGas'", LinearLayout.class);
    target.llFeePark = Utils.findOptionalViewAsType(source, R.id.llFeePark, "field 'llFeePark'", LinearLayout.class);
    target.llFeeWalter = Utils.findOptionalViewAsType(source, R.id.llFeeWalter, "field 'llFeeWalter'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PaymentDetailActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_other_fees = null;
    target.tv_old_debts = null;
    target.tv_month = null;
    target.tv_paid = null;
    target.tv_total = null;
    target.tv_management_fees = null;
    target.llFeeElectric = null;
    target.llFeeGas = null;
    target.llFeePark = null;
    target.llFeeWalter = null;

    // Base fields are cleared last, after this class's own fields.
    super.unbind();
  }
}
