/*
 * Holds the activity until unbind, which clears the badge field; the constructor finds the badge
 * within the given source view.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;

/**
 * Binds BaseActivity's optional unread badge; every screen's binding extends this one.
 */
public class BaseActivity_ViewBinding implements Unbinder {
  private BaseActivity target;

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseActivity_ViewBinding(BaseActivity target, View source) {
    this.target = target;

    // An absent view yields null, which displayUnreadNumber checks for.
    target.tvBadgeNotification = Utils.findOptionalViewAsType(source, R.id.tvBadgeNotification, "field 'tvBadgeNotification'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity target = this.target;
    // Unbinding twice throws, since the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBadgeNotification = null;
  }
}
