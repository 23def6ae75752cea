/*
 * ButterKnife binding for QuestionViewHolder: the constructor fills the seven row views from the
 * item view, and unbind sets them back to null.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_manager;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;

public class QuestionViewHolder_ViewBinding implements Unbinder {
  private QuestionViewHolder target;

  @UiThread
  public QuestionViewHolder_ViewBinding(QuestionViewHolder target, View source) {
    this.target = target;

    // Required lookups throw if the row layout lacks the id or the view has another type, so a
    // layout change must keep all seven ids and their view types.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDetailMore = Utils.findRequiredViewAsType(source, R.id.tvDetailMore, "field 'tvDetailMore'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.imgAnswer = Utils.findRequiredViewAsType(source, R.id.imgAnswer, "field 'imgAnswer'", ImageView.class);
    target.rlQuestionItem = Utils.findRequiredViewAsType(source, R.id.rlQuestionItem, "field 'rlQuestionItem'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionViewHolder target = this.target;
    // Unbinding twice throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row views be released while the holder object itself
    // lives on.
    target.tvUserName = null;
    target.tvDate = null;
    target.tvDetailMore = null;
    target.tvQuestion = null;
    target.imgAvatar = null;
    target.imgAnswer = null;
    target.rlQuestionItem = null;
  }
}
