/*
 * Binds CartActivity's view fields to views found in its layout and routes clicks on the back icon
 * and the order button to CartActivity.onClick. The base binding runs first in the constructor and
 * last in unbind, so base fields are bound before this class's own fields and cleared after them.
 * unbind may run only once.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class CartActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CartActivity target;

  private View imgBackView;

  private View btnOrderView;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    // With no explicit root, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(CartActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws, using this description in its message, if the id is absent. This
    // means every field bound here except tvNoData must exist in the layout.
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on the order
    // button starts the confirm screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This lookup is optional: tvNoData becomes null, rather than throwing, when the layout lacks
    // that id.
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llCardList = Utils.findRequiredViewAsType(source, R.id.llCardList, "field 'llCardList'", LinearLayout.class);
    target.rvCart = Utils.findRequiredViewAsType(source, R.id.rvCart, "field 'rvCart'", RecyclerView.class);
    target.rlCart = Utils.findRequiredViewAsType(source, R.id.rlCart, "field 'rlCart'", PercentRelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnOrder, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", TextView.class);
    // The view is kept so that unbind can remove its listener.
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CartActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvNoData = null;
    target.llCardList = null;
    target.rvCart = null;
    target.rlCart = null;
    target.tvMoney = null;
    target.btnOrder = null;

    // The click listeners capture the activity, so removing them drops the views' reference to it.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;

    super.unbind();
  }
}
