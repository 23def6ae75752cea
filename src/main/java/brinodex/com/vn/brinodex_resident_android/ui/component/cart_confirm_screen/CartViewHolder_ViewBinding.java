/*
 * Looks up the nine views of a cart product row by id under the given root and stores them in
 * CartViewHolder's fields. The lookup fails if any id is missing or holds a view of a different
 * type. unbind nulls each of those fields and the target reference, so a second unbind throws. No
 * click listeners are set here, because the holder attaches its own in bind.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;

public class CartViewHolder_ViewBinding implements Unbinder {
  private CartViewHolder target;

  @UiThread
  public CartViewHolder_ViewBinding(CartViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the view and casts it to the given class, and its error message
    // uses the description string.
    target.card_view = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'card_view'", CardView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvDistributor = Utils.findRequiredViewAsType(source, R.id.tvDistributor, "field 'tvDistributor'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'tvQuantity'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.imgAvatarProduct = Utils.findRequiredViewAsType(source, R.id.imgAvatarProduct, "field 'imgAvatarProduct'", ImageView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.rlProductItem = Utils.findRequiredViewAsType(source, R.id.rlProductItem, "field 'rlProductItem'", RelativeLayout.class);
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btnDetail, "field 'btnDetail'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartViewHolder target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_view = null;
    target.tvName = null;
    target.tvDistributor = null;
    target.tvQuantity = null;
    target.tvPrice = null;
    target.imgAvatarProduct = null;
    target.imgClose = null;
    target.rlProductItem = null;
    target.btnDetail = null;
  }
}
