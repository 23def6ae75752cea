/*
 * Binds views in a ProductListActivity's layout to its fields and routes clicks on the back, cart
 * and cancel images to onClick; unbind undoes all of it. The one-argument constructor binds
 * against the window's decor view. rvService and the three clickable views are required, and
 * lookup fails if any is missing. The spinners, search box and filter layout are optional and may
 * stay null, which the activity must allow for.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_list;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class ProductListActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind finds null and throws.
   */
  private ProductListActivity target;

  /**
   * The clickable views are kept only so unbind can detach their listeners.
   */
  private View view7f0a00c9;

  private View view7f0a00d1;

  private View view7f0a00d0;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
    target.spSortBy = Utils.findOptionalViewAsType(source, R.id.spSortBy, "field 'spSortBy'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    view7f0a00c9 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCart, "method 'onClick'");
    target.imgCart = Utils.castView(view, R.id.imgCart, "field 'imgCart'", ImageView.class);
    view7f0a00d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.spSortByProvince = Utils.findOptionalViewAsType(source, R.id.spSortByProvince, "field 'spSortByProvince'", Spinner.class);
    target.spSortByDistrict = Utils.findOptionalViewAsType(source, R.id.spSortByDistrict, "field 'spSortByDistrict'", Spinner.class);
    target.spSortByProject = Utils.findOptionalViewAsType(source, R.id.spSortByProject, "field 'spSortByProject'", Spinner.class);
    target.edtSearch = Utils.findOptionalViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.llFilter = Utils.findOptionalViewAsType(source, R.id.llFilter, "field 'llFilter'", LinearLayout.class);
    // imgCancel has no field in the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.imgCancel, "method 'onClick'");
    view7f0a00d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProductListActivity target = this.target;
    // Guards against a double unbind. Fields and listeners are then nulled so the binding keeps no
    // views alive.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvService = null;
    target.spSortBy = null;
    target.imgBack = null;
    target.imgCart = null;
    target.spSortByProvince = null;
    target.spSortByDistrict = null;
    target.spSortByProject = null;
    target.edtSearch = null;
    target.llFilter = null;

    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a00d1.setOnClickListener(null);
    view7f0a00d1 = null;
    view7f0a00d0.setOnClickListener(null);
    view7f0a00d0 = null;

    // Base class bindings are released last.
    super.unbind();
  }
}
