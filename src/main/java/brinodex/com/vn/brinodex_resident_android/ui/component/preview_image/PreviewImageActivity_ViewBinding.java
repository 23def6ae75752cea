/*
 * Connects PreviewImageActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each view under the given root, assigns it to
 * the target field, and routes clicks on the two buttons to the activity's onClick. unbind clears
 * those fields and listeners, then lets the parent binding do the same. The button views are kept
 * here so their listeners can still be detached after the target's fields are nulled.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.preview_image;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;
import brinodex.com.vn.brinodex_resident_android.utils.TouchImageView;

public class PreviewImageActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PreviewImageActivity target;

  private View imgErrorView;
  private View imgTickView;

  @UiThread
  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    // Without an explicit root, the activity window's decor view is searched, which covers the
    // whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewImageActivity_ViewBinding(final PreviewImageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Optional lookup: tivPlayback may stay null if the layout lacks the id, whereas the two
    // buttons are required and fail the binding if absent.
    target.tivPlayback = Utils.findOptionalViewAsType(source, R.id.tivPlayback, "field 'tivPlayback'", TouchImageView.class);
    view = Utils.findRequiredView(source, R.id.imgError, "method 'onClick'");
    target.imgError = Utils.castView(view, R.id.imgError, "field 'imgError'", ImageView.class);
    imgErrorView = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not call
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgTick, "method 'onClick'");
    target.imgTick = Utils.castView(view, R.id.imgTick, "field 'imgTick'", ImageView.class);
    imgTickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    // A second unbind fails fast because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivPlayback = null;
    target.imgError = null;
    target.imgTick = null;

    imgErrorView.setOnClickListener(null);
    imgErrorView = null;
    imgTickView.setOnClickListener(null);
    imgTickView = null;

    super.unbind();
  }
}
