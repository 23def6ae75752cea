/*
 * Binds LoginActivity's views from a root view and wires up click handling. The forgot-password,
 * register and login views must exist, and each passes its clicks to LoginActivity.onClick. The
 * username, password and checkbox fields are looked up as optional and stay null when absent.
 * References to the clickable views are kept so that unbind can detach their listeners; unbind may
 * run once, and a second call throws.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.helper.custom.button.UTMSwissCondensedButton;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LoginActivity target;

  private View view2131362309;

  private View view2131362339;

  private View view2131361849;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    // The base binding runs first, binding the views that BaseActivity declares.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvForgetPassword, "method 'onClick'");
    target.tvForgetPassword = Utils.castView(view, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    view2131362309 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap on login sends only one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRegister, "method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tvRegister, "field 'tvRegister'", TextView.class);
    view2131362339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btnLogin, "field 'btnLogin'", UTMSwissCondensedButton.class);
    view2131361849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These three use optional lookups: a missing view leaves the field null instead of throwing.
    target.etUsername = Utils.findOptionalViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.cbSaveLogin = Utils.findOptionalViewAsType(source, R.id.cbSaveLogin, "field 'cbSaveLogin'", CheckBox.class);
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.tvForgetPassword = null;
    target.tvRegister = null;
    target.btnLogin = null;
    target.etUsername = null;
    target.etPassword = null;
    target.cbSaveLogin = null;

    view2131362309.setOnClickListener(null);
    view2131362309 = null;
    view2131362339.setOnClickListener(null);
    view2131362339 = null;
    view2131361849.setOnClickListener(null);
    view2131361849 = null;

    // The base bindings are released only after this class has cleared its own fields and
    // listeners.
    super.unbind();
  }
}
