/*
 * Binds and unbinds the activity's view fields through ButterKnife. The constructor lets the base
 * binding run first, then looks up each id under the given root view with the optional lookup, so
 * an id missing from the layout leaves its field null instead of throwing. The one-argument
 * constructor uses the window's decor view as that root. unbind clears the stored target, nulls
 * every field it set, then lets the base binding clean up.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class NotificationDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private NotificationDetailActivity target;

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationDetailActivity_ViewBinding(NotificationDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    // The quoted name only labels the field in lookup error messages; it does not affect which
    // view is found.
    target.tvTitleNotif = Utils.findOptionalViewAsType(source, R.id.tvTitleNotif, "field 'tvTitleNotif'", TextView.class);
    target.tvContent = Utils.findOptionalViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.tvOwner = Utils.findOptionalViewAsType(source, R.id.tvOwner, "field 'tvOwner'", TextView.class);
    target.llAttachFile = Utils.findOptionalViewAsType(source, R.id.llAttachFile, "field 'llAttachFile'", LinearLayout.class);
    target.tvFileName = Utils.findOptionalViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvRead = Utils.findOptionalViewAsType(source, R.id.tvRead, "field 'tvRead'", TextView.class);
    target.imgAttachLogo = Utils.findOptionalViewAsType(source, R.id.imgAttachLogo, "field 'imgAttachLogo'", ImageView.class);
    target.scrollView = Utils.findOptionalViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.rlWebview = Utils.findOptionalViewAsType(source, R.id.rlWebview, "field 'rlWebview'", RelativeLayout.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotificationDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleNotif = null;
    target.tvContent = null;
    target.tvOwner = null;
    target.llAttachFile = null;
    target.tvFileName = null;
    target.tvRead = null;
    target.imgAttachLogo = null;
    target.scrollView = null;
    target.webView = null;
    target.rlWebview = null;
    target.progressBar = null;

    // The base binding is unbound last, after this class's own fields.
    super.unbind();
  }
}
