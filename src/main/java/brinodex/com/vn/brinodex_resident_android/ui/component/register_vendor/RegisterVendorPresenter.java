/*
 * Runs the vendor registration and category requests for the view and adds the current user's id
 * to each request. getExtra must be called first, since it stores the activity and takes the
 * application object and its settings preferences; both request methods read the user from that
 * application object. Results return through callbacks that close the progress dialog where one
 * was shown, then display either the server's message or a fallback error string.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CategoryModel;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;
import brinodex.com.vn.brinodex_resident_android.utils.ObjectUtil;

public class RegisterVendorPresenter extends Presenter<RegisterVendorContract.View> implements RegisterVendorContract.Presenter{

    private SharedPreferences sharedPreferences;
    private BrinodexUseCase useCase;
    private App app;
    private Activity activity;


    @Inject
    public RegisterVendorPresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        app = (App) activity.getApplicationContext();
        sharedPreferences = app.getSettingPreference();
    }

    @Override
    public void sendRequestRegisterVendor(Map<String, String> params) {
        getView().showDialog();
        // Adds userId to the caller's map in place, so the map passed in is changed.
        params.put("userId", app.getUser_2().getcId());

        useCase.registerVendor(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                getView().dismissDialog();

                // An empty message falls back to a generic retry string instead of a blank dialog.
                // A non-empty message is passed on together with its status.
                if(TextUtils.isEmpty(response.getMessage())){
                    getView().showAlertMessage(R.string.err_try_again);
                }else{
                    getView().showAlertMessage(response.getMessage(), response.getStatus());
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().dismissDialog();
                getView().showAlertMessage(R.string.err_try_again);
            }
        });
    }

    @Override
    public void getAllCategory(String type) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", app.getUser_2().getcId());
        // Requests offset 0 and limit 20; no further page is requested.
        params.put("offset", "0");
        params.put("type", type);
        params.put("limit", "20");

        useCase.get_categories(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond response) {
                // A null response or an empty category list returns without touching the view, so
                // the activity keeps its cleared list and the spinner stays empty.
                if (ObjectUtil.isNull(response)) return;

                // The cast assumes the use case delivers a CategoryModel for this call.
                CategoryModel categoryModel = (CategoryModel) response;
                if (ObjectUtil.isEmptyList(categoryModel.getCategoryList())) return;

                getView().showCategoryList(categoryModel.getCategoryList());
            }

            @Override
            public void onFail(Throwable throwable) {
                getView().showErrToast(R.string.err_server);
            }
        });
    }
}
