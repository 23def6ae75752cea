/*
 * Connects DistributorViewHolder's seven view fields to views in the row layout, and clears them
 * again on unbind.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;

public class DistributorViewHolder_ViewBinding implements Unbinder {
  private DistributorViewHolder target;

  @UiThread
  public DistributorViewHolder_ViewBinding(DistributorViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row or the view has a different type. The
    // quoted field name identifies the field in that error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tvWorkTime, "field 'tvWorkTime'", TextView.class);
    target.tvAveragePoint = Utils.findRequiredViewAsType(source, R.id.tvAveragePoint, "field 'tvAveragePoint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.imgAvatarProduct = Utils.findRequiredViewAsType(source, R.id.imgAvatarProduct, "field 'imgAvatarProduct'", ImageView.class);
    target.rlProductItem = Utils.findRequiredViewAsType(source, R.id.rlProductItem, "field 'rlProductItem'", RelativeLayout.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributorViewHolder target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvName = null;
    target.tvWorkTime = null;
    target.tvAveragePoint = null;
    target.tvPrice = null;
    target.imgAvatarProduct = null;
    target.rlProductItem = null;
    target.btnOrder = null;
  }
}
