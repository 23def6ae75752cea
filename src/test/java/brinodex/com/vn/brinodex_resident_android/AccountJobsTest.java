/*
 * Drives the account screens end to end through Robolectric, against the local server's seeded
 * state. Each test opens an activity, fills fields with type and taps with click. It then follows
 * the started intent with next, so the following screen runs its real presenter. Results are read
 * from toasts, the settings preferences the app writes, the app's current user, the server's
 * outbox and the intents recorded on shadow activities. The private helpers at the end build
 * multi-screen paths, such as login to register, drawer to change password and home to profile,
 * and check what log-out leaves behind.
 */
package brinodex.com.vn.brinodex_resident_android;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Calendar;

import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServiceActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.change_password.ChangePasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.forgot_password.ForgotPasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.register.RegisterActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.splash.SplashActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfileActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.web_view.WebViewActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Start, sign-in, registration, password, profile, log-out and the home menu, from the launcher. */
public class AccountJobsTest extends AppTest {

    @Test
    public void splashWithStoredUserChecksLoginAndOpensMenuHome() {
        // The stored id has its active flag cleared, so the assertion below can only pass if the
        // splash path checks the account with the server and writes the flag back as true.
        app().getSettingPreference().edit().putString("PREF_USER_ID", "1").putBoolean("PREF_IS_ACTIVED", false).commit();
        // next asserts that the splash started MenuHomeActivity and then opens it, so the current
        // user has been loaded by the time of the checks below.
        next(open(SplashActivity.class), MenuHomeActivity.class);
        // the account is active again on the server
        assertTrue(app().getSettingPreference().getBoolean("PREF_IS_ACTIVED", false));
        assertEquals("Anna Resident", app().getUser_2().getName());
    }

    @Test
    public void splashWithNoStoredUserOrNoNetworkGoesToLogin() {
        // Fresh preferences hold no user id, so the first launch goes to login; the second launch
        // has an id but no active network, which covers the other branch.
        next(open(SplashActivity.class), LoginActivity.class);
        app().getSettingPreference().edit().putString("PREF_USER_ID", "1").commit();
        // With no active network info, the app's connectivity check sees no connection.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        next(open(SplashActivity.class), LoginActivity.class);
    }

