/*
 * Binds ChangePasswordActivity's views with ButterKnife. The three password fields are looked up
 * as optional and may stay null. The save button is required and gets a debounced click listener
 * that calls the activity's onClick. unbind reverses every binding and may run only once per
 * binding object.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.change_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View btnSaveChangedView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root in which all view ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etCurrentPassword = Utils.findOptionalViewAsType(source, R.id.etCurrentPassword, "field 'etCurrentPassword'", EditText.class);
    target.etNewPassword = Utils.findOptionalViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", EditText.class);
    target.etConfirmNewPassword = Utils.findOptionalViewAsType(source, R.id.etConfirmNewPassword, "field 'etConfirmNewPassword'", EditText.class);
    View view;
    // This lookup is required, so a missing button throws here, whereas the EditText lookups above
    // leave their field null.
    view = Utils.findRequiredView(source, R.id.btnSaveChanged, "method 'onClick'");
    target.btnSaveChanged = Utils.castView(view, R.id.btnSaveChanged, "field 'btnSaveChanged'", Button.class);
    // Kept so that unbind can still detach the listener after the target's button field has been
    // nulled.
    btnSaveChangedView = view;
    // The debouncing listener drops rapid repeat clicks, which keeps a double tap from sending two
    // change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCurrentPassword = null;
    target.etNewPassword = null;
    target.etConfirmNewPassword = null;
    target.btnSaveChanged = null;

    btnSaveChangedView.setOnClickListener(null);
    btnSaveChangedView = null;

    super.unbind();
  }
}
