/*
 * A login screen that fills in saved credentials, checks the network before each action, and
 * passes the username and password to the injected LoginPresenter. The presenter validates the
 * input and answers through the LoginContract.View methods. initializePresenter relies on the
 * presenter field already being injected and on the view fields already being bound. A private
 * PREFS_LOGIN store holds the last username and, when the checkbox is ticked, the password in the
 * form that was sent to the server. navigateToMainScreen rewrites that store after a successful
 * login.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.helper.custom.button.UTMSwissCondensedButton;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password.ForgotPasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.register.RegisterActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;
import brinodex.com.vn.brinodex_resident_android.utils.SecurityUtils;

public class LoginActivity extends BaseActivity implements LoginContract.View {

    @BindView(R.id.tvForgetPassword)
    @Nullable
    TextView tvForgetPassword;

    @BindView(R.id.tvRegister)
    @Nullable
    TextView tvRegister;

    @BindView(R.id.btnLogin)
    @Nullable
    UTMSwissCondensedButton btnLogin;


    @BindView(R.id.etUsername)
    @Nullable
    EditText etUsername;

    @BindView(R.id.etPassword)
    @Nullable
    EditText etPassword;

    @BindView(R.id.cbSaveLogin)
    @Nullable
    CheckBox cbSaveLogin;

    @Inject
    LoginPresenter presenter;


    /**
     * Both prefs and editor point at the same PREFS_LOGIN file: prefs is read at startup and in
     * onClick, and editor is written in navigateToMainScreen.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;

    String username;
    String password;
    /**
     * The value actually sent as the password; onClick sets it before each request, and
     * navigateToMainScreen saves it when the checkbox is ticked.
     */
    String hashPass;

    /**
     * Name of the private store for the remembered login, kept apart from the settings preference
     * that the presenter writes user details to.
     */
    private final static String PREFS_LOGIN = "PREFS_LOGIN";


    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The presenter is also stored in the base-class field, and setView runs before getExtra
        // so that callbacks from the presenter reach this activity.
        super.presenter = presenter;
        super.presenter.setView(this);
        // Gives the presenter the settings preference that saveUserInfo writes to, so it must run
        // before any login can succeed.
        presenter.getExtra(LoginActivity.this);

        CommonUtils.hideKeyboard(this);
        ShortcutBadger.removeCount(this);

        editor = this.getSharedPreferences(PREFS_LOGIN, MODE_PRIVATE).edit();
        // The checkbox starts unticked and is ticked only when a saved password is found below.
        cbSaveLogin.setChecked(false);

        prefs = this.getSharedPreferences(PREFS_LOGIN, MODE_PRIVATE);
        // Reading with a null default tells whether the key exists at all before the field is
        // filled in.
        if (prefs.getString("PREF_USERNAME", null) != null) {
            username = prefs.getString("PREF_USERNAME", "");
            etUsername.setText(username);
        }
        if (prefs.getString("PREF_PASSWORD", null) != null) {
            password = prefs.getString("PREF_PASSWORD", "");
            etPassword.setText(password);
            cbSaveLogin.setChecked(true);

        }
    }

    @Override
    @OnClick({R.id.tvForgetPassword, R.id.tvRegister, R.id.btnLogin})
    public void onClick(View view) {
        // Each of the three actions needs a connection; without one it shows a toast and returns
        // without navigating or sending anything.
        switch (view.getId()) {
            case R.id.tvForgetPassword:
                if (!NetworkUtils.isConnected(this)) {
                    showErrToast(R.string.err_no_connected);
                    return;
                }
                presenter.navigateToForgotPasswordScreen();

                break;

            case R.id.tvRegister:
                if (!NetworkUtils.isConnected(this)) {
                    showErrToast(R.string.err_no_connected);
                    return;
                }
                presenter.navigateToRegisterScreen();

                break;

            case R.id.btnLogin:

                if (!NetworkUtils.isConnected(this)) {
                    showErrToast(R.string.err_no_connected);
                    return;
                }

                // Both inputs are trimmed, so leading and trailing spaces are never sent or
                // hashed.
                username = etUsername.getText().toString().trim();
                password = etPassword.getText().toString().trim();

                // Example: if PREF_PASSWORD holds H and the field was filled in with H, the values
                // match and H is sent unchanged. A newly typed valid password is hashed with
                // SHA-256. With nothing stored, getString returns null, equals is false, and only
                // the validity check decides.
                try {
                    // An empty or short password goes on as typed, so the presenter's check names it.
                    // A remembered password is kept hashed, so it goes on as it is.
                    hashPass = password.equals(prefs.getString("PREF_PASSWORD", null)) ? password
                            : CommonUtils.isPasswordValid(password) ? SecurityUtils.hashSHA256(password) : password;
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                // The presenter validates the input again before any network call, so invalid
                // input ends there with a toast.
                presenter.sendRequestLogin(username, hashPass);

                break;

        }
    }


    @Override
    public void navigateToMainScreen() {
        // Both keys are cleared first so that an unticked box drops a password remembered earlier,
        // while the username is kept in either case for the next launch.
        editor.remove("PREF_USERNAME");
        editor.remove("PREF_PASSWORD");
        editor.apply();

        if (cbSaveLogin.isChecked()) {
            editor.putString("PREF_USERNAME", etUsername.getText().toString().trim());
            // Storing hashPass means the next launch fills in the value already sent, and onClick
            // recognises it and does not hash it a second time.
            editor.putString("PREF_PASSWORD", hashPass);
            editor.apply();
        } else {
            editor.putString("PREF_USERNAME", etUsername.getText().toString().trim());
            editor.apply();
        }

        Intent intent = new Intent(LoginActivity.this, MenuHomeActivity.class);
        // CLEAR_TOP together with finish takes the login screen off the back stack, so Back from
        // the home screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void navigateToForgotScreen() {
        // Opened on top without finishing, so Back returns to the login screen.
        Intent intent = new Intent(LoginActivity.this, ForgotPasswordActivity.class);
        startActivity(intent);
    }

    @Override
    public void navigateToRegisterScreen() {
        Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
        startActivity(intent);
    }

    @Override
    public void showErrToast(int stringResourceID) {
        CommonUtils.showAppToast(LoginActivity.this, stringResourceID);

    }

    @Override
    public int getLayoutId() {
        return R.layout.login_layout;
    }

}
