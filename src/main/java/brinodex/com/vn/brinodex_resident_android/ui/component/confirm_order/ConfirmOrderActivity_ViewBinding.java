/*
 * Connects the activity's layout views to its fields and sends clicks on the order button, back
 * button and back image to target.onClick. Those three views are required, while the text and
 * input views are optional and stay null when missing. unbind undoes all of it: it clears the
 * fields and removes the click listeners.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.helper.custom.button.RotoboRegularButton;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class ConfirmOrderActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind can detect that the bindings are already gone.
   */
  private ConfirmOrderActivity target;

  /**
   * Kept only so unbind can detach the click listener; the next two fields do the same for the
   * other clickable views.
   */
  private View view7f0a003b;

  private View view7f0a0033;

  private View view7f0a00c9;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup, so a layout without this id fails here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.btnOrder, "method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", Button.class);
    view7f0a003b = view;
    // The debouncing listener filters rapid repeat clicks before onClick runs, which limits
    // repeated order submits.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Optional lookups leave the field null when the id is missing, which is why the activity
    // declares these fields @Nullable.
    target.tvProductName = Utils.findOptionalViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvDistributor = Utils.findOptionalViewAsType(source, R.id.tvDistributor, "field 'tvDistributor'", TextView.class);
    target.tvQuantity = Utils.findOptionalViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvTotal = Utils.findOptionalViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.etOrderName = Utils.findOptionalViewAsType(source, R.id.etOrderName, "field 'etOrderName'", EditText.class);
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etAddress = Utils.findOptionalViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etNote = Utils.findOptionalViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnBack, "method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btnBack, "field 'btnBack'", RotoboRegularButton.class);
    view7f0a0033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOrder = null;
    target.tvProductName = null;
    target.tvDistributor = null;
    target.tvQuantity = null;
    target.tvDate = null;
    target.tvPrice = null;
    target.tvTotal = null;
    target.etOrderName = null;
    target.etPhone = null;
    target.etAddress = null;
    target.etNote = null;
    target.btnBack = null;
    target.imgBack = null;

    // Removing the listeners stops clicks from reaching the activity once it has been unbound.
    view7f0a003b.setOnClickListener(null);
    view7f0a003b = null;
    view7f0a0033.setOnClickListener(null);
    view7f0a0033 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
