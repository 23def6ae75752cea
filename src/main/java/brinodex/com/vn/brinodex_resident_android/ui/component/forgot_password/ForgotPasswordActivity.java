/*
 * Screen where a user types an email to ask for a password reset; it forwards that input to the
 * injected ForgotPasswordPresenter and shows the error toasts the presenter asks for.
 * initializeDagger fills the presenter field, so it has to run before initializePresenter reads
 * that field. Taps on back and send both go through onClick. Send is stopped with a toast when
 * there is no network; otherwise the trimmed email goes to the presenter.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;

public class ForgotPasswordActivity extends BaseActivity implements ForgotPasswordContract.View{

    @Inject ForgotPasswordPresenter presenter;

    @Nullable @BindView(R.id.imgBack)
    ImageView imgBack;

    @Nullable @BindView(R.id.btnSend)
    Button btnSend;

    @Nullable @BindView(R.id.etEmail)
    EditText etEmail;

    @Override
    protected void initializeDagger() {
        App app = (App) getApplicationContext();
        app.getMainComponent().inject(this);
    }

    @Override
    protected void initializePresenter() {
        // The base class keeps its own presenter reference, so the same instance is stored there
        // as well as in this class's injected field.
        super.presenter = presenter;
        presenter.setView(this);
        // getExtra stores this activity in the presenter, which uses it as the context for the
        // toasts it shows from its request callbacks.
        presenter.getExtra(this);
    }
    
    @Override
    @OnClick({R.id.imgBack, R.id.btnSend })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                presenter.onPressBack();
                break;

            case R.id.btnSend:
                // Connectivity is checked before the field is read, so a tap made while offline
                // never reaches the presenter.
                if(!NetworkUtils.isConnected(this)){
                    showErrToast(R.string.err_no_connected);
                    return;
                }
                // Surrounding spaces are removed before the presenter validates the email.
                String email = etEmail.getText().toString().trim();
                presenter.sendRequestResetPassword(email);
                break;
        }
    }

    @Override
    public void onPressBack() {
        // The presenter routes imgBack here, and this runs the platform's normal back behaviour.
        super.onBackPressed();
    }

    @Override
    public void showErrToast(int messageRes) {
        CommonUtils.showAppToast(this, messageRes);
    }

    @Override
    public int getLayoutId() {
        return R.layout.forgot_password_layout;
    }
}
