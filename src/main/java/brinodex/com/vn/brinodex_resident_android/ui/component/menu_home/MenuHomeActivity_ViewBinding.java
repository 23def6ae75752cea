/*
 * Binds MenuHomeActivity's views with Butter Knife. The optional background image is looked up and
 * stored on the activity. Five clickable views each get a debouncing listener that forwards the
 * tapped view to the activity's single onClick, which tells them apart by id. The view references
 * are kept so that unbind can detach each listener and clear the fields before the base binding
 * clears its own.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.menu_home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class MenuHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MenuHomeActivity target;

  private View llBuildingServiceView;

  private View llServiceView;

  private View llAccountInfoView;

  private View icToolbarSettingView;

  private View llMarketRealEstateView;

  @UiThread
  public MenuHomeActivity_ViewBinding(MenuHomeActivity target) {
    // With no explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MenuHomeActivity_ViewBinding(final MenuHomeActivity target, View source) {
    super(target, source);

    this.target = target;

    // This is an optional lookup: if the id is absent from the layout, the field is left null
    // instead of throwing.
    target.imgBackgroudHome = Utils.findOptionalViewAsType(source, R.id.imgBackgroudHome, "field 'imgBackgroudHome'", ImageView.class);
    View view;
    // Required lookups throw when the id is missing from the layout, and the error names the
    // onClick method. The debouncing listener suppresses quick repeat clicks, so a fast double tap
    // does not start the same screen twice.
    view = Utils.findRequiredView(source, R.id.llBuildingService, "method 'onClick'");
    llBuildingServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llService, "method 'onClick'");
    llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAccountInfo, "method 'onClick'");
    llAccountInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_toolbar_setting, "method 'onClick'");
    icToolbarSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llMarketRealEstate, "method 'onClick'");
    llMarketRealEstateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MenuHomeActivity target = this.target;
    // The target is cleared on the first unbind, so a second call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBackgroudHome = null;

    // Removing the listeners drops the views' references back to the activity, so a retained view
    // cannot keep the activity alive.
    llBuildingServiceView.setOnClickListener(null);
    llBuildingServiceView = null;
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llAccountInfoView.setOnClickListener(null);
    llAccountInfoView = null;
    icToolbarSettingView.setOnClickListener(null);
    icToolbarSettingView = null;
    llMarketRealEstateView.setOnClickListener(null);
    llMarketRealEstateView = null;

    // The base binding is released last, after this subclass's own fields.
    super.unbind();
  }
}
