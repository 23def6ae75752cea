/*
 * Connects OrdersViewHolder's view fields to the views of one row. The constructor looks up each
 * id in the source view with an optional, typed lookup and assigns the result to the matching
 * holder field. An id missing from the layout leaves its field null. A view of the wrong class
 * makes the lookup fail, and the quoted field name identifies it in that error. unbind reverses
 * the work by nulling every field, so the holder stops referencing the row's views. It may run
 * only once per binding.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;

public class OrdersViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; it also serves as the guard against a second
   * unbind.
   */
  private OrdersViewHolder target;

  /**
   * Must run on the UI thread, because it reads the view hierarchy.
   */
  @UiThread
  public OrdersViewHolder_ViewBinding(OrdersViewHolder target, View source) {
    this.target = target;

    // The field order here does not matter: each lookup is independent, and its result depends
    // only on its own id and class.
    target.tvTradingCode = Utils.findOptionalViewAsType(source, R.id.tvTradingCode, "field 'tvTradingCode'", TextView.class);
    target.tvDate = Utils.findOptionalViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvCreatedAt = Utils.findOptionalViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvServiceName = Utils.findOptionalViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvQuantity = Utils.findOptionalViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvExecultor = Utils.findOptionalViewAsType(source, R.id.tvExecultor, "field 'tvExecultor'", TextView.class);
    target.tvNote = Utils.findOptionalViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvStatus = Utils.findOptionalViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.llStatus = Utils.findOptionalViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.btnFinish = Utils.findOptionalViewAsType(source, R.id.btnFinish, "field 'btnFinish'", Button.class);
    target.btnCancel = Utils.findOptionalViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.llButton = Utils.findOptionalViewAsType(source, R.id.llButton, "field 'llButton'", LinearLayout.class);
    target.btnReject = Utils.findOptionalViewAsType(source, R.id.btnReject, "field 'btnReject'", Button.class);
    target.btnApprove = Utils.findOptionalViewAsType(source, R.id.btnApprove, "field 'btnApprove'", Button.class);
    target.llButtonAccept = Utils.findOptionalViewAsType(source, R.id.llButtonAccept, "field 'llButtonAccept'", LinearLayout.class);
    target.llExecutor = Utils.findOptionalViewAsType(source, R.id.llExecutor, "field 'llExecutor'", LinearLayout.class);
    target.llNote = Utils.findOptionalViewAsType(source, R.id.llNote, "field 'llNote'", LinearLayout.class);
    target.llCustomer = Utils.findOptionalViewAsType(source, R.id.llCustomer, "field 'llCustomer'", LinearLayout.class);
    target.llAddress = Utils.findOptionalViewAsType(source, R.id.llAddress, "field 'llAddress'", LinearLayout.class);
    target.llPhone = Utils.findOptionalViewAsType(source, R.id.llPhone, "field 'llPhone'", LinearLayout.class);
    target.tvCustomer = Utils.findOptionalViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.tvAddress = Utils.findOptionalViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findOptionalViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
  }

  /**
   * Subclasses that override this must call super, so that these fields are cleared too.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrdersViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields, so this binding no longer holds the holder once
    // unbinding begins.
    this.target = null;

    target.tvTradingCode = null;
    target.tvDate = null;
    target.tvCreatedAt = null;
    target.tvServiceName = null;
    target.tvQuantity = null;
    target.tvExecultor = null;
    target.tvNote = null;
    target.tvPrice = null;
    target.tvStatus = null;
    target.llStatus = null;
    target.btnFinish = null;
    target.btnCancel = null;
    target.llButton = null;
    target.btnReject = null;
    target.btnApprove = null;
    target.llButtonAccept = null;
    target.llExecutor = null;
    target.llNote = null;
    target.llCustomer = null;
    target.llAddress = null;
    target.llPhone = null;
    target.tvCustomer = null;
    target.tvAddress = null;
    target.tvPhone = null;
  }
}
