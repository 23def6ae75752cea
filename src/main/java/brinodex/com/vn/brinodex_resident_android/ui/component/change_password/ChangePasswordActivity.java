/*
 * Collects the current, new and confirmation passwords and checks them on the device. It then
 * hashes the current and new values with SHA-256 and passes them to the injected presenter as a
 * two-entry map. Dagger fills the presenter field, initializePresenter then wires it to this view,
 * and ButterKnife binds the text fields and routes the save button's click to onClick. The
 * presenter answers through changePasswordSuccessful, which clears the fields.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.change_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;
import brinodex.com.vn.brinodex_resident_android.utils.SecurityUtils;

public class ChangePasswordActivity extends BaseActivity implements ChangePasswordContract.View {
    @BindView(R.id.etCurrentPassword)
    @Nullable
    EditText etCurrentPassword;
    @BindView(R.id.etNewPassword)
    @Nullable
    EditText etNewPassword;
    @BindView(R.id.etConfirmNewPassword)
    @Nullable
    EditText etConfirmNewPassword;
    @BindView(R.id.btnSaveChanged)
    @Nullable
    Button btnSaveChanged;

    /**
     * Filled by Dagger in initializeDagger. It must be set before initializePresenter runs, or
     * setView would throw a NullPointerException.
     */
    @Inject
    ChangePasswordPresenter presenter;

    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // Hands the presenter to the base class and passes this activity to it twice: once as its
        // view, and once through getExtra as the context it uses for the connectivity check and
        // for toasts.
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        CommonUtils.hideKeyboard(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.change_password_layout;
    }

    @OnClick({
            R.id.btnSaveChanged
    })
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSaveChanged:
                handleChangePassword();
                break;
        }
    }

    private void handleChangePassword() {
        // Checks run in order and stop at the first failure, each with a single toast. Every value
        // is trimmed first, so input made only of spaces reaches isEmptyStr as an empty string.
        if (ObjectUtil.isEmptyStr(etCurrentPassword.getText().toString().trim())) {
            CommonUtils.showAppToast(this, R.string.err_empty_password);
            return;
        }

        if (ObjectUtil.isEmptyStr(etNewPassword.getText().toString().trim()) || ObjectUtil.isEmptyStr(etConfirmNewPassword.getText().toString().trim())) {
            CommonUtils.showAppToast(this, R.string.err_empty_password);
            return;
        }

        // The comparison uses trimmed text. For example, a new password "pass1 " and a
        // confirmation "pass1" pass this check, and "pass1" is what gets hashed.
        if (!etNewPassword.getText().toString().trim().equals(etConfirmNewPassword.getText().toString().trim())) {
            CommonUtils.showAppToast(this, R.string.err_confirm_password_failed);
            return;
        }

        // Only the new password is checked for strength, and only after it is known to match the
        // confirmation.
        if (!CommonUtils.isPasswordValid(etNewPassword.getText().toString().trim())){
            CommonUtils.showAppToast(this, R.string.err_invalid_password);
            return;
        }

        try {
            // Only the hashes leave this method. The presenter forwards this map to the use case
            // unchanged, so the keys "current_password" and "new_password" are what the request
            // carries.
            String current_password = SecurityUtils.hashSHA256(etCurrentPassword.getText().toString().trim());
            String new_password = SecurityUtils.hashSHA256(etNewPassword.getText().toString().trim());

            Map<String, String> map = new HashMap<>();
            map.put("current_password", current_password);
            map.put("new_password", new_password);

            presenter.change_password(map);

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void changePasswordSuccessful() {
        // The presenter calls this only after a response with status 200, so the form empties only
        // on success.
        etCurrentPassword.setText("");
        etConfirmNewPassword.setText("");
        etNewPassword.setText("");
    }

    @Override
    public void showErrToast(int messageRes) {
        CommonUtils.showAppToast(this, messageRes);
    }

    @Override
    protected void initializeToolbar() {
        super.initializeToolbar();
        showBackIcon(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
