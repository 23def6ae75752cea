/*
 * Wires the cart confirmation screen's views into CartConfirmActivity's fields and sends clicks
 * from the back image, the order button, the date field and the time field to the activity's
 * single onClick method. The one-argument constructor binds against the window's decor view. The
 * two-argument constructor runs the base binding first and then looks up this screen's views under
 * the given root. unbind reverses all of this: it clears the target, nulls each bound field,
 * detaches the four click listeners and then calls the base unbind, so it can succeed only once.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class CartConfirmActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind; a null value marks the binding as already cleared.
   */
  private CartConfirmActivity target;

  /**
   * Back image view, kept so unbind can detach its click listener.
   */
  private View view7f0a00db;

  /**
   * Date field, kept so unbind can detach its click listener.
   */
  private View view7f0a0105;

  /**
   * Order button, kept so unbind can detach its click listener.
   */
  private View view7f0a01c4;

  /**
   * Time field, kept so unbind can detach its click listener.
   */
  private View view7f0a01d4;

  @UiThread
  public CartConfirmActivity_ViewBinding(CartConfirmActivity target) {
    // With the decor view as root, each id is looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartConfirmActivity_ViewBinding(final CartConfirmActivity target, View source) {
    // Base bindings are applied before this screen's own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a00db = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap does not call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCardList = Utils.findRequiredViewAsType(source, R.id.llCardList, "field 'llCardList'", LinearLayout.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rvCart, "field 'rvCart'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.etOrderName = Utils.findRequiredViewAsType(source, R.id.etOrderName, "field 'etOrderName'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", Button.class);
    view7f0a01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etDate, "method 'onClick'");
    target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", EditText.class);
    view7f0a0105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etTime, "method 'onClick'");
    target.etTime = Utils.castView(view, R.id.etTime, "field 'etTime'", EditText.class);
    view7f0a01d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CartConfirmActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.llCardList = null;
    target.tvNoData = null;
    target.rvCart = null;
    target.tvMoney = null;
    target.etOrderName = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etNote = null;
    target.btnOrder = null;
    target.etDate = null;
    target.etTime = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view7f0a00db.setOnClickListener(null);
    view7f0a00db = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
    view7f0a01d4.setOnClickListener(null);
    view7f0a01d4 = null;

    // The base unbind runs last, after this class's fields are cleared.
    super.unbind();
  }
}
