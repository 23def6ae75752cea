/*
 * Binds the activity's view fields from a source view and routes clicks on the back, cart and
 * cancel icons to the activity's onClick. unbind undoes all of it. Required views throw when
 * absent from the layout, while the four spinners are looked up as optional and may stay null.
 * Clicks go through a debouncing listener that ignores quick repeated clicks.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.distributor_service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class DistributorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DistributorActivity target;

  private View imgBackView;

  private View imgCartView;

  private View imgCancelView;

  /**
   * Binds against the window's decor view, so the content view must be set first.
   */
  @UiThread
  public DistributorActivity_ViewBinding(DistributorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributorActivity_ViewBinding(final DistributorActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // imgCart is looked up as required even though its field is marked nullable, so the layout
    // must contain it.
    view = Utils.findRequiredView(source, R.id.imgCart, "method 'onClick'");
    target.imgCart = Utils.castView(view, R.id.imgCart, "field 'imgCart'", ImageView.class);
    imgCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rvService, "field 'rvService'", RecyclerView.class);
    target.spSortBy = Utils.findOptionalViewAsType(source, R.id.spSortBy, "field 'spSortBy'", Spinner.class);
    target.spSortByProvince = Utils.findOptionalViewAsType(source, R.id.spSortByProvince, "field 'spSortByProvince'", Spinner.class);
    target.spSortByProject = Utils.findOptionalViewAsType(source, R.id.spSortByProject, "field 'spSortByProject'", Spinner.class);
    target.spSortByDistrict = Utils.findOptionalViewAsType(source, R.id.spSortByDistrict, "field 'spSortByDistrict'", Spinner.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    // imgCancel has no field. Only the view is kept, so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.imgCancel, "method 'onClick'");
    imgCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A second call throws, because target is cleared first. The activity's fields become null,
   * which is why displayDistributorList checks rvService.
   */
  @Override
  public void unbind() {
    DistributorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.imgCart = null;
    target.rvService = null;
    target.spSortBy = null;
    target.spSortByProvince = null;
    target.spSortByProject = null;
    target.spSortByDistrict = null;
    target.edtSearch = null;

    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCartView.setOnClickListener(null);
    imgCartView = null;
    imgCancelView.setOnClickListener(null);
    imgCancelView = null;

    super.unbind();
  }
}
