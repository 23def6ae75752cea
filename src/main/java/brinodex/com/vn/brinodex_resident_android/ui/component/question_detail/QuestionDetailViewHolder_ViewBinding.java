/*
 * Looks up each annotated view of QuestionDetailViewHolder by id and assigns it to the holder's
 * fields, then clears them all again on unbind. Required lookups fail while the holder is being
 * constructed if an id is missing from the layout or has the wrong view type, rather than later
 * during bind.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;

public class QuestionDetailViewHolder_ViewBinding implements Unbinder {
  private QuestionDetailViewHolder target;

  @UiThread
  public QuestionDetailViewHolder_ViewBinding(QuestionDetailViewHolder target, View source) {
    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDetailMore = Utils.findRequiredViewAsType(source, R.id.tvDetailMore, "field 'tvDetailMore'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    target.cbPublish = Utils.findRequiredViewAsType(source, R.id.cbPublish, "field 'cbPublish'", CheckBox.class);
    target.imgAnswer = Utils.findRequiredViewAsType(source, R.id.imgAnswer, "field 'imgAnswer'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailViewHolder target = this.target;
    // Unbind may run only once; the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.tvUserName = null;
    target.tvDate = null;
    target.tvDetailMore = null;
    target.tvQuestion = null;
    target.imgAvatar = null;
    target.cbPublish = null;
    target.imgAnswer = null;
  }
}
