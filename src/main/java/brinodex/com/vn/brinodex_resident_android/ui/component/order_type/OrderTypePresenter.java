/*
 * Presenter for the order-type screen. It keeps the activity, the application object and its
 * settings preferences, and it runs the server-side logout. getExtra must run before logout,
 * because logout reads the current user's id from the application object that getExtra stores.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.order_type;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.data.remote.base.ERespond;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseCallback;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public class OrderTypePresenter extends Presenter<OrderTypeContract.View> implements OrderTypeContract.Presenter {
    private BrinodexUseCase useCase;
    private Activity activity;
    private App app;
    private SharedPreferences sharedPreferences;

    @Inject
    public OrderTypePresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    /**
     * Takes the activity and casts its application context to App. Until this method runs, app is
     * null and logout would fail on app.getUser_2().
     */
    @Override
    public void getExtra(Activity activity) {
        this.activity = activity;
        app = (App) activity.getApplicationContext();
        this.sharedPreferences = app.getSettingPreference();
    }

    @Override
    public void logout() {
        Map<String, String> params = new HashMap<>();
        // The request sends one parameter, userId, taken from the current user's getcId().
        params.put("userId", app.getUser_2().getcId());
        // Success and failure take the same path, so the view always handles logout locally, even
        // if the server call fails.
        useCase.logout(params, new BaseCallback() {
            @Override
            public void onSuccess(ERespond eRespond) {
                OrderTypePresenter.this.getView().handleToLogout();
            }

            @Override
            public void onFail(Throwable e) {
                OrderTypePresenter.this.getView().handleToLogout();
            }
        });
    }
}
