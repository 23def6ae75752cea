/*
 * Checks the building-service screen, its banner pager, hotline and role-specific menu rows, and
 * the notification list and detail screens, each reached after logging in as a seeded user. The
 * menu helper taps a row of the building-service ListView and returns the intent it started. The
 * rows helper reads one text view from each laid-out row of a RecyclerView. Tests compare these
 * with the seeded banners, notifications and roles. Behaviour with the server down is checked by
 * stopping the local server after login.
 */
package brinodex.com.vn.brinodex_resident_android;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import brinodex.com.vn.brinodex_resident_android.ui.component.building_service.BuildingServiceActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.menu_home.MenuHomeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_detail.NotificationDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.notification_manager.NotificationManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary.PaymentSummaryActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.read_pdf.ReadPDFActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.service_fee.ServiceFeeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Building services and notifications, from the home menu. */
public class BuildingJobsTest extends AppTest {

    /** Taps a row of the building-service menu and returns the intent it starts. */
    static Intent menu(BuildingServiceActivity s, int row) {
        ((ListView) s.findViewById(R.id.lvBuildService)).performItemClick(null, row, row);
        // The next started activity is consumed, so each call returns only the intent of its own
        // tap, or null if the tap started nothing.
        return shadowOf(s).getNextStartedActivity();
    }

