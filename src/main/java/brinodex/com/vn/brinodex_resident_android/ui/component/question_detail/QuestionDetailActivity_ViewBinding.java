/*
 * Butter Knife binding for the question detail screen. The constructor finds the views inside a
 * source view, which defaults to the window's decor view. rvQuestion and etComment are optional
 * lookups that may yield null, while the two clickable images are required. Both clickable images
 * forward clicks to the activity's onClick through debouncing listeners. unbind nulls the fields,
 * detaches the listeners and then lets the base binding clean up, and it may run only once per
 * binding.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.question_detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class QuestionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private QuestionDetailActivity target;

  private View imgSendClickView;

  private View imgAddPictureClickView;

  @UiThread
  public QuestionDetailActivity_ViewBinding(QuestionDetailActivity target) {
    // Binds against the whole window by using its decor view as the source.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionDetailActivity_ViewBinding(final QuestionDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rvQuestion = Utils.findOptionalViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    View view;
    // A required lookup, so a layout without imgSend fails here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.imgSend, "method 'onClick'");
    target.imgSend = Utils.castView(view, R.id.imgSend, "field 'imgSend'", ImageView.class);
    imgSendClickView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread resets it, so
    // a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.etComment = Utils.findOptionalViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    // Only a click listener is bound for imgAddPicture; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.imgAddPicture, "method 'onClick'");
    imgAddPictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvQuestion = null;
    target.imgSend = null;
    target.etComment = null;

    // The click listeners are removed so the views stop calling into the activity.
    imgSendClickView.setOnClickListener(null);
    imgSendClickView = null;
    imgAddPictureClickView.setOnClickListener(null);
    imgAddPictureClickView = null;

    super.unbind();
  }
}
