/*
 * Tests the cart, checkout, direct ordering, order handling by resident and distributor, the
 * vendor application and the navigation drawer. Orders are placed or moved between states over
 * plain HTTP through call, as another device would. order reads the server's stored record back to
 * check what the app sent. first, tap and shown work on an order card in the OrdersActivity list,
 * where position 0 is a group header and position 1 that group's first card. To test a failure, a
 * test stops the server, then replaces it with LocalServer.fresh() before retrying on the same
 * screen.
 */
package brinodex.com.vn.brinodex_resident_android;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import brinodex.com.vn.brinodex_resident_android.ui.component.cart_confirm_screen.CartConfirmActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.cart_screen.CartActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.change_password.ChangePasswordActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.confirm_order.ConfirmOrderActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.login.LoginActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.order_type.OrderTypeActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.orders.OrdersActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_detail.ProductDetailActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.product_list.ProductListActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.question_manager.QuestionManagerActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.register_vendor.RegisterVendorActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.update_profile.UpdateProfileActivity;
import stubs.server.LocalServer;

import static brinodex.com.vn.brinodex_resident_android.CatalogJobsTest.count;
import static brinodex.com.vn.brinodex_resident_android.CatalogJobsTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Cart, checkout, single orders, order management and vendor registration. */
public class OrderJobsTest extends AppTest {

    /** A call to the local server as another device would make it. */
    private JsonObject call(String method, String path, String json) throws Exception {
        // server.base is the local server's root, and the path is appended after a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(server.base + "/" + path).openConnection();
        c.setRequestMethod(method);
        // A body is written for every method, PUT included, so setDoOutput must be set before
        // getOutputStream.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        // Codes of 400 and above are read from the error stream, since getInputStream throws for
        // them; either way the body must parse as a JSON object.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** The resident orders one product from another device; gives the order's id. */
    private String ordered(String productId) throws Exception {
        // The one-argument form sends an empty note.
        return ordered(productId, "");
    }

    private String ordered(String productId, String note) throws Exception {
        // The body is built by joining strings: user 1, quantity 1, a fixed order time, and
        // coordinates 21.03 and 105.85, which come back in the map link of the notification test.
        // The order id is data.C_id of the answer.
        return call("POST", "api/order/order-multi-product", "{\"userId\":\"1\",\"person_name\":\"Anna Resident\",\"note\":\"" + note + "\","
                + "\"phone\":\"0901000001\",\"address\":\"A101\",\"order_time\":\"01/01/2099 10:00\",\"latitude\":\"21.03\","
                + "\"longitude\":\"105.85\",\"products\":[{\"C_id\":\"" + productId + "\",\"quantity\":1}]}")
                .getAsJsonObject("data").get("C_id").getAsString();
    }

    private void vendorSets(String orderId, String status) throws Exception {
        // Sent as user 3, the distributor side, to move an order to the given status outside the
        // app.
        call("PUT", "api/order/change-order-status", "{\"userId\":\"3\",\"order_id\":\"" + orderId + "\",\"status\":\"" + status + "\"}");
    }

    private JsonObject order(String id) throws Exception {
        // Reads the server's stored order as user 1, so tests can check the fields the app sent.
        return call("POST", "api/order/order-detail", "{\"userId\":\"1\",\"order_id\":\"" + id + "\"}").getAsJsonObject("data");
    }

    /**
     * Opens the product's detail, types the quantity and adds it to app().cartList. It returns the
     * detail screen so a test can go on from it.
     */
    private ProductDetailActivity addToCart(String productId, String quantity) {
        ProductDetailActivity d = productDetail(productId);
        type(d, R.id.etQuantity, quantity);
        click(d.findViewById(R.id.btnAddToCart));
        return d;
    }

    private OrdersActivity waiting() {
        // EXTRA_IS_WAITING_SERVICE opens the list of waiting orders.
        return open(OrdersActivity.class, new Intent(app(), OrdersActivity.class).putExtra("EXTRA_IS_WAITING_SERVICE", true));
    }

    /** The first order's card, its group opened if it is closed. */
    private View first(OrdersActivity o) {
        // Position 0 is the first group's header and position 1 its first order card. A missing
        // row, or one without btnAccept, means the group is closed, so the header is clicked to
        // open it.
        View r = row(o, R.id.rvServices, 1);
        if (r == null || r.findViewById(R.id.btnAccept) == null) {
            click(row(o, R.id.rvServices, 0));
            r = row(o, R.id.rvServices, 1);
        }
        return r;
    }

    /**
     * After the card's button, each listed dialog button is pressed on the dialog that is latest
     * at that moment, so the buttons follow the order in which dialogs appear; idle lets each
     * answer land.
     */
    private void tap(View card, int id, int... buttons) {
        click(card.findViewById(id));
        for (int b : buttons) {
            click(ShadowAlertDialog.getLatestAlertDialog().getButton(b));
            idle();
        }
    }

    private static int shown(View card, int id) {
        return card.findViewById(id).getVisibility();
    }

    @Test
    public void cartGroupsByDistributorRemovesOpensAndGoesToCheckout() {
        OrderTypeActivity ot = orderType("resident");
        click(ot.findViewById(R.id.imgCart));
        CartActivity empty = next(ot, CartActivity.class);
        // An empty cart shows tvNoData and refuses to order.
        assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoData).getVisibility());
        click(empty.findViewById(R.id.btnOrder));
        assertEquals(app().getString(R.string.err_no_product_in_cart), ShadowToast.getTextOfLatestToast());