    /** The text of one view in each row of a list. */
    static List<String> rows(Activity a, int list, int view) {
        // Only attached children are read, so rows that have not been laid out are left out of the
        // list.
        RecyclerView rv = a.findViewById(list);
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            l.add(text(rv.getChildAt(i), view));
        }
        return l;
    }

    @Test
    public void bannersLoadAndOpenFullScreen() {
        BuildingServiceActivity s = services("resident");
        ViewPager pager = s.findViewById(R.id.vpBanner);
        assertEquals(View.VISIBLE, pager.getVisibility());
        // The seeded data has one banner.
        assertEquals(1, pager.getAdapter().getCount());
        // Tapping the banner image shows it in a dialog.
        pager.getChildAt(0).findViewById(R.id.image).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void hotlineIsOfferedToTheDialer() {
        BuildingServiceActivity s = services("resident");
        s.findViewById(R.id.imgHotline).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // The hotline message is formatted with the number that the server returns.
        assertEquals(s.getString(R.string.hotline, "0241000111"), shadowOf(d).getMessage().toString());
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the work posted by the dialog button run, which starts the dialer.
        idle();
        Intent dial = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0241000111", dial.getDataString());
    }

    @Test
    public void withTheServerDownNoBannerShowsAndTheHotlineIsUnknown() {
        MenuHomeActivity home = logIn("resident");
        // Stopped after login, so the login works but the service screen's loads fail.
        server.stop();
        BuildingServiceActivity s = services(home);
        assertEquals(View.GONE, s.findViewById(R.id.vpBanner).getVisibility());
        s.findViewById(R.id.imgHotline).performClick();
        // With no number loaded, tapping the hotline gives the updating-function toast instead of
        // a dialog.
        assertEquals(s.getString(R.string.updateing_function), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensTheScreensOfTheUsersRole() {
        BuildingServiceActivity s = services("resident");
        // For a resident the rows are, from 0: notifications, own questions, public questions,
        // payment summary, order type.
        Intent notices = menu(s, 0);
        assertEquals(NotificationManagerActivity.class.getName(), notices.getComponent().getClassName());
        assertTrue(notices.getBooleanExtra("IS_RESIDENT_MSG", false));
        Intent mine = menu(s, 1);
        assertEquals(QuestionManagerActivity.class.getName(), mine.getComponent().getClassName());
        assertTrue(mine.getBooleanExtra("EXTRA_IS_MY_QUESTION", false));
        Intent pub = menu(s, 2);
        assertEquals(QuestionManagerActivity.class.getName(), pub.getComponent().getClassName());
        // The default is true, so a missing extra also fails; the extra must be present and false.
        assertFalse(pub.getBooleanExtra("EXTRA_IS_MY_QUESTION", true));
        assertEquals(PaymentSummaryActivity.class.getName(), menu(s, 3).getComponent().getClassName());
        assertEquals(OrderTypeActivity.class.getName(), menu(s, 4).getComponent().getClassName());

        // only the management gets the meter readings in place of the public questions
        BuildingServiceActivity pm = services("manager");
        ListView lv = pm.findViewById(R.id.lvBuildService);
        // Row 2 is built straight from the adapter, with no layout pass, to read its title.
        View row = lv.getAdapter().getView(2, null, lv);
        assertEquals(pm.getString(R.string.update_gas_info), text(row, R.id.tvItemName));
        assertEquals(ServiceFeeActivity.class.getName(), menu(pm, 2).getComponent().getClassName());
    }

    @Test
    public void aUserWhoIsNotAResidentIsRefused() {
        // The seeded vendor user is not a resident.
        MenuHomeActivity home = logIn("vendor");
        home.findViewById(R.id.llBuildingService).performClick();
        assertEquals(home.getString(R.string.message_is_not_residents), ShadowToast.getTextOfLatestToast());
        // The refusal starts no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void notificationsAreListedByTab() {
        MenuHomeActivity home = logIn("resident");
        home.findViewById(R.id.ic_toolbar_setting).performClick();
        NotificationManagerActivity n = next(home, NotificationManagerActivity.class);
        // The first tab shows the building notice only.
        assertEquals(Arrays.asList("Building rules"), rows(n, R.id.rvNotification, R.id.tvTitle));
        n.findViewById(R.id.tvService).performClick();
        // Idling after a tab tap lets the list reload with that tab's items.
        idle();
        assertEquals(Arrays.asList("Order OD1 done"), rows(n, R.id.rvNotification, R.id.tvTitle));
        n.findViewById(R.id.tvCustomerCare).performClick();
        idle();
        assertEquals(Arrays.asList("New answer"), rows(n, R.id.rvNotification, R.id.tvTitle));
        // back from a notification, the same tab is shown
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(n);
        idle();
        assertEquals(Arrays.asList("New answer"), rows(n, R.id.rvNotification, R.id.tvTitle));
    }

    @Test
    public void openingANotificationMarksItReadAndItsFileOpens() {
        MenuHomeActivity home = logIn("resident");
        home.findViewById(R.id.ic_toolbar_setting).performClick();
        NotificationManagerActivity n = next(home, NotificationManagerActivity.class);
        RecyclerView rv = n.findViewById(R.id.rvNotification);
        // An unread notification's title is shown in bold.
        assertEquals(Typeface.BOLD, ((TextView) rv.getChildAt(0).findViewById(R.id.tvTitle)).getTypeface().getStyle());
        rv.getChildAt(0).performClick();
        NotificationDetailActivity d = next(n, NotificationDetailActivity.class);
        // The same row is read again after the detail screen opened, to show its read state.
        TextView title = rv.getChildAt(0).findViewById(R.id.tvTitle);
        // A null typeface counts as normal.
        assertEquals(Typeface.NORMAL, title.getTypeface() == null ? Typeface.NORMAL : title.getTypeface().getStyle());
        assertEquals("Building rules", text(d, R.id.tvTitleNotif));
        assertEquals("The updated building rules.", text(d, R.id.tvContent));
        assertEquals(View.VISIBLE, d.findViewById(R.id.llAttachFile).getVisibility());
        d.findViewById(R.id.tvRead).performClick();
        ReadPDFActivity pdf = next(d, ReadPDFActivity.class);
        // The attachment's address is URL-encoded into the url parameter of the embedded Google
        // Docs viewer.
        assertEquals("https://docs.google.com/gview?embedded=true&url=https%3A%2F%2Ffiles.example%2Fnotices%2Frules.pdf",
                shadowOf((WebView) pdf.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void aNotificationWithALinkOpensInTheWebView() {
        BuildingServiceActivity s = services("neighbour");
        // The intent from menu is opened directly, because menu has already consumed it from the
        // shadow.
        NotificationManagerActivity n = open(NotificationManagerActivity.class, menu(s, 0));
        ((RecyclerView) n.findViewById(R.id.rvNotification)).getChildAt(0).performClick();
        NotificationDetailActivity d = next(n, NotificationDetailActivity.class);
        // A notification with a link shows the web view section and loads that link.
        assertEquals(View.VISIBLE, d.findViewById(R.id.rlWebview).getVisibility());
        assertEquals("https://resident-portal.example/notices/lift.html",
                shadowOf((WebView) d.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
