/*
 * Connects ProductViewHolder's seven view fields to views in the row layout and clears them again.
 * The constructor looks up each id in source with findRequiredViewAsType, which fails if a view is
 * missing or has another type, so each id must exist in that layout with the matching widget
 * class. unbind sets every field back to null.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_list;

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

public class ProductViewHolder_ViewBinding implements Unbinder {
  private ProductViewHolder target;

  @UiThread
  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tvDistributor, "field 'tvDistributor'", TextView.class);
    target.tvAveragePoint = Utils.findRequiredViewAsType(source, R.id.tvAveragePoint, "field 'tvAveragePoint'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.imgAvatarProduct = Utils.findRequiredViewAsType(source, R.id.imgAvatarProduct, "field 'imgAvatarProduct'", ImageView.class);
    target.rlProductItem = Utils.findRequiredViewAsType(source, R.id.rlProductItem, "field 'rlProductItem'", RelativeLayout.class);
    target.btnOrder = Utils.findRequiredViewAsType(source, R.id.btnOrder, "field 'btnOrder'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is cleared before the fields, so unbind works once and a second call finds null
    // and throws IllegalStateException.
    ProductViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDistributor = null;
    target.tvAveragePoint = null;
    target.tvPrice = null;
    target.imgAvatarProduct = null;
    target.rlProductItem = null;
    target.btnOrder = null;
  }
}
