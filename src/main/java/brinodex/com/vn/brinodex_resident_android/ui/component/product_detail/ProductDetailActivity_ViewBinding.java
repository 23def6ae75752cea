/*
 * Binds the product detail screen's views onto fields of a ProductDetailActivity and sends clicks
 * on eight of them to the activity's onClick. The constructor looks up each view by id inside the
 * source view. The one-argument form uses the window's decor view as the source. Views that carry
 * a click listener are required, and the rest are optional. Those eight clicked views are also
 * kept in fields here, so unbind can detach their listeners later. unbind must run at most once
 * after construction: it nulls the activity's fields, removes the listeners, then calls the base
 * binding's unbind.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class ProductDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity receiving the bindings; it is set to null by unbind, which is how a second unbind is
   * detected.
   */
  private ProductDetailActivity target;

  /**
   * Each View field below keeps a clicked view so unbind can clear its listener even after the
   * matching activity field has been nulled.
   */
  private View tvRecommendView;

  private View tvEvaluateView;

  private View btnOrderView;

  private View btnAddToCartView;

  private View etDateView;

  private View etTimeView;

  private View imgBackView;

  private View imgCartView;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // The whole window is the search root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // The base binding runs first, so its own views are bound before this screen's.
    super(target, source);

    this.target = target;

    // An optional lookup leaves the field null when the id is absent from the layout, so the
    // activity must check such fields before use.
    target.imgAvatarProduct = Utils.findOptionalViewAsType(source, R.id.imgAvatarProduct, "field 'imgAvatarProduct'", ImageView.class);
    View view;
    // A required lookup throws when the id is missing, and its message names the onClick method
    // that needs it. The same view is then cast to the field's type, kept for unbind, and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tvRecommend, "method 'onClick'");
    target.tvRecommend = Utils.castView(view, R.id.tvRecommend, "field 'tvRecommend'", TextView.class);
    tvRecommendView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick, which must tell the views apart by the view
        // it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvEvaluate, "method 'onClick'");
    target.tvEvaluate = Utils.castView(view, R.id.tvEvaluate, "field 'tvEvaluate'", TextView.class);
    tvEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEvaluateContent = Utils.findOptionalViewAsType(source, R.id.llEvaluateContent, "field 'llEvaluateContent'", LinearLayout.class);
    target.tvRecommendContent = Utils.findOptionalViewAsType(source, R.id.tvRecommendContent, "field 'tvRecommendContent'", TextView.class);
    target.rvEvaluate = Utils.findOptionalViewAsType(source, R.id.rvEvaluate, "field 'rvEvaluate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnOrder, "method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.btnOrder, "field 'btnOrder'", TextView.class);
    btnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAddToCart, "method 'onClick'");
    target.btnAddToCart = Utils.castView(view, R.id.btnAddToCart, "field 'btnAddToCart'", TextView.class);
    btnAddToCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findOptionalViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvUnit = Utils.findOptionalViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.tvPrice = Utils.findOptionalViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvSummary = Utils.findOptionalViewAsType(source, R.id.tvSummary, "field 'tvSummary'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etDate, "method 'onClick'");
    target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", EditText.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etTime, "method 'onClick'");
    target.etTime = Utils.castView(view, R.id.etTime, "field 'etTime'", EditText.class);
    etTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etQuantity = Utils.findOptionalViewAsType(source, R.id.etQuantity, "field 'etQuantity'", EditText.class);
    target.tvAveragePoint = Utils.findOptionalViewAsType(source, R.id.tvAveragePoint, "field 'tvAveragePoint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgCart, "method 'onClick'");
    target.imgCart = Utils.castView(view, R.id.imgCart, "field 'imgCart'", ImageView.class);
    imgCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field is named pager but binds the view whose id is vfBanner.
    target.pager = Utils.findOptionalViewAsType(source, R.id.vfBanner, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the guard above trips on any later call.
    this.target = null;

    target.imgAvatarProduct = null;
    target.tvRecommend = null;
    target.tvEvaluate = null;
    target.llEvaluateContent = null;
    target.tvRecommendContent = null;
    target.rvEvaluate = null;
    target.btnOrder = null;
    target.btnAddToCart = null;
    target.tvName = null;
    target.tvUnit = null;
    target.tvPrice = null;
    target.tvSummary = null;
    target.etDate = null;
    target.etTime = null;
    target.etQuantity = null;
    target.tvAveragePoint = null;
    target.imgBack = null;
    target.imgCart = null;
    target.pager = null;

    // Listeners are removed through the kept views because the activity's fields were already
    // nulled above.
    tvRecommendView.setOnClickListener(null);
    tvRecommendView = null;
    tvEvaluateView.setOnClickListener(null);
    tvEvaluateView = null;
    btnOrderView.setOnClickListener(null);
    btnOrderView = null;
    btnAddToCartView.setOnClickListener(null);
    btnAddToCartView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    etTimeView.setOnClickListener(null);
    etTimeView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgCartView.setOnClickListener(null);
    imgCartView = null;

    // The base binding clears its own views last, reversing the constructor's order.
    super.unbind();
  }
}
