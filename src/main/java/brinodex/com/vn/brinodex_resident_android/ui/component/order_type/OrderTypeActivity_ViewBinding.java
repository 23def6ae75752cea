/*
 * Connects the order-type screen's layout to fields on OrderTypeActivity, sends clicks from six
 * views to the activity's single onClick handler, and later undoes that wiring. The constructor
 * runs after the base binding has done its part: it looks up each view by resource id in the
 * source view, assigns it to the activity, and keeps a separate reference to each clickable view.
 * unbind reverses this and then hands over to the base class. The object can be unbound only once,
 * because the stored target is cleared on the first call.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.order_type;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class OrderTypeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled in. It is non-null from construction until the first unbind,
   * and unbind uses it to detect a second call.
   */
  private OrderTypeActivity target;

  /**
   * Clickable views are held apart from the activity's fields because unbind nulls those fields
   * before it removes the listeners.
   */
  private View llServiceClick;
  private View llProductClick;
  private View imgCartClick;
  private View imgMenuClick;
  private View imgToolbarLogoClick;
  private View imgSettingClick;

  @UiThread
  public OrderTypeActivity_ViewBinding(OrderTypeActivity target) {
    // Binds against the window's decor view, so ids are resolved across the whole window and not
    // inside one content subtree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderTypeActivity_ViewBinding(final OrderTypeActivity target, View source) {
    // The base binding runs first, so its views are already bound before this class adds its own.
    super(target, source);

    this.target = target;

    // With optional lookups, a layout that lacks an id leaves the field null and no exception is
    // thrown. Code that uses these fields must therefore allow for null.
    target.drawerLayout = Utils.findOptionalViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navView = Utils.findOptionalViewAsType(source, R.id.navView, "field 'navView'", NavigationView.class);
    target.imgBackground = Utils.findOptionalViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
    target.nav_drawer_recycler_view = Utils.findOptionalViewAsType(source, R.id.nav_drawer_recycler_view, "field 'nav_drawer_recycler_view'", RecyclerView.class);
    // A required lookup throws if the id is not present. The description names the onClick method,
    // so the error points to the click binding that needs the view.
    View llService = Utils.findRequiredView(source, R.id.llService, "method 'onClick'");
    target.llService = Utils.castView(llService, R.id.llService, "field 'llService'", LinearLayout.class);
    llServiceClick = llService;
    // Debouncing drops a rapid repeated tap before the next frame, so a double tap cannot start
    // the same navigation twice. Every clickable view shares the one target.onClick, which must
    // tell them apart by the clicked view's id.
    llService.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View llProduct = Utils.findRequiredView(source, R.id.llProduct, "method 'onClick'");
    target.llProduct = Utils.castView(llProduct, R.id.llProduct, "field 'llProduct'", LinearLayout.class);
    llProductClick = llProduct;
    llProduct.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View imgCart = Utils.findRequiredView(source, R.id.imgCart, "method 'onClick'");
    target.imgCart = Utils.castView(imgCart, R.id.imgCart, "field 'imgCart'", ImageView.class);
    imgCartClick = imgCart;
    imgCart.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View imgMenu = Utils.findRequiredView(source, R.id.imgMenu, "method 'onClick'");
    target.imgMenu = Utils.castView(imgMenu, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    imgMenuClick = imgMenu;
    imgMenu.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    View imgToolbarLogo = Utils.findRequiredView(source, R.id.imgToolbarLogo, "method 'onClick'");
    target.imgToolbarLogo = Utils.castView(imgToolbarLogo, R.id.imgToolbarLogo, "field 'imgToolbarLogo'", ImageView.class);
    imgToolbarLogoClick = imgToolbarLogo;
    imgToolbarLogo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.imgService_type_ic = Utils.findOptionalViewAsType(source, R.id.imgService_type_ic, "field 'imgService_type_ic'", ImageView.class);
    target.imgProduct_type_ic = Utils.findOptionalViewAsType(source, R.id.imgProduct_type_ic, "field 'imgProduct_type_ic'", ImageView.class);
    target.tv_resident_name = Utils.findOptionalViewAsType(source, R.id.tv_resident_name, "field 'tv_resident_name'", TextView.class);
    target.tv_apartment = Utils.findOptionalViewAsType(source, R.id.tv_apartment, "field 'tv_apartment'", TextView.class);
    target.tv_building_name = Utils.findOptionalViewAsType(source, R.id.tv_building_name, "field 'tv_building_name'", TextView.class);
    // The field imgAvatar is filled from the id imgMenuAvatar, not from an id with the same name
    // as the field.
    target.imgAvatar = Utils.findOptionalViewAsType(source, R.id.imgMenuAvatar, "field 'imgAvatar'", ImageView.class);
    View imgSetting = Utils.findRequiredView(source, R.id.imgSetting, "method 'onClick'");
    target.imgSetting = Utils.castView(imgSetting, R.id.imgSetting, "field 'imgSetting'", ImageView.class);
    imgSettingClick = imgSetting;
    imgSetting.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Clears every view field on the activity and removes the six click listeners. After this the
   * activity no longer reaches the layout through these fields, and the views no longer call back
   * into the activity.
   */
  @Override
  public void unbind() {
    OrderTypeActivity target = this.target;
    // A second unbind fails here, before any field is touched, because the first call nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.navView = null;
    target.imgBackground = null;
    target.nav_drawer_recycler_view = null;
    target.llService = null;
    target.llProduct = null;
    target.imgCart = null;
    target.imgMenu = null;
    target.imgToolbarLogo = null;
    target.imgService_type_ic = null;
    target.imgProduct_type_ic = null;
    target.tv_resident_name = null;
    target.tv_apartment = null;
    target.tv_building_name = null;
    target.imgAvatar = null;
    target.imgSetting = null;

    // The listeners are removed from the saved view references, since the activity's own fields
    // are already null at this point.
    llServiceClick.setOnClickListener(null);
    llServiceClick = null;
    llProductClick.setOnClickListener(null);
    llProductClick = null;
    imgCartClick.setOnClickListener(null);
    imgCartClick = null;
    imgMenuClick.setOnClickListener(null);
    imgMenuClick = null;
    imgToolbarLogoClick.setOnClickListener(null);
    imgToolbarLogoClick = null;
    imgSettingClick.setOnClickListener(null);
    imgSettingClick = null;

    // The base class unbinds last, after this class has released the fields it set.
    super.unbind();
  }
}
