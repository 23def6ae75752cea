/*
 * Connects BuildingServiceActivity to its layout. The constructor looks up the banner pager and
 * the service list as optional views, and attaches a debouncing click listener to the hotline
 * image that calls onClick. unbind clears those fields and the listener, and can run only once.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.building_service;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class BuildingServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BuildingServiceActivity target;

  private View view7f0a00d8;

  @UiThread
  public BuildingServiceActivity_ViewBinding(BuildingServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuildingServiceActivity_ViewBinding(final BuildingServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    // Optional lookups leave the field null if the id is absent, while the hotline view is
    // required and fails the binding if it is missing.
    target.vpBanner = Utils.findOptionalViewAsType(source, R.id.vpBanner, "field 'vpBanner'", ViewPager.class);
    target.lvBuildService = Utils.findOptionalViewAsType(source, R.id.lvBuildService, "field 'lvBuildService'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.imgHotline, "method 'onClick'");
    view7f0a00d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuildingServiceActivity target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpBanner = null;
    target.lvBuildService = null;

    view7f0a00d8.setOnClickListener(null);
    view7f0a00d8 = null;

    super.unbind();
  }
}
