/*
 * Checks an email and, when it is valid, sends a reset request through the use case, showing a
 * dialog while the request is pending and a toast for the outcome. Invalid input never reaches the
 * network; the view instead gets the message resource taken from the validation map. The activity
 * passed to getExtra is kept only as the context for toasts shown in the callbacks, so getExtra
 * has to be called before a request completes.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password;

import android.app.Activity;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;

public class ForgotPasswordPresenter extends Presenter<ForgotPasswordContract.View>
        implements ForgotPasswordContract.Presenter  {
    private BrinodexUseCase useCase;
    private Activity activity;

    @Inject
    public ForgotPasswordPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle arguments) {
        super.initialize(arguments);
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPressBack() {
        getView().onPressBack();
    }

    @Override
    public void sendRequestResetPassword(String email) {

        // A PARAM_RESULT_CODE of 1 means the email passed validation; any other value takes the
        // error branch.
        if(CommonUtils.isValidEmail(email).get("PARAM_RESULT_CODE") == 1){
            getView().showDialog();

            // The request body carries a single key, "email".
            Map<String, String> data = new HashMap<>();
            data.put("email", email);

            useCase.forgot_password(data, new BaseCallback() {
                @Override
                public void onSuccess(ERespond response) {
                    // On success the dialog is closed before the toast, while onFail does it the
                    // other way round; either way the dialog ends up closed.
                    getView().dismissDialog();
                    CommonUtils.showAppToast(activity, R.string.mess_forgot_password);
                }

                @Override
                public void onFail(Throwable error) {
                    CommonUtils.showAppToast(activity, R.string.err_server);
                    getView().dismissDialog();
                }
            });
        }else {
            // Validation runs again here only to read the error message resource id from the map.
            int messageRes = CommonUtils.isValidEmail(email).get("PARAM_ERROR_MESSAGE");
            getView().showErrToast(messageRes);
        }
    }

    @Override
    public HashMap<String, Integer> isValidEmail(String email) {
        return CommonUtils.isValidEmail(email);
    }

}
