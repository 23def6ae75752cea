/*
 * Connects OrdersActivity's view fields to the views in its window and routes clicks to its
 * onClick. Views without listeners are looked up as optional and may end up null. tvCompleted,
 * tvCanceled and imgBack are looked up as required, cast to their types and given debouncing click
 * listeners. Each of these three is also kept in a field so unbind can remove its listener. unbind
 * works only once: it nulls the activity's fields, detaches the three listeners and then lets the
 * base binding unbind.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.orders;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class OrdersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrdersActivity target;

  private View view7f0a01f4;

  private View view7f0a01f0;

  private View view7f0a00c9;

  @UiThread
  public OrdersActivity_ViewBinding(OrdersActivity target) {
    // The one-argument form looks up views from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrdersActivity_ViewBinding(final OrdersActivity target, View source) {
    // Base class bindings are set up first.
    super(target, source);

    this.target = target;

    View view;
    target.rvServices = Utils.findOptionalViewAsType(source, R.id.rvServices, "field 'rvServices'", RecyclerView.class);
    target.tvNoData = Utils.findOptionalViewAsType(source, R.id.tvNoData, "field 'tvNoData'", TextView.class);
    target.llOptionButton = Utils.findOptionalViewAsType(source, R.id.llOptionButton, "field 'llOptionButton'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCompleted, "method 'onClick'");
    target.tvCompleted = Utils.castView(view, R.id.tvCompleted, "field 'tvCompleted'", TextView.class);
    view7f0a01f4 = view;
    // Forwards each click to the activity's onClick, which switches on the view id, and
    // DebouncingOnClickListener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCanceled, "method 'onClick'");
    target.tvCanceled = Utils.castView(view, R.id.tvCanceled, "field 'tvCanceled'", TextView.class);
    view7f0a01f0 = view;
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
    target.swipeRefresh = Utils.findOptionalViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrdersActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvServices = null;
    target.tvNoData = null;
    target.llOptionButton = null;
    target.tvCompleted = null;
    target.tvCanceled = null;
    target.imgBack = null;
    target.swipeRefresh = null;

    // Removes the listeners from the saved views so they no longer hold a reference to the
    // activity.
    view7f0a01f4.setOnClickListener(null);
    view7f0a01f4 = null;
    view7f0a01f0.setOnClickListener(null);
    view7f0a01f0 = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;

    super.unbind();
  }
}
