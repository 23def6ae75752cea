/*
 * Wires HomeActivity's views from a root view and routes clicks on the back and cart icons to the
 * activity's onClick. The back and cart icons are looked up as required views; the list and banner
 * pager are optional ones. Both icons get debouncing click listeners. The one-argument constructor
 * uses the window's decor view as the root. unbind clears the fields and listeners and then runs
 * the base class's unbind; it may be called only once, and a second call throws.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class HomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private HomeActivity target;

  /**
   * Kept so unbind can detach the back icon's click listener; the next field holds the cart icon's
   * view for the same reason.
   */
  private View view7f0a00c9;

  private View view7f0a00d1;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups are optional, so the field is left null when the layout lacks that id, and the
    // activity must tolerate a null list or pager.
    target.rvHome = Utils.findOptionalViewAsType(source, R.id.rvHome, "field 'rvHome'", RecyclerView.class);
    target.vpBanner = Utils.findOptionalViewAsType(source, R.id.vpBanner, "field 'vpBanner'", ViewPager.class);
    // The cart icon is looked up only to attach its click handler; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.imgCart, "method 'onClick'");
    view7f0a00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.rvHome = null;
    target.vpBanner = null;

    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;

    // The base unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
