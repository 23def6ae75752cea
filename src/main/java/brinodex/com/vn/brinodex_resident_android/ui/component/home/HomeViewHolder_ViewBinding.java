/*
 * Looks up the four views of a category row by id and assigns them to HomeViewHolder's fields,
 * failing if any is missing or of the wrong type. unbind sets those fields back to null and may be
 * called only once; a second call throws IllegalStateException.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;

public class HomeViewHolder_ViewBinding implements Unbinder {
  private HomeViewHolder target;

  @UiThread
  public HomeViewHolder_ViewBinding(HomeViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the row layout must define all four ids with matching view
    // types.
    target.tvItemName = Utils.findRequiredViewAsType(source, R.id.tvItemName, "field 'tvItemName'", TextView.class);
    target.imgAvatarCategory = Utils.findRequiredViewAsType(source, R.id.imgAvatarCategory, "field 'imgAvatarCategory'", ImageView.class);
    target.rlHomeItem = Utils.findRequiredViewAsType(source, R.id.rlHomeItem, "field 'rlHomeItem'", RelativeLayout.class);
    target.llBgCategory = Utils.findRequiredViewAsType(source, R.id.llBgCategory, "field 'llBgCategory'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what makes a repeated unbind throw instead of
    // running twice.
    this.target = null;

    target.tvItemName = null;
    target.imgAvatarCategory = null;
    target.rlHomeItem = null;
    target.llBgCategory = null;
  }
}
