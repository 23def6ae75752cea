package brinodex.com.vn.brinodex_resident_android;

import android.app.Activity;
import android.content.Intent;

import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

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
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent i = Shadows.shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("no activity started", i);
        org.junit.Assert.assertEquals(expected.getName(), i.getComponent().getClassName());
        return open(expected, i);
    }
}
