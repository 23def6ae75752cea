/*
 * Checks the meter-reading screen, and the monthly fee notice with its detail, both reached
 * through fromServices, against a local server that keys bills by month. item, yes and pickMonth
 * drive whichever alert dialog was shown last, so each must come right after the click that opened
 * that dialog. Months come from the clock through NOW and PREV, so expected labels follow the run
 * date, while readings and amounts are fixed server data. Saves go through save, and failure paths
 * stop the server mid-test.
 */
package brinodex.com.vn.brinodex_resident_android;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.android.schedulers.AndroidSchedulers;

import brinodex.com.vn.brinodex_resident_android.ui.component.payment_detail.PaymentDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary.PaymentSummaryActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.service_fee.ServiceFeeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Meter readings and the monthly fee notice, from the building-services menu. */
public class FeeJobsTest extends AppTest {
    /**
     * Both are read from the clock once, when the class loads; minusMonths crosses the year, so
     * for a NOW in January PREV is December of the year before.
     */
    static final YearMonth NOW = YearMonth.now(), PREV = NOW.minusMonths(1);

    /**
     * Clicks entry position in the latest alert dialog's list and runs the main looper, so the
     * selection's effect on the screen is in place when item returns.
     */
    static void item(int position) {
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void yes() {
        // Presses the positive button of the alert dialog shown last; a dialog must have been
        // shown, or getLatestAlertDialog gives null.
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Picks a month in the month-year picker that the click opens. */
    static void pickMonth(Activity a, int id, YearMonth m) {
        // The picker is found as the latest alert dialog, whose view must hold the month picker as
        // child 0 and the year picker as child 1; yes then confirms the choice.
        click(a, id);
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup pickers = (ViewGroup) shadowOf(d).getView();
        ((NumberPicker) pickers.getChildAt(0)).setValue(m.getMonthValue());
        ((NumberPicker) pickers.getChildAt(1)).setValue(m.getYear());
        yes();
    }

    static String label(YearMonth m) {
        // Zero-pads the month to two digits and the year to four, the form the fee screens show;
        // month 3 gives 03, a slash, then the year.
        return String.format("%02d/%04d", m.getMonthValue(), m.getYear());
    }

    /** The local server's id of the resident's bill for a month. */
    static String bill(YearMonth m) {
        // Joins 1-A101- with the year and the two-digit month, so month 7 gives the year followed
        // by 07; markPaid takes this id to mark one month paid.
        return "1-A101-" + m.getYear() + String.format("%02d", m.getMonthValue());
    }

    private ServiceFeeActivity readings() {
        // answers reach this screen after its onCreate, as they do on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> AndroidSchedulers.from(Looper.getMainLooper()));
        return fromServices("2", R.string.update_gas_info, ServiceFeeActivity.class);
    }

    /**
     * Types the new electricity reading, taps the tick and confirms the dialog the tick opens;
     * without the confirm nothing is saved.
     */
    private void save(ServiceFeeActivity sf, String electricNew) {
        type(sf, R.id.etElectricParameterNew, electricNew);
        click(sf, R.id.imgTick);
        yes();
    }

    @Test
    public void managerChoosesBlockFloorApartmentAndMonthAndSeesReadings() {
        ServiceFeeActivity sf = readings();
        assertEquals("Block A", text(sf, R.id.tvBlock));
        assertEquals("Floor 1", text(sf, R.id.tvFloor));
        assertEquals("A101", text(sf, R.id.tvApartment));
        assertEquals("Month " + NOW.getMonthValue(), text(sf, R.id.tvTitle));
        // The previous month's new reading, 2270, is this month's old reading, as the switch to
        // PREV at the end shows.
        assertEquals("2270.0", text(sf, R.id.etElectricParameterOld));
        assertEquals("2400.0", text(sf, R.id.etElectricParameterNew));
        assertEquals("131.0", text(sf, R.id.etWaterParameterNew));
        assertEquals("Meter 1", text(sf, R.id.tvToolName));
        // from the second flat of floor 1, floor 2 opens on its only flat
        click(sf, R.id.tvApartment);
        // Entry 0 of the flat list is the no-flat entry shown as --, so entry 1 is A101 and entry
        // 2 is A102.
        item(2);
        assertEquals("A102", text(sf, R.id.tvApartment));
        // Floor 2 has one flat, so the move selects A201 and loads its readings.
        click(sf, R.id.imgFloorNext);
        assertEquals("Floor 2", text(sf, R.id.tvFloor));
        assertEquals("A201", text(sf, R.id.tvApartment));
        assertEquals("980.0", text(sf, R.id.etElectricParameterNew));
        click(sf, R.id.imgFloorBack);
        // Back on floor 1, block entry 2 selects Block B and its first flat. imgBlockBack then
        // returns to Block A on its first flat A101, not the A102 picked earlier.
        click(sf, R.id.tvBlock);
        item(2);
        assertEquals("Block B", text(sf, R.id.tvBlock));
        assertEquals("B101", text(sf, R.id.tvApartment));
        click(sf, R.id.imgBlockBack);
        assertEquals("A101", text(sf, R.id.tvApartment));
        // no apartment chosen: the readings are hidden and none is asked for
        click(sf, R.id.tvApartment);
        item(0);
        assertEquals("--", text(sf, R.id.tvApartment));
        assertEquals(View.INVISIBLE, sf.findViewById(R.id.llParameter).getVisibility());
        click(sf, R.id.tvApartment);
        // Entry 1 picks A101 again, which shows the readings once more before the month changes.
        item(1);
        pickMonth(sf, R.id.tvTitle, PREV);
        assertEquals("Month " + PREV.getMonthValue(), text(sf, R.id.tvTitle));
        assertEquals(View.VISIBLE, sf.findViewById(R.id.llParameter).getVisibility());
        assertEquals("2120.0", text(sf, R.id.etElectricParameterOld));
        assertEquals("2270.0", text(sf, R.id.etElectricParameterNew));
    }

    @Test
    public void managerSavesReadingsAndDiscardsEdits() {
        ServiceFeeActivity sf = readings();
        // 2450 lies above the old reading of 2270, so it is accepted and the screen reloads it
        // from the server.
        save(sf, "2450");
        assertEquals("Readings saved.", ShadowToast.getTextOfLatestToast());
        // what the reload from the server gives
        assertEquals("2450.0", text(sf, R.id.etElectricParameterNew));
        // An unsaved edit is dropped by imgError and its confirm, which puts the last saved value
        // back.
        type(sf, R.id.etElectricParameterNew, "9999");
        click(sf, R.id.imgError);
        yes();
        assertEquals("2450.0", text(sf, R.id.etElectricParameterNew));
        // the fee notice is computed from the saved reading: (2450 - 2270) x 3000
        PaymentSummaryActivity ps = fromServices("1", R.string.notice_of_fees, PaymentSummaryActivity.class);
        assertEquals("540.000", text(ps, R.id.tv_electric_bill));
    }

    @Test
    public void readingsBelowTheLastOneOrOfAClosedMonthOrThatFailToSaveAreKept() {
        ServiceFeeActivity sf = readings();
        // A lone dot is no number and gives the generic error toast. 2000 is a number but lies
        // below the old 2270, so it gets the lower-than-old message.
        save(sf, ".");
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        save(sf, "2000");
        assertEquals("The new electricity reading must not be lower than the old one.", ShadowToast.getTextOfLatestToast());
        // The previous month is closed: its new-reading field is not focusable, and the tick gives
        // a toast instead of the save dialog.
        pickMonth(sf, R.id.imgCalendar, PREV);
        assertFalse(sf.findViewById(R.id.etElectricParameterNew).isFocusable());
        click(sf, R.id.imgTick);
        assertEquals("These readings can no longer be changed.", ShadowToast.getTextOfLatestToast());
        pickMonth(sf, R.id.imgCalendar, NOW);
        // With the server stopped, the save fails after its confirm.
        server.stop();
        save(sf, "2500");
        assertEquals("The readings could not be saved.", ShadowToast.getTextOfLatestToast());
        // the loaded readings are back on screen, so saving can be tried again
        assertEquals("2400.0", text(sf, R.id.etElectricParameterNew));
        // The tick again opens a showing dialog titled Save readings, so a failed save still lets
        // the manager retry.
        click(sf, R.id.imgTick);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(again.isShowing());
        assertEquals("Save readings", shadowOf(again).getTitle().toString());
    }

    @Test
    public void residentSeesFeeNoticeOfAPickedMonthAndItsDetail() {
        PaymentSummaryActivity ps = fromServices("1", R.string.notice_of_fees, PaymentSummaryActivity.class);
        assertEquals(label(NOW), text(ps, R.id.tv_month));
        // This month's total of 8.015.000 exceeds management, parking and old debts together,
        // 7.380.000, by 635.000. The old debts equal the previous month's total of 5.380.000, read
        // after the month is changed.
        assertEquals("600.000", text(ps, R.id.tv_management_fees));
        assertEquals("1.400.000", text(ps, R.id.tv_parking_fee));
        assertEquals("5.380.000", text(ps, R.id.tv_old_debts));
        assertEquals("8.015.000", text(ps, R.id.tv_total));
        assertEquals("City Bank", text(ps, R.id.tv_bank));
        assertEquals("0011002233", text(ps, R.id.tv_account_number));
        // tvPayment is shown for an unpaid month.
        assertEquals(View.VISIBLE, ps.findViewById(R.id.tvPayment).getVisibility());
        pickMonth(ps, R.id.llMonth, PREV);
        assertEquals(label(PREV), text(ps, R.id.tv_month));
        assertEquals("5.380.000", text(ps, R.id.tv_total));
        click(ps, R.id.tvDetail);
        PaymentDetailActivity pd = next(ps, PaymentDetailActivity.class);
        // The detail screen opens on the month picked in the summary.
        assertEquals(label(PREV), text(pd, R.id.tv_month));
        assertEquals("5.380.000", text(pd, R.id.tv_total));
        ViewGroup water = pd.findViewById(R.id.llFeeWalter), park = pd.findViewById(R.id.llFeePark);
        // The last row of each section is read. The water row runs from 110 to 122, so 12 units,
        // and 180.000 is 12 × 15.000.
        View row = water.getChildAt(water.getChildCount() - 1);
        assertEquals("110", text(row, R.id.tvOldValue));
        assertEquals("122", text(row, R.id.tvNewValue));
        assertEquals("12", text(row, R.id.tvUsedValue));
        assertEquals("180.000", text(row, R.id.tvMoney));
        row = park.getChildAt(park.getChildCount() - 1);
        // Parking rows put the vehicle kind in tvOldValue and its fee in tvMoney.
        assertEquals("Motorbike", text(row, R.id.tvOldValue));
        assertEquals("200.000", text(row, R.id.tvMoney));
    }

    @Test
    public void feeNoticeOffersNoPaymentForAPaidMonthOrWhenTheCallFails() {
        YearMonth paid = NOW.minusMonths(2);
        // markPaid takes the id built by bill, so only the month two back is paid.
        server.markPaid(bill(paid));
        PaymentSummaryActivity ps = fromServices("1", R.string.notice_of_fees, PaymentSummaryActivity.class);
        pickMonth(ps, R.id.llMonth, paid);
        // A paid month shows a total of 0 and hides tvPayment with GONE.
        assertEquals("0", text(ps, R.id.tv_total));
        assertEquals(View.GONE, ps.findViewById(R.id.tvPayment).getVisibility());
        server.stop();
        ps = open(PaymentSummaryActivity.class);
        // With the server stopped, a newly opened summary shows an empty total, and tvPayment is
        // not visible, whether INVISIBLE or GONE.
        assertEquals("", text(ps, R.id.tv_total));
        assertTrue(ps.findViewById(R.id.tvPayment).getVisibility() != View.VISIBLE);
    }
}
