/*
 * ButterKnife binding for PlaybackActivity. The constructor finds tivPlayback under the given root
 * view as an optional TouchImageView, so it may stay null. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the field and then lets the parent binding
 * release its own views.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.playback;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;
import brinodex.com.vn.brinodex_resident_android.utils.TouchImageView;

public class PlaybackActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PlaybackActivity target;

  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target) {
    // Searches the whole window hierarchy for the bound views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaybackActivity_ViewBinding(PlaybackActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tivPlayback = Utils.findOptionalViewAsType(source, R.id.tivPlayback, "field 'tivPlayback'", TouchImageView.class);
  }

  @Override
  public void unbind() {
    PlaybackActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tivPlayback = null;

    // The parent binding is cleared after this class's field.
    super.unbind();
  }
}
