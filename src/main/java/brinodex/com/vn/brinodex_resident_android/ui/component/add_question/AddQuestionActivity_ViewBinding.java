/*
 * Binds AddQuestionActivity's views from a root view and routes clicks on the send and add-picture
 * views to its onClick through DebouncingOnClickListener, which drops repeated clicks in quick
 * succession. rvQuestion and etQuestionContent are optional and stay null when absent, while
 * imgSend and imgAddPicture are required. unbind reverses everything once; a second call throws
 * IllegalStateException.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.add_question;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class AddQuestionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private AddQuestionActivity target;

  /**
   * Keeps the send view so unbind can remove its listener.
   */
  private View view7f0a00e4;

  /**
   * Keeps the add-picture view, which has no field on the activity, for the same reason.
   */
  private View view7f0a00c0;

  @UiThread
  public AddQuestionActivity_ViewBinding(AddQuestionActivity target) {
    // Without a given root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddQuestionActivity_ViewBinding(final AddQuestionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rvQuestion = Utils.findOptionalViewAsType(source, R.id.rvQuestion, "field 'rvQuestion'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.imgSend, "method 'onClick'");
    target.imgSend = Utils.castView(view, R.id.imgSend, "field 'imgSend'", ImageView.class);
    view7f0a00e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etQuestionContent = Utils.findOptionalViewAsType(source, R.id.etQuestionContent, "field 'etQuestionContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.imgAddPicture, "method 'onClick'");
    view7f0a00c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddQuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind fail.
    this.target = null;

    target.rvQuestion = null;
    target.imgSend = null;
    target.etQuestionContent = null;

    view7f0a00e4.setOnClickListener(null);
    view7f0a00e4 = null;
    view7f0a00c0.setOnClickListener(null);
    view7f0a00c0 = null;

    // The base binding is released last.
    super.unbind();
  }
}
