/*
 * Finds the register screen's views inside a source view and stores them in fields of a
 * RegisterActivity. Clicks on the birthday field, the register button and the back image go to the
 * activity's onClick through debouncing listeners. The constructor fills the fields after the base
 * binding has run. unbind must then be called once: it nulls those fields, removes the three click
 * listeners and releases the base binding, and a second call throws IllegalStateException. Only
 * the three click targets are required views; every other view is looked up as optional and stays
 * null if the layout lacks its id.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private RegisterActivity target;

  /**
   * Kept, like the two fields below, so unbind can remove the listener it attached even after the
   * activity's own field has been nulled.
   */
  private View etBirthdayBoundView;

  private View btnRegisterBoundView;

  private View imgBackBoundView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    // The base class binds its own views first, before this class fills the register screen
    // fields.
    super(target, source);

    this.target = target;

    View view;
    target.svRegister = Utils.findOptionalViewAsType(source, R.id.svRegister, "field 'svRegister'", ScrollView.class);
    target.spBuilder = Utils.findOptionalViewAsType(source, R.id.spBuilder, "field 'spBuilder'", Spinner.class);
    target.etFullName = Utils.findOptionalViewAsType(source, R.id.etFullName, "field 'etFullName'", EditText.class);
    target.etUsername = Utils.findOptionalViewAsType(source, R.id.etUsername, "field 'etUsername'", EditText.class);
    target.etEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    target.etPassword = Utils.findOptionalViewAsType(source, R.id.etPassword, "field 'etPassword'", EditText.class);
    target.etPasswordConfirm = Utils.findOptionalViewAsType(source, R.id.etPasswordConfirm, "field 'etPasswordConfirm'", EditText.class);
    target.etAddress = Utils.findOptionalViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    target.etPhone = Utils.findOptionalViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
    // A required lookup, so a layout without this id makes construction fail instead of leaving
    // the field null; the description names onClick for the error message.
    view = Utils.findRequiredView(source, R.id.etBirthday, "method 'onClick'");
    target.etBirthday = Utils.castView(view, R.id.etBirthday, "field 'etBirthday'", EditText.class);
    etBirthdayBoundView = view;
    // The debouncing listener ignores a repeat click that arrives before it has re-enabled itself,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // All three click targets share target.onClick, which must tell them apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btnRegister, "field 'btnRegister'", Button.class);
    btnRegisterBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
    imgBackBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rbNam = Utils.findOptionalViewAsType(source, R.id.rbNam, "field 'rbNam'", RadioButton.class);
    target.rbNu = Utils.findOptionalViewAsType(source, R.id.rbNu, "field 'rbNu'", RadioButton.class);
    target.cbResident = Utils.findOptionalViewAsType(source, R.id.cb_resident, "field 'cbResident'", CheckBox.class);
    target.llApartmentInfo = Utils.findOptionalViewAsType(source, R.id.llApartmentInfo, "field 'llApartmentInfo'", LinearLayout.class);
    target.et_apartment_code = Utils.findOptionalViewAsType(source, R.id.et_apartment_code, "field 'et_apartment_code'", EditText.class);
    target.et_apartment_owner_name = Utils.findOptionalViewAsType(source, R.id.et_apartment_owner_name, "field 'et_apartment_owner_name'", EditText.class);
    target.et_apartment_owner_phone = Utils.findOptionalViewAsType(source, R.id.et_apartment_owner_phone, "field 'et_apartment_owner_phone'", EditText.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the bound views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svRegister = null;
    target.spBuilder = null;
    target.etFullName = null;
    target.etUsername = null;
    target.etEmail = null;
    target.etPassword = null;
    target.etPasswordConfirm = null;
    target.etAddress = null;
    target.etPhone = null;
    target.etBirthday = null;
    target.btnRegister = null;
    target.imgBack = null;
    target.rbNam = null;
    target.rbNu = null;
    target.cbResident = null;
    target.llApartmentInfo = null;
    target.et_apartment_code = null;
    target.et_apartment_owner_name = null;
    target.et_apartment_owner_phone = null;

    // Removing the listeners means these views no longer hold the activity through the anonymous
    // listener classes.
    etBirthdayBoundView.setOnClickListener(null);
    etBirthdayBoundView = null;
    btnRegisterBoundView.setOnClickListener(null);
    btnRegisterBoundView = null;
    imgBackBoundView.setOnClickListener(null);
    imgBackBoundView = null;

    // The base unbind runs last, mirroring the constructor, where the base binding ran first.
    super.unbind();
  }
}
