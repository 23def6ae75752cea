/*
 * Presenter for the home menu. It passes the use case to the base Presenter, and its only other
 * work is recording the activity, App and settings preferences when getExtra is called.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.menu_home;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;

import javax.inject.Inject;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.ui.base.Presenter;
import brinodex.com.vn.brinodex_resident_android.use_case.BrinodexUseCase;

public class MenuHomePresenter extends Presenter<MenuHomeContract.View>
        implements MenuHomeContract.Presenter {


    private Activity activity;
    private App app;
    private BrinodexUseCase useCase;
    private SharedPreferences sharedPreferences;

    @Inject
    public MenuHomePresenter(BrinodexUseCase useCase) {
        super(useCase);
        this.useCase = useCase;
    }

    @Override
    public void initialize(Bundle bundle) {
        super.initialize(bundle);
    }

    @Override
    public void getExtra(Activity activity) {
        // Fields set here stay null until getExtra runs. The cast assumes the application context
        // is the App class.
        this.activity = activity;
        this.app = (App) activity.getApplicationContext();
        sharedPreferences = app.getSettingPreference();
    }
}
