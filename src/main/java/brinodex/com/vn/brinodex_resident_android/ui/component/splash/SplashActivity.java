/*
 * Runs the splash screen. It injects and wires its presenter, loads day or night artwork and fades
 * in the logo. When the presenter picks a destination, it opens login or home after a short delay
 * and closes itself. Both navigation methods post on the one handler, which onDestroy clears.
 */
package brinodex.com.vn.brinodex_resident_android.ui.component.splash;

import android.content.Intent;
import android.os.Handler;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.util.Date;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import brinodex.com.vn.brinodex_resident_android.App;
import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.ui.base.BaseActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.TimeUtils;

public class SplashActivity extends BaseActivity implements SplashContract.View {

    @Inject
    SplashPresenter presenter;

    @BindView(R.id.imgBackground)
    ImageView imgBackground;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.imgPowerBy)
    ImageView imgPowerBy;

    // Holds the delayed step onward, which is dropped if the splash goes first.
    private final Handler handler = new Handler();



    @Override
    protected void initializeDagger() {
        ((App) getApplicationContext()).getMainComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.splash_layout;
    }

    /**
     * Order matters here. The view must be set before getExtra, because getExtra calls
     * runAnimation through it. getExtra must also run before checkLogin, which reads the
     * preferences and activity it stores; if they were unset, checkLogin would go straight to
     * login.
     */
    @Override
    protected void initializePresenter() {
        super.presenter = presenter;
        presenter.setView(this);
        presenter.getExtra(this);
        presenter.checkLogin();
        // TimeUtils.isNight picks the variant: night pairs the night background with the white
        // credit image, and day pairs the day background with the black one.
        if (TimeUtils.isNight(new Date())){
            Picasso.get()
                    .load(R.drawable.bg_loading_night).placeholder(R.drawable.placeholder_gray)
                    .into(imgBackground);
            Picasso.get()
                    .load(R.drawable.ic_power_by_white).into(imgPowerBy);
        }else {
            Picasso.get()
                    .load(R.drawable.bg_loading_day).placeholder(R.drawable.placeholder_gray)
                    .into(imgBackground);
            Picasso.get()
                    .load(R.drawable.ic_power_by_black).into(imgPowerBy);
        }
        Picasso.get()
                .load(R.drawable.logo_login).placeholder(R.drawable.placeholder_gray)
                .into(imgLogo);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so a posted navigation cannot start a
        // screen after this activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void navigateToLoginScreen() {
        // Clear the launcher icon badge count
        ShortcutBadger.removeCount(this);
        // The 1800 ms wait lets the splash stay visible before login opens, and finish takes the
        // splash off the back stack.
        handler.postDelayed(
                ()-> {
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                }, 1800);
    }

    @Override
    public void navigateToMenuHomeScreen() {
        handler.postDelayed(
                ()-> {
                    startActivity(new Intent(this, MenuHomeActivity.class));
                    finish();
                }, 1800);
    }

    @Override
    public void runAnimation() {
        // Alpha goes from 0.1 to 1.0 over 400 ms after a 200 ms offset, so the logo is fully shown
        // at 600 ms, well before either 1800 ms navigation; fillAfter keeps it opaque afterwards.
        AlphaAnimation animation = new AlphaAnimation(0.1f, 1.0f);
        animation.setDuration(400);
        animation.setStartOffset(200);
        animation.setFillAfter(true);
        imgLogo.startAnimation(animation);
    }

    @Override
    public void showErrToast(int resId) {
        CommonUtils.showAppToast(this, resId);
    }
}
