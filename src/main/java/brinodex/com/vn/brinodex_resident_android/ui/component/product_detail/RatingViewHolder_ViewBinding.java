/*
 * Connects a RatingViewHolder's five view fields to views in its row by id. Every lookup is
 * required, so a row layout lacking any of those ids throws during construction. unbind clears the
 * fields once and fails on any later call.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.product_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;

public class RatingViewHolder_ViewBinding implements Unbinder {
  private RatingViewHolder target;

  @UiThread
  public RatingViewHolder_ViewBinding(RatingViewHolder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    // The field tvRateNum is bound to the view whose id is tvAveragePoint.
    target.tvRateNum = Utils.findRequiredViewAsType(source, R.id.tvAveragePoint, "field 'tvRateNum'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'tvComment'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes the guard above reject any later unbind.
    this.target = null;

    target.tvUserName = null;
    target.tvDate = null;
    target.tvRateNum = null;
    target.tvComment = null;
    target.imgAvatar = null;
  }
}
