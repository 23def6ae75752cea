/*
 * Serves as the process-wide Application object that builds the dependency graph, starts crash
 * reporting and configures Fresco's image pipeline when the app starts. It also holds mutable
 * in-memory session state shared across screens: the current user, accept and approve flags, an
 * order status, a current question, a cart list and the fields of a payment in progress. Other
 * code reaches this state through getInstance() or getContext(), and both return null until
 * onCreate has run. None of this state is persisted here, so it resets whenever the process
 * restarts.
 */
package brinodex.com.vn.brinodex_resident_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import androidx.annotation.VisibleForTesting;
import androidx.multidex.MultiDexApplication;

import com.crashlytics.android.Crashlytics;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.SimpleProgressiveJpegConfig;

import io.fabric.sdk.android.Fabric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import brinodex.com.vn.brinodex_resident_android.data.remote.dto.CartGroup;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.Question;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.di.DaggerMainComponent;
import brinodex.com.vn.brinodex_resident_android.di.MainComponent;

public class App extends MultiDexApplication {
    /**
     * Assigned only in onCreate, so it stays null for anything that runs before the Application is
     * created.
     */
    private static App         singleton;
    private static Context     context;
    private        MainComponent mainComponent;

    /**
     * Both flags start false and change only through their setters; nothing in this class resets
     * them.
     */
    private boolean isAccept = false;
    private boolean isApprove = false;
    /**
     * Starts at "Waiting", and setOrderStatus accepts any string, including null.
     */
    private String orderStatus = "Waiting";
    private User user = new User();
    /**
     * payment section
     */
    public List<CartGroup> cartList = new ArrayList<>();
    /**
     * These payment fields are public, have no accessors and start as null until some caller
     * assigns them.
     */
    public String vnp_TxnRef;
    public String billId;
    public String url;

    private Question question = new Question();

    public static App getInstance() {
        return singleton;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The component is created before singleton is published, so code on the main thread that
        // gets the app from getInstance() also finds getMainComponent() non-null.
        mainComponent = DaggerMainComponent.create();
        context = getApplicationContext();
        singleton = this;
        Fabric.with(this, new Crashlytics());
        // Fresco must be initialized before any drawee view inflates. Downsampling and
        // resize/rotate for network images make large remote images decode at display size.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setProgressiveJpegConfig(new SimpleProgressiveJpegConfig())
                .setResizeAndRotateEnabledForNetwork(true)
                .setDownsampleEnabled(true)
                .build();
        Fresco.initialize(this, config);
    }

    public MainComponent getMainComponent() {
        return mainComponent;
    }

    public String getRootPath(){
        // The result ends with a separator so callers can append a file name directly, e.g.
        // "<external storage>/brinodex/" + "a.jpg".
        return Environment.getExternalStorageDirectory() + File.separator + "brinodex" + File.separator;
    }
    public static Context getContext(){
        return context;
    }

    /**
     * Replaces the graph built in onCreate, so every later getMainComponent() call returns the
     * given component instead.
     */
    @VisibleForTesting
    public void setComponent(MainComponent appComponent) {
        mainComponent = appComponent;
    }

    /**
     * Looks up the app package's default SharedPreferences on each call rather than caching a
     * reference.
     */
    public SharedPreferences getSettingPreference() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * Returns the shared instance itself, not a copy. It is a fresh empty User until setUser runs,
     * so it is non-null unless setUser(null) was called.
     */
    public User getUser_2(){
        return this.user;
    }

    public void setUser(User user){
        this.user = user;
    }

    public boolean isAccept() {
        return isAccept;
    }

    public void setAccept(boolean accept) {
        isAccept = accept;
    }

    public boolean isApprove() {
        return isApprove;
    }

    public void setApprove(boolean approve) {
        isApprove = approve;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Question getQuestion() {
        return question;
    }

    public void setQuestion(Question question) {
        this.question = question;
    }
}
