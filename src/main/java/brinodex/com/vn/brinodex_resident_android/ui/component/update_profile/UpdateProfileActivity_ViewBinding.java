/*
 * Binds the profile screen's views when the activity is created and undoes the binding in unbind.
 * The seven form fields are looked up as optional and stay null if the layout lacks them. The
 * avatar, save and logout views are required, and a missing one makes binding throw. All three
 * clickable views forward to the activity's onClick, which switches on the view id.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.update_profile;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

/**
 * Binds the profile fields and routes the avatar, save and logout clicks to onClick. Written by
 * hand in the shape of the generated bindings.
 */
public class UpdateProfileActivity_ViewBinding extends BaseActivity_ViewBinding {
  private UpdateProfileActivity target;

  private View imgAvatarView;
  private View btnSaveView;
  private View btnLogoutView;

  @UiThread
  public UpdateProfileActivity_ViewBinding(UpdateProfileActivity target) {
    // Binding against the window's decor view reaches every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateProfileActivity_ViewBinding(final UpdateProfileActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etName = Utils.findOptionalViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.rbNam = Utils.findOptionalViewAsType(source, R.id.rbNam, "field 'rbNam'", RadioButton.class);
    target.rbNu = Utils.findOptionalViewAsType(source, R.id.rbNu, "field 'rbNu'", RadioButton.class);
    target.etBirthday = Utils.findOptionalViewAsType(source, R.id.etBirthday, "field 'etBirthday'", EditText.class);
    target.etAddress = Utils.findOptionalViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // The three clickable views are required because click handlers are bound to them.
    imgAvatarView = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'onClick'");
    target.imgAvatar = Utils.castView(imgAvatarView, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
    btnSaveView = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(btnSaveView, R.id.btnSave, "field 'btnSave'", Button.class);
    btnLogoutView = Utils.findRequiredView(source, R.id.btnLogout, "field 'btnLogout' and method 'onClick'");
    target.btnLogout = Utils.castView(btnLogoutView, R.id.btnLogout, "field 'btnLogout'", Button.class);
    // One listener instance serves all three views, because onClick tells them apart by id.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    };
    imgAvatarView.setOnClickListener(listener);
    btnSaveView.setOnClickListener(listener);
    btnLogoutView.setOnClickListener(listener);
  }

  @Override
  public void unbind() {
    UpdateProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of touching a released
    // activity.
    this.target = null;

    target.imgAvatar = null;
    target.etName = null;
    target.rbNam = null;
    target.rbNu = null;
    target.etBirthday = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etEmail = null;
    target.btnSave = null;
    target.btnLogout = null;

    // The listeners are removed because the anonymous listener captures the activity, and the
    // views would otherwise keep it reachable.
    imgAvatarView.setOnClickListener(null);
    imgAvatarView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
