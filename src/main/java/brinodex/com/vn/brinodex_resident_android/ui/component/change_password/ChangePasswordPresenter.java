/*
 * Sends a change-password map through BrinodexUseCase when the device is online, showing a dialog
 * while the request runs. The ERespond status decides the outcome: 200 shows a success toast and
 * tells the view to clear its fields, while any other status or a failure callback shows a failure
 * toast. getExtra must supply the activity before change_password is called, because both the
 * connectivity check and the toasts use it.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.change_password;

import android.app.Activity;
import android.os.Bundle;

import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;

public class ChangePasswordPresenter extends Presenter<ChangePasswordContract.View> implements ChangePasswordContract.Presenter {

    private BrinodexUseCase useCase;
    /**
     * Null until getExtra sets it.
     */
    private Activity activity;

    @Inject
    public ChangePasswordPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getExtra(Activity activity){
        this.activity = activity;
    }

    @Override
    public void change_password(Map<String, String> map) {
        // When offline, only a toast is shown, with no dialog and no request.
        if (NetworkUtils.isConnected(activity)){
            // Both callbacks dismiss this dialog before they show a toast.
            getView().showDialog();
            useCase.change_password(map, new BaseCallback(){
               @Override
               public void onSuccess(ERespond respond) {
                   getView().dismissDialog();
                   // Only exactly 200 counts as success. For example, 201 or 400 gives the failure
                   // toast and leaves the entered fields as they were.
                   if (respond.getStatus() == 200){
                       CommonUtils.showAppToast(activity, R.string.mess_change_password_success);
                       getView().changePasswordSuccessful();
                   }else{
                       CommonUtils.showAppToast(activity, R.string.err_change_password_failed);
                   }
               }

               @Override
               public void onFail(Throwable e) {
                   // On failure the dialog closes, the entered fields are kept and a toast says so.
                   getView().dismissDialog();
                   CommonUtils.showAppToast(activity, R.string.err_change_password_failed);
               }
            });
        }else {
            CommonUtils.showAppToast(activity, R.string.err_no_connected);
        }
    }
}
