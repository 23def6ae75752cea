package brinodex.com.vn.brinodex_resident_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.MenuNaviItem;
import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServiceActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.splash.SplashActivity;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import stubs.server.LocalServer;

/**
 * Base of the app's tests: the manifest's App, its Dagger component and real presenters, against the local
 * server on 127.0.0.1 with its seeded state. Background work runs on the calling thread.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTest {
    protected LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = LocalServer.fresh();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // the provider that Picasso's own manifest declares, which Robolectric does not merge
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void resetRx() {
        // ButterKnife turns clicks back on through the main looper, and a test's last tap leaves that to run
        idle();
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Starts an activity as the system would, through create, start and resume. */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c.get();
    }

    protected <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    /** Lets posted work and delays of up to a few seconds run. */
    protected void idle() {
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** The next activity that the app started, opened as the system would. */
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        return open(expected, started(from, expected));
    }

    /** The intent of the next activity that the app started, which must be of that class. */
    protected Intent started(Activity from, Class<?> expected) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", i);
        org.junit.Assert.assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Taps a view; the looper then runs what is due, which lets ButterKnife take the next tap. */
    protected static void click(View v) {
        v.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A row of a list bound to one position and then to another, as a recycled row is. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View rebound(Activity a, int listId, int from, int to) {
        RecyclerView rv = a.findViewById(listId);
        RecyclerView.Adapter adapter = rv.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(from));
        adapter.bindViewHolder(holder, from);
        adapter.bindViewHolder(holder, to);
        return holder.itemView;
    }

    /** The text of a text view inside v. */
    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Puts text into an edit box, as typing would. */
    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Logs in through the login screen and opens the home menu it starts. */
    protected MenuHomeActivity logIn(String user, String password) {
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etUsername, user);
        type(login, R.id.etPassword, password);
        click(login, R.id.btnLogin);
        return next(login, MenuHomeActivity.class);
    }

    /** Logs in with the seeded password. */
    protected MenuHomeActivity logIn(String user) {
        return logIn(user, "123456");
    }

    /** Logs in and chooses ordering on the home menu. */
    protected OrderTypeActivity orderType(String user) {
        MenuHomeActivity home = logIn(user);
        click(home, R.id.llService);
        return next(home, OrderTypeActivity.class);
    }

    /** Logs in and opens the building services. */
    protected BuildingServiceActivity services(String user) {
        return services(logIn(user));
    }

    protected BuildingServiceActivity services(MenuHomeActivity home) {
        home.findViewById(R.id.llBuildingService).performClick();
        return next(home, BuildingServiceActivity.class);
    }

    /** The stored user id, as log-in keeps it, opens the home menu from the launcher; then a building-service item. */
    protected <T extends Activity> T fromServices(String userId, int item, Class<T> screen) {
        app().getSettingPreference().edit().putString("PREF_USER_ID", userId).commit();
        BuildingServiceActivity services = services(next(open(SplashActivity.class), MenuHomeActivity.class));
        ListView list = services.findViewById(R.id.lvBuildService);
        for (int i = 0; i < list.getCount(); i++)
            if (((MenuNaviItem) list.getItemAtPosition(i)).getId() == item) list.performItemClick(null, i, i);
        return next(services, screen);
    }

    /** The product page as a product row opens it. */
    protected ProductDetailActivity productDetail(String productId) {
        Intent i = new Intent(app(), ProductDetailActivity.class);
        i.putExtra("PARAM_EXTRA_PRODUCT_ID", productId);
        i.putExtra("PARAM_EXTRA_LOGO_LINK", "products/p.jpg");
        return open(ProductDetailActivity.class, i);
    }
}
