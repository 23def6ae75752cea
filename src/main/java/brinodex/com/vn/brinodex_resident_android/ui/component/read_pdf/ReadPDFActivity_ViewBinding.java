/*
 * Binds the activity's optional webview field to the R.id.webview view and clears it again on
 * unbind, while the superclass binding handles inherited fields.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class ReadPDFActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ReadPDFActivity target;

  @UiThread
  public ReadPDFActivity_ViewBinding(ReadPDFActivity target) {
    // With no explicit root view, the lookup starts from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReadPDFActivity_ViewBinding(ReadPDFActivity target, View source) {
    super(target, source);

    this.target = target;

    target.webview = Utils.findOptionalViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    ReadPDFActivity target = this.target;
    // A second unbind fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    super.unbind();
  }
}