    @Test
    public void loginOpensMenuHomeAndRemembersTheUser() {
        // Cleared first, so the true value read after login proves that login itself sets the
        // flag.
        app().getSettingPreference().edit().putBoolean("PREF_IS_ACTIVED", false).commit();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.etUsername, "resident");
        type(login, R.id.etPassword, "123456");
        ((CheckBox) login.findViewById(R.id.cbSaveLogin)).setChecked(true);
        click(login, R.id.btnLogin);
        next(login, MenuHomeActivity.class);
        assertEquals("1", app().getSettingPreference().getString("PREF_USER_ID", ""));
        assertTrue(app().getSettingPreference().getBoolean("PREF_IS_ACTIVED", false));
        // A new LoginActivity instance shows whether the credentials were kept across screens.
        LoginActivity again = open(LoginActivity.class);
        assertEquals("resident", text(again, R.id.etUsername));
        assertTrue(((CheckBox) again.findViewById(R.id.cbSaveLogin)).isChecked());
        // the password is remembered hashed, not as typed, and still logs in
        assertNotEquals("123456", again.getSharedPreferences("PREFS_LOGIN", 0).getString("PREF_PASSWORD", "123456"));
        // Nothing is typed here, so the login uses only the saved username and the stored password
        // value.
        click(again, R.id.btnLogin);
        next(again, MenuHomeActivity.class);
    }

    @Test
    public void loginCatchesEmptyFieldsRefusalAndNoNetwork() {
        LoginActivity login = open(LoginActivity.class);
        // Each step clears one error and leaves the next, so each toast comes from the next check
        // in order: empty username, empty password, refused credentials, no network.
        type(login, R.id.etPassword, "123456");
        click(login, R.id.btnLogin);
        assertToast(R.string.err_empty_info);
        type(login, R.id.etUsername, "resident");
        type(login, R.id.etPassword, "");
        click(login, R.id.btnLogin);
        assertToast(R.string.err_empty_password);
        type(login, R.id.etPassword, "654321");
        click(login, R.id.btnLogin);
        assertToast(R.string.err_login_failed);
        // The same wrong credentials now give the no-connection toast instead of the refusal.
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(login, R.id.btnLogin);
        assertToast(R.string.err_no_connected);
        // None of the failed attempts started an activity.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerResidentCreatesAccountAndOpensMenuHome() {
        // register() has already filled every text field validly, so this test adds only the
        // building, the birthday and the resident details.
        RegisterActivity r = register();
        Spinner buildings = r.findViewById(R.id.spBuilder);
        assertEquals(3, buildings.getCount());
        // Selecting position 1 is what later stores building id "1" in the preferences.
        buildings.setSelection(1);
        // Calendar.MAY is month 4 counted from zero, and the field shows day-month-year, hence
        // 12-05-1990.
        pickBirthday(r, 1990, Calendar.MAY, 12);
        assertEquals("12-05-1990", text(r, R.id.etBirthday));
        // Ticking the resident box makes the apartment section visible, where the apartment code
        // is typed.
        click(r, R.id.cb_resident);
        assertEquals(View.VISIBLE, r.findViewById(R.id.llApartmentInfo).getVisibility());
        type(r, R.id.et_apartment_code, "B101");
        click(r, R.id.btnRegister);
        MenuHomeActivity home = next(r, MenuHomeActivity.class);
        assertEquals("12-05-1990", app().getSettingPreference().getString("PREF_BIRTHDAY", ""));
        assertEquals("1", app().getSettingPreference().getString("PREF_BUILDING_ID", ""));
        // the new resident's own flat, and the building services that are for residents
        assertEquals("B101", app().getUser_2().getApartment());
        // services asserts that BuildingServiceActivity starts, which BuildingJobsTest shows is
        // refused to a user who is not a resident.
        services(home);
        // Logging in with the new username and password proves the account exists on the server.
        logIn("rita", "secret1");
    }

    @Test
    public void registerCatchesEmptyFieldsBadEmailFutureBirthdayMismatchAndTakenName() {
        RegisterActivity r = register();
        // All other fields are valid, so blanking the phone alone must trigger the required-field
        // message.
        type(r, R.id.etPhone, "");
        click(r, R.id.btnRegister);
        assertToast(R.string.err_empty_info_require);
        type(r, R.id.etPhone, "0901000009");
        type(r, R.id.etEmail, "rita@");
        click(r, R.id.btnRegister);
        assertToast(R.string.err_valid_email);
        type(r, R.id.etEmail, "rita@mail.example");
        // The first of January of next year is always in the future, whatever day the test runs.
        pickBirthday(r, Calendar.getInstance().get(Calendar.YEAR) + 1, Calendar.JANUARY, 1);
        click(r, R.id.btnRegister);
        assertToast(R.string.err_invalid_datetime);
        pickBirthday(r, 1990, Calendar.MAY, 12);
        type(r, R.id.etPasswordConfirm, "secret2");
        click(r, R.id.btnRegister);
        assertToast(R.string.err_wrong_password_confirm);
        // Without the reset, the toast from the previous attempt would still be the latest and the
        // next assertion would pass without a new toast.
        ShadowToast.reset();
        // The same letters in upper case must still count as a mismatch, so the comparison is
        // case-sensitive.
        type(r, R.id.etPasswordConfirm, "SECRET1");
        click(r, R.id.btnRegister);
        assertToast(R.string.err_wrong_password_confirm);
        type(r, R.id.etPasswordConfirm, "secret1");
        // "resident" is a seeded username, so the server reports it as taken.
        type(r, R.id.etUsername, "resident");
        click(r, R.id.btnRegister);
        assertToast(R.string.err_user_already_exists);
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    @Test
    public void forgotPasswordMailsANewPasswordAndShowsTheAnswer() {
        ForgotPasswordActivity f = forgotPassword();
        type(f, R.id.etEmail, "resident@mail.example");
        click(f, R.id.btnSend);
        assertToast(R.string.mess_forgot_password);
        // server.outbox maps an address to the password mailed to it; logging in with that
        // password proves the server really reset it.
        logIn("resident", server.outbox.get("resident@mail.example"));
    }

    @Test
    public void forgotPasswordCatchesBadAndUnknownEmail() {
        ForgotPasswordActivity f = forgotPassword();
        type(f, R.id.etEmail, "resident");
        click(f, R.id.btnSend);
        assertToast(R.string.err_valid_email);
        // A well-formed address that the server does not know gets the generic server error.
        type(f, R.id.etEmail, "nobody@mail.example");
        click(f, R.id.btnSend);
        assertToast(R.string.err_server);
        // The outbox stays empty, so neither attempt sent mail.
        assertTrue(server.outbox.isEmpty());
    }

    @Test
    public void changePasswordFromTheOrderTypeDrawer() {
        ChangePasswordActivity c = changePassword();
        // Arguments are the current, new and confirmation passwords; the helper also taps save.
        fillPasswords(c, "123456", "654321", "654321");
        assertToast(R.string.mess_change_password_success);
        // The current-password field is emptied after a successful change.
        assertEquals("", text(c, R.id.etCurrentPassword));
        logIn("resident", "654321");
    }

    @Test
    public void changePasswordCatchesEmptyMismatchShortAndWrongCurrent() {
        ChangePasswordActivity c = changePassword();
        // Each call retypes all three fields, so every case starts from the values passed and not
        // from what the previous case left.
        fillPasswords(c, "", "654321", "654321");
        assertToast(R.string.err_empty_password);
        fillPasswords(c, "123456", "654321", "654322");
        assertToast(R.string.err_confirm_password_failed);
        // Three characters are refused as too short, before any current password is checked with
        // the server.
        fillPasswords(c, "123456", "654", "654");
        assertToast(R.string.err_invalid_password);
        // Well-formed new passwords with a wrong current one are refused by the server.
        fillPasswords(c, "111111", "654321", "654321");
        assertToast(R.string.err_change_password_failed);
        // The seeded password still works, so none of the failed attempts changed it.
        logIn("resident");
    }

    @Test
    public void menuHomeShowsUnreadCountAndOpensEachPart() {
        MenuHomeActivity home = logIn("resident");
        TextView badge = home.findViewById(R.id.tvBadgeNotification);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge shows the seeded count of unread notifications for this user.
        assertEquals("3", badge.getText().toString());
        // started only checks and consumes each intent without opening the screen; next is used
        // below where the opened screen's content is checked.
        click(home, R.id.llBuildingService);
        started(home, BuildingServiceActivity.class);
        click(home, R.id.ic_toolbar_setting);
        started(home, NotificationManagerActivity.class);
        click(home, R.id.llAccountInfo);
        started(home, UpdateProfileActivity.class);
        click(home, R.id.llMarketRealEstate);
        WebViewActivity web = next(home, WebViewActivity.class);
        // The market link carries the logged-in user's id as the userId query parameter.
        assertEquals("http://realestate.example/?userId=1",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        click(home, R.id.llService);
        OrderTypeActivity orderType = next(home, OrderTypeActivity.class);
        // Reaching order type from the home menu sets the order-at-home extra to true.
        assertTrue(orderType.getIntent().getBooleanExtra("EXTRA_IS_ORDER_AT_HOME", false));
        assertEquals("Anna Resident", text(orderType, R.id.tv_resident_name));
        // The order screen shows the seeded resident's name and apartment.
        assertEquals("A101", text(orderType, R.id.tv_apartment));
    }

    @Test
    public void profileIsShownEditedAndSaved() {
        MenuHomeActivity home = logIn("resident");
        UpdateProfileActivity p = profile(home);
        assertEquals("Anna Resident", text(p, R.id.etName));
        assertEquals("01-02-1990", text(p, R.id.etBirthday));
        // No dialog is left showing once the profile has been displayed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        type(p, R.id.etName, "Anna Smith");
        click(p, R.id.btnSave);
        assertToast(R.string.mess_update_profile_success);
        type(p, R.id.etEmail, "anna");
        click(p, R.id.btnSave);
        // The refusal message is compared as literal text, not through a string resource.
        assertEquals("The e-mail address is not valid.", ShadowToast.getTextOfLatestToast());
        // After the refused save, the e-mail field shows the saved address again.
        assertEquals("resident@mail.example", text(p, R.id.etEmail));
        // Opening the profile again loads it anew, so the earlier save of the name has lasted.
        assertEquals("Anna Smith", text(profile(home), R.id.etName));
    }

    @Test
    public void profileAvatarIsChangedThroughTheImagePicker() throws Exception {
        UpdateProfileActivity p = profile(logIn("resident"));
        click(p, R.id.imgAvatar);
        // Tapping the avatar asks for a picker with startActivityForResult, which the shadow
        // records.
        ShadowActivity.IntentForResult pick = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        byte[] png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");
        // The bytes are written to the cache directory so that a file Uri can be returned as the
        // picked content.
        File file = new File(p.getCacheDir(), "face.png");
        Files.write(file.toPath(), png);
        // receiveResult hands the file Uri back to the activity as the picker's result, which
        // starts the upload.
        shadowOf(p).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        String avatar = app().getUser_2().getAvatar();
        // The avatar address must point at the local server and keep the file name.
        assertTrue(avatar, avatar.startsWith(server.base) && avatar.endsWith("face.png"));
        ByteArrayOutputStream served = new ByteArrayOutputStream();
        // Reading the served file back byte by byte and comparing it with the written bytes proves
        // the upload arrived unchanged.
        try (InputStream in = new URL(avatar).openStream()) {
            for (int b; (b = in.read()) >= 0; ) served.write(b);
        }
        assertArrayEquals(png, served.toByteArray());
    }

    @Test
    public void logOutFromProfileEndsTheSessionOnTheServer() {
        UpdateProfileActivity p = profile(logIn("resident"));
        click(p, R.id.btnLogout);
        // loggedOut checks that login starts with a cleared task and that the stored user id is
        // gone.
        loggedOut(p);
        // the server now refuses the old session, so the splash leads to the login screen
        app().getSettingPreference().edit().putString("PREF_USER_ID", "1").commit();
        next(open(SplashActivity.class), LoginActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    private RegisterActivity register() {
        // Reached through the login screen's register link, with fields that are valid together,
        // so each test changes only what it checks.
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tvRegister);
        RegisterActivity r = next(login, RegisterActivity.class);
        type(r, R.id.etFullName, "Rita Renter");
        type(r, R.id.etUsername, "rita");
        type(r, R.id.etEmail, "rita@mail.example");
        type(r, R.id.etPhone, "0901000009");
        type(r, R.id.etPassword, "secret1");
        type(r, R.id.etPasswordConfirm, "secret1");
        return r;
    }

    private ForgotPasswordActivity forgotPassword() {
        LoginActivity login = open(LoginActivity.class);
        // The forgot-password link is tapped on a fresh login screen.
        click(login, R.id.tvForgetPassword);
        return next(login, ForgotPasswordActivity.class);
    }

    private void pickBirthday(RegisterActivity r, int year, int month, int day) {
        // Tapping the birthday field opens a DatePickerDialog, which is taken as the latest
        // dialog.
        click(r, R.id.etBirthday);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is counted from zero, as in Calendar.
        picker.updateDate(year, month, day);
        // Pressing the positive button writes the chosen date into the field; click also runs the
        // main looper.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private ChangePasswordActivity changePassword() {
        // orderType logs in as this user and taps the service entry on the home menu.
        OrderTypeActivity orderType = orderType("resident");
        menu(orderType, R.string.ot_menu_change_password);
        return next(orderType, ChangePasswordActivity.class);
    }

    private void fillPasswords(ChangePasswordActivity c, String current, String fresh, String confirm) {
        type(c, R.id.etCurrentPassword, current);
        type(c, R.id.etNewPassword, fresh);
        type(c, R.id.etConfirmNewPassword, confirm);
        // Saving is tapped after all three fields are set, so each call is one full attempt.
        click(c, R.id.btnSaveChanged);
    }

    private UpdateProfileActivity profile(MenuHomeActivity home) {
        // The account-info row on the home menu opens the profile screen.
        click(home, R.id.llAccountInfo);
        return next(home, UpdateProfileActivity.class);
    }

    private void loggedOut(Activity from) {
        Intent login = started(from, LoginActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK drops the signed-in screens, so back cannot return to them.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // contains rather than a value check, so a key left with an empty value would also fail.
        assertFalse(app().getSettingPreference().contains("PREF_USER_ID"));
    }

    /** Opens the drawer and taps the row with this title. */
    private void menu(OrderTypeActivity a, int title) {
        // The menu icon opens the drawer.
        click(a, R.id.imgMenu);
        RecyclerView rows = a.findViewById(R.id.nav_drawer_recycler_view);
        // The loop runs over the adapter's count, not the children, because rows off screen have
        // no view until scrolled to.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            // Idling lets layout bind the scrolled row; without it
            // findViewHolderForAdapterPosition can return null.
            idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // Rows are matched by their displayed title, so the caller names a row by string
            // resource and not by position.
            if (a.getString(title).equals(text(row, R.id.tvContent))) {
                // The click goes to the row's header layout, not to the item view itself.
                row.findViewById(R.id.ll_header_menu_content).performClick();
                return;
            }
        }
        // Reached only when no row's title matches.
        fail("no menu row " + a.getString(title));
    }

    private void assertToast(int message) {
        // Only the latest toast is compared; earlier toasts are ignored.
        assertEquals(app().getString(message), ShadowToast.getTextOfLatestToast());
    }
}
