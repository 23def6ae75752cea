/*
 * Connects HistoryViewHolder's annotated fields to the views of one inflated row.
 * ButterKnife.bind(this, view) in the holder's constructor creates this object. The constructor
 * looks up each view by id in the source view, checks its type and assigns it to the matching
 * holder field. unbind drops all of those references and may be called only once.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;

public class HistoryViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder until unbind; null marks the bindings as already cleared.
   */
  private HistoryViewHolder target;

  @UiThread
  public HistoryViewHolder_ViewBinding(HistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is missing from source or the view has the
    // wrong class. The quoted field description names the field in that error message.
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.tvDistributorName = Utils.findRequiredViewAsType(source, R.id.tvDistributorName, "field 'tvDistributorName'", TextView.class);
    target.llProductList = Utils.findRequiredViewAsType(source, R.id.llProductList, "field 'llProductList'", LinearLayout.class);
    target.tvCreatedAt = Utils.findRequiredViewAsType(source, R.id.tvCreatedAt, "field 'tvCreatedAt'", TextView.class);
    target.tvDateOrderAt = Utils.findRequiredViewAsType(source, R.id.tvDateOrderAt, "field 'tvDateOrderAt'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.btnCancelService = Utils.findRequiredViewAsType(source, R.id.btnCancelService, "field 'btnCancelService'", TextView.class);
    target.imgMap = Utils.findRequiredViewAsType(source, R.id.imgMap, "field 'imgMap'", ImageView.class);
    target.btnAccept = Utils.findRequiredViewAsType(source, R.id.btnAccept, "field 'btnAccept'", TextView.class);
    target.btnReject = Utils.findRequiredViewAsType(source, R.id.btnReject, "field 'btnReject'", TextView.class);
    target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btnFinish, "field 'btnFinish'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", TextView.class);
    target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tvCustomer, "field 'tvCustomer'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
    target.llDistributorAction = Utils.findRequiredViewAsType(source, R.id.llDistributorAction, "field 'llDistributorAction'", LinearLayout.class);
    target.llInfoCustomer = Utils.findRequiredViewAsType(source, R.id.llInfoCustomer, "field 'llInfoCustomer'", LinearLayout.class);
    target.llStatus = Utils.findRequiredViewAsType(source, R.id.llStatus, "field 'llStatus'", LinearLayout.class);
    target.llClientAction = Utils.findRequiredViewAsType(source, R.id.llClientAction, "field 'llClientAction'", LinearLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryViewHolder target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is forgotten before its fields are cleared, so any later unbind call is rejected
    // by the check above.
    this.target = null;

    // Nulling every field releases the holder's references to the row's views.
    target.card_view = null;
    target.tvDistributorName = null;
    target.llProductList = null;
    target.tvCreatedAt = null;
    target.tvDateOrderAt = null;
    target.tvNote = null;
    target.tvTotal = null;
    target.btnCancelService = null;
    target.imgMap = null;
    target.btnAccept = null;
    target.btnReject = null;
    target.btnFinish = null;
    target.btnCancel = null;
    target.tvCustomer = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.llDistributorAction = null;
    target.llInfoCustomer = null;
    target.llStatus = null;
    target.llClientAction = null;
    target.tvStatus = null;
  }
}
