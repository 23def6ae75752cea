/*
 * ButterKnife binding that looks up the list and the settings icon of QuestionManagerActivity and
 * clears them again on unbind. It chains to the base activity binding both times.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_manager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class QuestionManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionManagerActivity target;

  @UiThread
  public QuestionManagerActivity_ViewBinding(QuestionManagerActivity target) {
    // Without an explicit root, views are searched in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionManagerActivity_ViewBinding(QuestionManagerActivity target,
      View source) {
    super(target, source);
    this.target = target;
    // Optional lookups leave the field null when the id is absent instead of throwing, which is
    // why the activity null-checks rvQuestion.
    target.rvQuestion = Utils.findOptionalViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    target.ic_toolbar_setting = Utils.findOptionalViewAsType(source, R.id.ic_toolbar_setting, "field 'ic_toolbar_setting'", ImageView.class);
  }

  @Override
  public void unbind() {
    QuestionManagerActivity target = this.target;
    // A second unbind throws, since target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rvQuestion = null;
    target.ic_toolbar_setting = null;
    super.unbind();
  }
}
