/*
 * Drives a screen's setup through three abstract hooks called in a fixed order from onCreate, then
 * answers the BaseView callbacks that presenters use for dialogs, toasts, the badge and
 * navigation. A single progress dialog is created lazily and torn down in onDestroy, together with
 * presenter.finalizeView. Toolbar icons are looked up by id and skipped when absent, so one base
 * serves layouts with any subset of them. Location permission is requested through
 * checkGPSPermission and reported back through the grantedPermission hook.
 */
package brinodex.com.vn.brinodex_resident_android.ui.base;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

import brinodex.com.vn.brinodex_resident_android.R;
import brinodex.com.vn.brinodex_resident_android.data.remote.dto.User;
import brinodex.com.vn.brinodex_resident_android.ui.base.listeners.BaseView;
import brinodex.com.vn.brinodex_resident_android.ui.component.add_question.AddQuestionActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity;
import brinodex.com.vn.brinodex_resident_android.utils.CommonUtils;
import brinodex.com.vn.brinodex_resident_android.utils.NetworkUtils;

/**
 * Base of every screen. onCreate sets the layout, binds the views, injects, sets up the presenter
 * (which the screen puts in {@link #presenter}), hands it the launch extras and this activity,
 * starts it, then sets up the toolbar. It also holds the shared dialogs, toasts, unread badge,
 * navigation, location permission and toolbar icons (imgBack, ic_toolbar_add_question,
 * ic_toolbar_public_question, ic_toolbar_save_public, each optional in a layout).
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Request code for the location request, so onRequestPermissionsResult can ignore answers to
     * any other request.
     */
    private static final int REQUEST_GPS_PERMISSION = 1001;
    private static final String[] GPS_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Each screen must set this in initializePresenter, because onCreate calls it right after;
     * onDestroy skips finalizeView only while it is still null.
     */
    protected Presenter presenter;
    protected TextView tvBadgeNotification;
    /**
     * Created on the first showProgressDialog call and reused for every later one on this
     * activity.
     */
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    protected abstract void initializeDagger();

    protected abstract void initializePresenter();

    /**
     * Click handler that screens bind their views to.
     */
    public void onClick(View view) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Injection comes before initializePresenter, because screens hand their injected
        // presenter to the base there.
        initializeDagger();
        initializePresenter();
        // Extras are null when the launching intent carried none, and the presenter receives them
        // as they are.
        presenter.initialize(getIntent().getExtras());
        presenter.setActivity(this);
        presenter.start();
        // Toolbar wiring comes last, after ButterKnife clicks and the screen's own listeners are
        // set, so the back-icon check below can see them.
        initializeToolbar();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        dismissProgressDialog();
        if (presenter != null) {
            presenter.finalizeView();
        }
        super.onDestroy();
    }

    /**
     * Wires the toolbar icons: a back icon the screen does not handle itself goes back, "public"
     * shows the answers' check boxes, "save" publishes the checked ones.
     */
    protected void initializeToolbar() {
        View back = findViewById(R.id.imgBack);
        // hasOnClickListeners is already true after a ButterKnife @OnClick or a listener set in
        // initializePresenter, since both run earlier in onCreate.
        if (back != null && !back.hasOnClickListeners()) {
            back.setOnClickListener(v -> onBackPressed());
        }
        setClick(R.id.ic_toolbar_add_question, v -> navigateToAddQuestion());
        // The two icons swap places: pressing public hides it and reveals save, save does the
        // reverse, and displayCheckBox follows each press.
        setClick(R.id.ic_toolbar_public_question, v -> {
            showPublicQuestionIcon(false);
            showSavePublicIcon(true);
            displayCheckBox(true);
        });
        setClick(R.id.ic_toolbar_save_public, v -> {
            showSavePublicIcon(false);
            showPublicQuestionIcon(true);
            displayCheckBox(false);
        });
    }

    private void setClick(int id, View.OnClickListener listener) {
        View view = findViewById(id);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    private void setShown(int id, boolean shown) {
        View view = findViewById(id);
        if (view != null) {
            view.setVisibility(shown ? View.VISIBLE : View.GONE);
        }
    }

    public void showBackIcon(boolean shown) {
        setShown(R.id.imgBack, shown);
    }

    public void showAddQuestionIcon(boolean shown) {
        setShown(R.id.ic_toolbar_add_question, shown);
    }

    public void showPublicQuestionIcon(boolean shown) {
        setShown(R.id.ic_toolbar_public_question, shown);
    }

    public void showSavePublicIcon(boolean shown) {
        setShown(R.id.ic_toolbar_save_public, shown);
    }

    /**
     * Empty by default, so the public and save icons only toggle each other unless a screen
     * overrides this.
     */
    public void displayCheckBox(boolean shown) {
    }

    public void navigateToAddQuestion() {
        startActivity(AddQuestionActivity.getIntent(this, true));
    }

    @Override
    public boolean isInternetConnected() {
        return NetworkUtils.isConnected(this);
    }

    @Override
    public void showAlertMessage(int resourceId) {
        showAlertMessage(getString(resourceId));
    }

    @Override
    public void showAlertMessage(String msg) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.notification)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showErrToast(String msg) {
        CommonUtils.showAppToast(this, msg);
    }

    @Override
    public void showErrToast(int resourceId) {
        CommonUtils.showAppToast(this, resourceId);
    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void dismissDialog() {
        dismissProgressDialog();
    }

    @Override
    public void showProgressDialog() {
        showProgressDialog(null);
    }

    @Override
    public void showProgressDialog(String msg) {
        // The dialog is non-cancelable, so back cannot close it and every show needs a matching
        // dismissProgressDialog.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
        }
        // The message is updated even when the dialog is already showing, so a second call
        // relabels it instead of opening another.
        progressDialog.setMessage(msg);
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden, so onDestroy can
        // call it unconditionally.
        if (progressDialogIsShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean progressDialogIsShowing() {
        return progressDialog != null && progressDialog.isShowing();
    }

    /**
     * The screens that ask for the check act on the answer themselves.
     */
    @Override
    public void checkLoginResult(User data, Throwable e) {
    }

    /**
     * Shows the count on the badge, or hides the badge at 0.
     */
    @Override
    public void displayUnreadNumber(long data) {
        if (tvBadgeNotification == null) {
            return;
        }
        // For example, 5 shows "5"; 0 or a negative count hides the badge, though its text is
        // still updated.
        tvBadgeNotification.setVisibility(data > 0 ? View.VISIBLE : View.GONE);
        tvBadgeNotification.setText(String.valueOf(data));
    }

    @Override
    public void navigateToMenuHomeActivity() {
        Intent intent = new Intent(this, MenuHomeActivity.class);
        // CLEAR_TOP removes any screens stacked above an existing MenuHomeActivity, and finish
        // drops this one too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void navigateToLoginActivity() {
        Intent intent = new Intent(this, LoginActivity.class);
        // The new task holds only LoginActivity, so back from the login screen leaves the app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * True when both location permissions are held; otherwise asks for them and returns false.
     * The answer reaches {@link #grantedPermission(String[])}.
     */
    protected boolean checkGPSPermission() {
        // The first missing permission triggers a request for both, and the user's answer arrives
        // later through onRequestPermissionsResult, not through this return value.
        for (String permission : GPS_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, GPS_PERMISSIONS, REQUEST_GPS_PERMISSION);
                return false;
            }
        }
        return true;
    }

    /**
     * Called with the permissions the user has just granted.
     */
    protected void grantedPermission(String[] permissions) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers to any other request code end here, so grantedPermission only hears about the
        // location request.
        if (requestCode != REQUEST_GPS_PERMISSION) {
            return;
        }
        List<String> granted = new ArrayList<>();
        // grantResults pairs with permissions by index: fine granted and coarse denied passes only
        // the fine permission on, and an empty result passes an empty array.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            }
        }
        grantedPermission(granted.toArray(new String[0]));
    }
}
