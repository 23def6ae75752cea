/*
 * Binds the payment screen's views when the activity is created and releases them in unbind. The
 * bill text view is looked up as optional and stays null if the layout lacks it. Each of the five
 * payment buttons must exist, because findRequiredView throws for a missing id. All five buttons
 * forward to the activity's onClick, which tells them apart by view id.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

/**
 * Binds the bill view and routes the five payment controls' clicks to onClick. Written by hand in
 * the shape of the generated bindings.
 */
public class PaymentGatewayActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The order here fixes each button's index in clickViews, and unbind walks that same array.
   */
  private static final int[] CLICK_IDS = {R.id.btnVnPay, R.id.btnBidv, R.id.btnMomo, R.id.btnSmartPay, R.id.btnRenreRen};

  private PaymentGatewayActivity target;

  private View[] clickViews = new View[CLICK_IDS.length];

  @UiThread
  public PaymentGatewayActivity_ViewBinding(PaymentGatewayActivity target) {
    // Binding against the window's decor view reaches every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentGatewayActivity_ViewBinding(final PaymentGatewayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvBill = Utils.findOptionalViewAsType(source, R.id.tvBill, "field 'tvBill'", TextView.class);
    // Each control is required because a click handler is bound to it.
    for (int i = 0; i < CLICK_IDS.length; i++) {
      View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
      clickViews[i] = view;
      // DebouncingOnClickListener drops a click that arrives before the previous one has been
      // handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onClick(clicked);
        }
      });
    }
  }

  @Override
  public void unbind() {
    PaymentGatewayActivity target = this.target;
    // The target is cleared before anything else, so a second unbind throws instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBill = null;

    for (int i = 0; i < clickViews.length; i++) {
      // Removing the listener matters because the anonymous listener captures the activity.
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