        // Product 1 at 300.000 plus two of product 4 makes 540.000, so product 4 costs 120.000;
        // removing product 1 later leaves 240.000.
        addToCart("1", "1");
        ProductDetailActivity d = addToCart("4", "2");
        click(d.findViewById(R.id.imgCart));
        CartActivity cart = next(d, CartActivity.class);
        assertEquals(3, count(cart, R.id.rvCart));
        assertEquals("Bright Home Services", text(row(cart, R.id.rvCart, 0), R.id.list_item_genre_name));
        assertTrue(text(cart, R.id.tvMoney).startsWith("540.000"));

        click(row(cart, R.id.rvCart, 1).findViewById(R.id.btnDetail));
        // btnDetail starts the product detail with the row's product id.
        assertEquals("1", Shadows.shadowOf(cart).getNextStartedActivity().getStringExtra("PARAM_EXTRA_PRODUCT_ID"));
        click(row(cart, R.id.rvCart, 1).findViewById(R.id.imgClose));
        // cartList holds one entry per distributor, so removing the only item of Bright Home
        // Services drops that entry and leaves Fresh Market.
        assertEquals(1, app().cartList.size());
        assertEquals("Fresh Market", app().cartList.get(0).getTitle());
        assertTrue(text(cart, R.id.tvMoney).startsWith("240.000"));
        click(cart.findViewById(R.id.btnOrder));
        next(cart, CartConfirmActivity.class);
    }

    @Test
    public void checkoutPlacesOneOrderPerDistributor() throws Exception {
        orderType("resident");
        addToCart("1", "1");
        addToCart("4", "2");
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // opened at half past eleven at night, the default order time lies in the next day
        int utc = (int) (System.currentTimeMillis() / 60000 % 1440), m = Math.floorMod(1410 - utc, 1440) - (Math.floorMod(1410 - utc, 1440) > 720 ? 1440 : 0);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", m < 0 ? "-" : "+", Math.abs(m) / 60, Math.abs(m) % 60)));
        CartConfirmActivity c = open(CartConfirmActivity.class);
        // The screen's default date and time are parsed in the shifted zone and must lie after
        // now.
        assertTrue(new SimpleDateFormat("dd/MM/yyyy HH:mm").parse(text(c, R.id.etDate) + " " + text(c, R.id.etTime)).after(new Date()));
        // Passing null restores the system default zone for the rest of the run.
        TimeZone.setDefault(null);
        EditText address = c.findViewById(R.id.etAddress);
        assertEquals("Anna Resident", text(c, R.id.etOrderName));
        // A blank address counts as empty.
        address.setText(" ");
        click(c.findViewById(R.id.btnOrder));
        assertEquals(app().getString(R.string.err_empty_info), ShadowToast.getTextOfLatestToast());
        address.setText("B2 Lake Road");
        server.stop();
        click(c.findViewById(R.id.btnOrder));
        assertEquals(app().getString(R.string.err_order_failed), ShadowToast.getTextOfLatestToast());
        // A failed order keeps both distributors' entries in the cart.
        assertEquals(2, app().cartList.size());

        // A fresh server lets the same screen retry. One order is placed per distributor, ids 2
        // and 3, and the cart is emptied.
        server = LocalServer.fresh();
        click(c.findViewById(R.id.btnOrder));
        OrdersActivity o = next(c, OrdersActivity.class);
        assertTrue(app().cartList.isEmpty());
        assertEquals(2, o.historyGroupList.size());
        // The address typed on the screen is the one the server stored.
        assertEquals("B2 Lake Road", order("2").get("address").getAsString());
        assertEquals("2", order("3").get("distributor_id").getAsString());
        // play-services gives no last location under Robolectric, so the order goes without one
        assertEquals(0, order("2").get("latitude").getAsDouble(), 0);
        assertEquals("Waiting", order("3").get("status").getAsString());
    }

    @Test
    public void orderNowPrefillsFromTheLastOrderAndPlacesIt() throws Exception {
        orderType("resident");
        Shadows.shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The order-now path goes from the product detail straight to confirm, without the cart.
        ProductDetailActivity d = productDetail("2");
        type(d, R.id.etDate, "01/01/2099");
        type(d, R.id.etTime, "10:00");
        type(d, R.id.etQuantity, "2");
        click(d.findViewById(R.id.btnOrder));
        ConfirmOrderActivity c = next(d, ConfirmOrderActivity.class);
        EditText name = c.findViewById(R.id.etOrderName), phone = c.findViewById(R.id.etPhone);
        // The phone is prefilled, and an empty phone is refused like an empty address.
        assertEquals("0901000001", phone.getText().toString());
        phone.setText("");
        click(c.findViewById(R.id.btnOrder));
        assertEquals(app().getString(R.string.err_empty_info), ShadowToast.getTextOfLatestToast());
        name.setText("Anna at the office");
        phone.setText("0901000009");
        server.stop();
        click(c.findViewById(R.id.btnOrder));
        assertEquals(app().getString(R.string.err_order_failed), ShadowToast.getTextOfLatestToast());

        server = LocalServer.fresh();
        click(c.findViewById(R.id.btnOrder));
        next(c, OrdersActivity.class);
        JsonObject placed = order("2");
        assertEquals("Anna at the office", placed.get("person_name").getAsString());
        // Quantity 2 was ordered, for a total of 300000.
        assertEquals("300000", placed.get("total_amount").getAsString());
        // The entered date and time come back in a 12-hour form with seconds.
        assertEquals("01/01/2099 10:00:00 AM", placed.get("delivery_time").getAsString());

        // The detail screen is still open. Ordering again prefills the name used on the last
        // order.
        click(d.findViewById(R.id.btnOrder));
        c = next(d, ConfirmOrderActivity.class);
        assertEquals("Anna at the office", text(c, R.id.etOrderName));
    }

    @Test
    public void distributorRejectsAcceptsAndCancelsOrders() throws Exception {
        // Order b carries a note and is the newer, so the list shows it first.
        String a = ordered("1"), b = ordered("2", "Ring twice");
        OrderTypeActivity ot = orderType("vendor");
        // Drawer row 2 opens the orders screen, matching the drawer test's list of screens.
        click(row(ot, R.id.nav_drawer_recycler_view, 2).findViewById(R.id.ll_header_menu_content));
        OrdersActivity o = next(ot, OrdersActivity.class);
        View card = first(o);
        assertEquals("Order OD" + b, text(row(o, R.id.rvServices, 0), R.id.tvHistoryCode));
        // llClientAction stays hidden on a distributor's card.
        assertEquals(View.GONE, shown(card, R.id.llClientAction));
        assertEquals("Anna Resident", text(card, R.id.tvCustomer));
        // a row that showed the note of one order shows none for an order without
        click(row(o, R.id.rvServices, 2));
        assertEquals("Ring twice", text(rebound(o, R.id.rvServices, 3, 1), R.id.tvNote));
        assertEquals("", text(rebound(o, R.id.rvServices, 1, 3), R.id.tvNote));
        // Rejecting takes one confirm and sets the server status to reject.
        tap(card, R.id.btnReject, AlertDialog.BUTTON_POSITIVE);
        assertEquals("reject", order(b).get("status").getAsString());

        // Only order a is waiting now. After accept the card is fetched again through first,
        // because the list is reloaded.
        o = waiting();
        card = first(o);
        tap(card, R.id.btnAccept, AlertDialog.BUTTON_POSITIVE);
        assertEquals("approve", order(a).get("status").getAsString());
        card = first(o);
        assertEquals(View.VISIBLE, shown(card, R.id.btnCancelService));
        // Cancelling an accepted order passes two dialogs, positive on the first and negative on
        // the second, and the status becomes Cancel.
        tap(card, R.id.btnCancelService, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE);
        assertEquals("Cancel", order(a).get("status").getAsString());
        // the canceled tab shows each order's status
        click(o.findViewById(R.id.tvCanceled));
        idle();
        assertEquals(View.VISIBLE, shown(first(o), R.id.llStatus));
    }

    @Test
    public void residentMarksDoneRatesAndIsRefusedCancellingARejectedOrder() throws Exception {
        String a = ordered("1"), b = ordered("2");
        // Only b is approved, and being newer it is the first card.
        vendorSets(b, "approve");
        orderType("resident");
        OrdersActivity o = waiting();
        View card = first(o);
        // On the resident's card the distributor actions are hidden, and btnFinish shows for the
        // approved order.
        assertEquals(View.GONE, shown(card, R.id.llDistributorAction));
        assertEquals(View.VISIBLE, shown(card, R.id.btnFinish));
        tap(card, R.id.btnFinish, AlertDialog.BUTTON_POSITIVE);
        assertEquals("Done", order(b).get("status").getAsString());
        // Finishing opens a rating dialog. A score of 5 with a comment is stored as the product's
        // rating, read back through get-rating-products.
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        ((EditText) rate.findViewById(R.id.etComment)).setText("Spotless windows.");
        click(rate.findViewById(R.id.btnConfirm));
        idle();
        JsonObject rating = call("POST", "api/product/get-rating-products", "{\"product_id\":\"2\"}")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(5, rating.get("score").getAsInt());
        assertEquals("Spotless windows.", rating.get("desc").getAsString());
        assertEquals(2, o.historyGroupList.size());
        // skipping the rating leaves the completed tab with the done orders alone
        String c = ordered("1");
        vendorSets(c, "approve");
        o = waiting();
        tap(first(o), R.id.btnFinish, AlertDialog.BUTTON_POSITIVE);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btnSkip));
        idle();
        assertEquals(3, o.historyGroupList.size());
        assertEquals(View.VISIBLE, o.findViewById(R.id.llOptionButton).getVisibility());

        o = waiting();
        // Order a was never approved, so its card has no finish button.
        card = first(o);
        assertEquals(View.GONE, shown(card, R.id.btnFinish));
        // The distributor rejects a before the resident cancels it, so the cancel fails with
        // err_try_again and the status stays reject.
        vendorSets(a, "reject");
        tap(card, R.id.btnCancel, AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE);
        assertEquals(app().getString(R.string.err_try_again), ShadowToast.getTextOfLatestToast());
        assertEquals("reject", order(a).get("status").getAsString());
    }

    @Test
    public void orderFromANotificationShowsTheCustomersPlaceAndTabsList() throws Exception {
        String a = ordered("1");
        orderType("vendor");
        // EXTRA_IS_NOTIFICATION, with an order id as EXTRA_ORDER_MODEL, limits the list to that
        // one order.
        OrdersActivity o = open(OrdersActivity.class, new Intent(app(), OrdersActivity.class)
                .putExtra("EXTRA_IS_NOTIFICATION", true).putExtra("EXTRA_ORDER_MODEL", a));
        assertEquals(1, o.historyGroupList.size());
        View card = first(o);
        assertEquals(View.VISIBLE, shown(card, R.id.imgMap));
        click(card.findViewById(R.id.imgMap));
        // imgMap starts a VIEW intent for street view in the Google Maps package, at the
        // coordinates ordered sent.
        Intent maps = Shadows.shadowOf(o).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("google.streetview:cbll=21.03,105.85", maps.getDataString());
        assertEquals("com.google.android.apps.maps", maps.getPackage());

        // The completed tab lists one group, order OD1, and the canceled tab shows tvNoData.
        click(o.findViewById(R.id.tvCompleted));
        idle();
        assertEquals(1, o.historyGroupList.size());
        assertEquals("Order OD1", text(row(o, R.id.rvServices, 0), R.id.tvHistoryCode));
        click(o.findViewById(R.id.tvCanceled));
        idle();
        assertEquals(View.VISIBLE, o.findViewById(R.id.tvNoData).getVisibility());
    }

    @Test
    public void vendorApplicationFromTheDrawerIsCheckedAndSent() throws Exception {
        OrderTypeActivity ot = orderType("neighbour");
        // Drawer row 5 opens the vendor application.
        click(row(ot, R.id.nav_drawer_recycler_view, 5).findViewById(R.id.ll_header_menu_content));
        RegisterVendorActivity v = next(ot, RegisterVendorActivity.class);
        View send = v.findViewById(R.id.tvRegisterVendor);
        Object[][] steps = {{R.id.edtName, "Ned's Repairs", R.string.err_empty_name}, {R.id.edtPhone, "0901000004", R.string.err_empty_phone},
                {R.id.spType, 2, R.string.err_empty_type}, {R.id.spBusiness, 2, R.string.err_empty_business},
                {R.id.etEmail, "ned@mail.example", R.string.err_empty_email}};
        // Each send shows the error of the first empty field, then the test fills that field, so
        // the checks run in the order name, phone, type, business, email.
        for (Object[] s : steps) {
            click(send);
            assertEquals(app().getString((Integer) s[2]), ShadowToast.getTextOfLatestToast());
            if (s[1] instanceof String) {
                type(v, (Integer) s[0], (String) s[1]);
            } else {
                ((Spinner) v.findViewById((Integer) s[0])).setSelection((Integer) s[1]);
                idle();
            }
        }
        // The business spinner holds three entries once a type is chosen, and none after the form
        // is reset.
        assertEquals(3, ((Spinner) v.findViewById(R.id.spBusiness)).getCount());
        server.stop();
        // A failed send is shown as an alert dialog message, not a toast.
        click(send);
        assertEquals(app().getString(R.string.err_try_again),
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

        // With a fresh server, the same form is sent and thanked.
        server = LocalServer.fresh();
        click(send);
        assertEquals("Thank you. Your application was received and will be reviewed.",
                Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // OK on the thanks dialog leaves an empty form
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("", text(v, R.id.edtName));
        assertEquals(0, ((Spinner) v.findViewById(R.id.spBusiness)).getCount());
    }

    @Test
    public void drawerOpensAccountOrdersAndQuestionsAndLogsOut() {
        OrderTypeActivity ot = orderType("resident");
        Class<?>[] screens = {UpdateProfileActivity.class, ChangePasswordActivity.class, OrdersActivity.class,
                QuestionManagerActivity.class, ProductListActivity.class, RegisterVendorActivity.class};
        // Drawer rows 0 to 5 each start the screen at the same index of screens.
        for (int i = 0; i < screens.length; i++) {
            click(row(ot, R.id.nav_drawer_recycler_view, i).findViewById(R.id.ll_header_menu_content));
            started(ot, screens[i]);
        }
        // Row 6 logs out: the login screen starts, and PREF_USER_ID is gone from the setting
        // preferences.
        click(row(ot, R.id.nav_drawer_recycler_view, 6).findViewById(R.id.ll_header_menu_content));
        next(ot, LoginActivity.class);
        assertNull(app().getSettingPreference().getString("PREF_USER_ID", null));
    }
}
