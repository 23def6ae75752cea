/*
 * Binds the registration activity's widgets and click handlers to views found under a root view,
 * and undoes that binding on unbind. The six form fields are looked up as optional, so a missing
 * id leaves the field null. The submit and back views are required, and both send their clicks to
 * the activity's single onClick. The views that hold listeners are kept so that unbind can detach
 * them.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity_ViewBinding;

public class RegisterVendorActivity_ViewBinding extends BaseActivity_ViewBinding {
  private RegisterVendorActivity target;

  private View tvRegisterVendorView;

  private View imgBackView;

  @UiThread
  public RegisterVendorActivity_ViewBinding(RegisterVendorActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterVendorActivity_ViewBinding(RegisterVendorActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etFullName = Utils.findOptionalViewAsType(source, R.id.edtName, "field 'etFullName'", EditText.class);
    target.edtAddress = Utils.findOptionalViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
    target.edtPhone = Utils.findOptionalViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
    target.spType = Utils.findOptionalViewAsType(source, R.id.spType, "field 'spType'", Spinner.class);
    target.spBusiness = Utils.findOptionalViewAsType(source, R.id.spBusiness, "field 'spBusiness'", Spinner.class);
    target.edtEmail = Utils.findOptionalViewAsType(source, R.id.etEmail, "field 'edtEmail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvRegisterVendor, "method 'onClick'");
    tvRegisterVendorView = view;
    // DebouncingOnClickListener drops clicks that come too soon after one it has already handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgBack, "method 'onClick'");
    imgBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterVendorActivity target = this.target;
    // A second unbind call throws instead of silently doing nothing. target is cleared before the
    // fields, so this check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etFullName = null;
    target.edtAddress = null;
    target.edtPhone = null;
    target.spType = null;
    target.spBusiness = null;
    target.edtEmail = null;

    tvRegisterVendorView.setOnClickListener(null);
    tvRegisterVendorView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;

    super.unbind();
  }
}
