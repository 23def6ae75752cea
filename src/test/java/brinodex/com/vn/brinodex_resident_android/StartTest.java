package brinodex.com.vn.brinodex_resident_android;

import org.junit.Test;

import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.splash.SplashActivity;

public class StartTest extends AppTest {
    @Test
    public void splashWithNoStoredUserGoesToLogin() {
        SplashActivity splash = open(SplashActivity.class);
        next(splash, LoginActivity.class);
    }
}
