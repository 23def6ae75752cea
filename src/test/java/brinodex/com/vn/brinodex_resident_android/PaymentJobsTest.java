/*
 * Drives bill payment under Robolectric against the test server, from the fee notice to the
 * gateway screen, each pay method and the payment SDK's own screens. Robolectric records started
 * intents instead of launching them, so helpers open each started screen by hand, find starts in
 * the shadow's queue and pass results back to the caller. Other helpers hand the SDK an order,
 * post forms over HTTP as a web view would, and pull fields out of the returned HTML. Work the SDK
 * does off the main thread is waited for by polling while the main looper is drained. Several
 * tests read the server's last payment record and check that the bill stays unpaid.
 */
package brinodex.com.vn.brinodex_resident_android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renreren.sdk.v2.RenreRenSdk;
import com.renreren.sdk.v2.activity.MerchantGatewayActivity;
import com.renreren.sdk.v2.activity.Otp3dsActivity;
import com.renreren.sdk.v2.activity.PaymentActivity;
import com.renreren.sdk.v2.activity.RenreRenInstallationActivity;
import com.renreren.sdk.v2.activity.view.AnchoredPopup;
import com.renreren.sdk.v2.activity.view.JsResultBridge;
import com.renreren.sdk.v2.common.data.Order;
import com.renreren.sdk.v2.common.result.RenreRenLinkingResult;
import com.renreren.sdk.v2.common.result.RenreRenPaymentResult;
import com.renreren.sdk.v2.message.PaymentMessage;
import com.renreren.widget.control.APImageView;
import com.renreren.widget.control.APTextView;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import brinodex.com.vn.brinodex_resident_android.ui.component.momo.MomoResultActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_gateway.PaymentGatewayActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.payment_summary.PaymentSummaryActivity;
import brinodex.com.vn.brinodex_resident_android.ui.component.web_view.WebViewActivity;

import static brinodex.com.vn.brinodex_resident_android.FeeJobsTest.NOW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying the monthly bill from the fee notice, and the payment SDK's calls with the gateway screen as caller. */
public class PaymentJobsTest extends AppTest {
    /**
     * The bill reference FeeJobsTest builds for NOW; pay links use it as the bill and SDK orders
     * as the order id.
     */
    static final String BILL = FeeJobsTest.bill(NOW);
    /**
     * Request code the tests expect on the SDK's for-result starts, and pass back to its parse
     * methods.
     */
    static final int RC = 43981;

    /**
     * Reaches the payment summary through the fee-notice entry for user "1", taps its payment
     * button and returns the gateway screen that tap starts.
     */
    private PaymentGatewayActivity gateway() {
        PaymentSummaryActivity ps = fromServices("1", R.string.notice_of_fees, PaymentSummaryActivity.class);
        click(ps, R.id.tvPayment);
        return next(ps, PaymentGatewayActivity.class);
    }

    /** The gateway after it handed the SDK this month's bill under an item name. */
    private PaymentGatewayActivity checkout(String itemName) {
        PaymentGatewayActivity pg = gateway();
        // The order carries the bill as order id and 8015000 VND, the same amount link() puts in
        // the pay URLs, so checkout and links describe one bill.
        RenreRenSdk.makePayment(pg, new Order.Builder().setAppId(1).setOrderId(BILL).setCurrency("VND").setPayableAmount(8015000L)
                .setExpiryTime(900).setItemName(itemName).setUserRef("1").setOrderSignType(1).setOrderSign("s").build());
        return pg;
    }

        /**
         * Builds the pay URL the server is expected to hand out for a pay kind: link("bidv") gives
         * server.base + "/pay/bidv?bill=" + BILL + "&amount=8015000".
         */
        private String link(String kind) {
        return server.base + "/pay/" + kind + "?bill=" + BILL + "&amount=8015000";
    }

    /** The server's last payment record, as JSON text (the server's classes sit outside the test's class loader). */
    private String lastPayment() {
        // Throws IndexOutOfBoundsException while the server holds no payment, so call it only
        // after a pay action.
        return String.valueOf(((java.util.List<?>) server.payments).get(server.payments.size() - 1));
    }

    /** Runs the main looper until the condition holds; the SDK's HTTP calls run on a background thread. */
    private void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // The condition is tested before each round, so one that already holds returns at once;
        // otherwise each round checks the 20-second deadline, drains the main looper so posted
        // callbacks run, then sleeps 20 ms for the background thread.
        for (long end = System.currentTimeMillis() + 20000; !done.getAsBoolean(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Posts a form as the web view would and returns the page. */
    private static String post(String url, String... kv) throws Exception {
        // Keys go in as given and only values are URL-encoded; kv must alternate key and value, as
        // an odd count reads past its end.
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2)
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Opening the output stream with doOutput set makes the request a POST carrying the form
        // body.
        try (OutputStream o = c.getOutputStream()) {
            o.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // getInputStream throws on an error status, so a failing page fails the test instead of
        // returning a body.
        try (InputStream in = c.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) out.write(b);
        }
        return out.toString("UTF-8");
    }

    /**
     * Finds name="..." followed in the same tag by value="..." and returns the value; the name
     * enters the pattern unescaped, and a missing field fails with the name as message.
     */
    private static String field(String html, String name) {
        Matcher m = Pattern.compile("name=\"" + name + "\"[^>]*value=\"([^\"]*)\"").matcher(html);
        assertTrue(name, m.find());
        return m.group(1);
    }

    /** The next start of that screen (the shadow lists every start, plain ones with request code -1). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from, Class<?> screen) {
        // Removes entries from the queue until one targets that screen; skipped entries are lost,
        // so later calls see only starts after the match. Returns null once the queue is empty.
        for (ShadowActivity.IntentForResult i; (i = shadowOf(from).getNextStartedActivityForResult()) != null; )
            if (i.intent.getComponent() != null && i.intent.getComponent().getClassName().equals(screen.getName())) return i;
        return null;
    }

    /** Hands an activity's result back to the one that started it for a result. */
    private static void deliver(Activity caller, Intent started, Activity callee) {
        ShadowActivity s = shadowOf(callee);
        // The callee must already be finishing, so its result code and data are final before
        // reaching the caller's onActivityResult.
        assertTrue(callee.isFinishing());
        shadowOf(caller).receiveResult(started, s.getResultCode(), s.getResultIntent());
    }

    /** The installation screen as the SDK opens it when the wallet app is missing. */
    private RenreRenInstallationActivity installation() {
        PaymentMessage msg = new PaymentMessage(link("renreren"), null, 2, null, null, "en", 4097);
        // Passes the message under key_request_data, the extra the SDK itself sets when it starts
        // this screen.
        return open(RenreRenInstallationActivity.class, new Intent(app(), RenreRenInstallationActivity.class).putExtra("key_request_data", msg));
    }

    private String alert() {
        // Reads the latest alert dialog, so call it only after the step that shows one.
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    @Test
    public void vnPayAndBidvOpenTheServersPayUrlInAWebView() {
        PaymentGatewayActivity pg = gateway();
        String[] kinds = {"vnpay", "bidv"};
        int[] buttons = {R.id.btnVnPay, R.id.btnBidv};
        for (int i = 0; i < 2; i++) {
            click(pg, buttons[i]);
            WebViewActivity web = next(pg, WebViewActivity.class);
            // Only the part up to the bill reference must match, so the loaded URL may carry
            // further parameters after it.
            assertTrue(shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl().startsWith(link(kinds[i]).replace("&amount=8015000", "")));
            // Each tap records a payment on the server under that gateway, with the bill as
            // reference.
            assertTrue(lastPayment().contains("\"gateway\":\"" + kinds[i] + "\",\"ref\":\"" + BILL));
        }
        // Opening a pay page alone takes no payment.
        assertFalse(server.isPaid(BILL));
    }

    @Test
    public void momoAndSmartPayOpenTheServersDeepLink() {
        PaymentGatewayActivity pg = gateway();
        click(pg, R.id.btnMomo);
        // The deep link goes out as a plain ACTION_VIEW intent with the server's link as data, not
        // for a result.
        Intent i = shadowOf(pg).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(link("momo"), i.getDataString());
        click(pg, R.id.btnSmartPay);
        assertEquals(link("smartpay"), shadowOf(pg).getNextStartedActivity().getDataString());
        assertTrue(lastPayment().contains("\"state\":\"unpaid\""));
        // the manifest's plain declaration of the Momo result screen
        ViewGroup momo = open(MomoResultActivity.class).findViewById(android.R.id.content);
        // Opened on its own, the result screen shows its text in the first child of the content
        // view's first child.
        assertEquals("Payment finished", ((TextView) ((ViewGroup) momo.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void payLinksThatNoAppOpensOrThatFailOpenNothing() {
        PaymentGatewayActivity pg = gateway();
        // With activity checks on, starting an intent that no activity resolves throws, so the tap
        // has to catch it and show the toast.
        shadowOf(app()).checkActivities(true);
        click(pg, R.id.btnMomo);
        assertEquals("No app can open this payment", ShadowToast.getTextOfLatestToast());
        // With the server stopped, fetching a pay link fails and neither button starts a screen.
        server.stop();
        click(pg, R.id.btnVnPay);
        click(pg, R.id.btnRenreRen);
        assertNull(shadowOf(pg).getNextStartedActivity());
    }

    @Test
    public void renreRenHandsTheLandingUrlToTheSdkWhichAsksToInstallTheApp() {
        PaymentGatewayActivity pg = gateway();
        click(pg, R.id.btnRenreRen);
        // The wallet app is absent, so the SDK starts its installation screen for a result with
        // RC.
        ShadowActivity.IntentForResult i = startedForResult(pg, RenreRenInstallationActivity.class);
        assertEquals(RC, i.requestCode);
        Intent started = i.intent;
        assertEquals(link("renreren"), ((PaymentMessage) started.getSerializableExtra("key_request_data")).getLandingUrl());
        RenreRenInstallationActivity install = open(RenreRenInstallationActivity.class, started);
        assertEquals("The RenreRen app is not installed. Install it to go on.", text(install, R.id.tvMsg));
        assertEquals("Install", text(install, R.id.btnNextAction));
        // Backing out finishes the screen with a result, which the gateway turns into the
        // unknown-status alert.
        install.onBackPressed();
        deliver(pg, started, install);
        assertEquals("The payment status is unknown.", alert());
        assertFalse(server.isPaid(BILL));
    }

    @Test
    public void sdkCheckoutRunsTheCardCheckAndTheBillStaysUnpaid() throws Exception {
        PaymentGatewayActivity pg = checkout("Monthly fees");
        // Its intent is kept so the payment screen's result can be routed back to the gateway at
        // the end.
        Intent toPay = startedForResult(pg, PaymentActivity.class).intent;
        PaymentActivity pay = next(pg, PaymentActivity.class);
        // One-element holder so the lambda can store the start it finds.
        ShadowActivity.IntentForResult[] otpStart = {null};
        // The payment screen calls the server on a background thread before it starts the card
        // check, so the test waits for that start.
        await(() -> (otpStart[0] = startedForResult(pay, Otp3dsActivity.class)) != null);
        Intent to3ds = otpStart[0].intent;
        Otp3dsActivity otp = open(Otp3dsActivity.class, to3ds);
        WebView web = otp.findViewById(R.id.webView);
        // the page the SDK builds posts PaReq, MD and TermUrl to the card issuer's page, which posts on to TermUrl
        String form = shadowOf(web).getLastLoadDataWithBaseURL().data;
        String acs = post(server.base + "/pay/acs", "PaReq", field(form, "PaReq"), "MD", field(form, "MD"), "TermUrl", field(form, "TermUrl"));
        String term = post(field(form, "TermUrl"), "PaRes", field(acs, "PaRes"), "MD", field(acs, "MD"));
        // Calling onPageFinished for TermUrl plays the web view finishing that page; the screen
        // then loads a javascript: URL calling the HTMLOUT bridge.
        shadowOf(web).getWebViewClient().onPageFinished(web, field(form, "TermUrl"));
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:window.HTMLOUT.getData("));
        ((JsResultBridge) shadowOf(web).getJavascriptInterface("HTMLOUT")).getData(field(term, "PaRes"), field(term, "MD"));
        deliver(pay, to3ds, otp);
        // The payment screen reports to the server off the main thread and finishes when done.
        await(pay::isFinishing);
        deliver(pg, toPay, pay);
        assertEquals("No payment was taken. The bill stays unpaid.", alert());
        // Parsing the screen's own result with RC yields order status 13 and the bill as order id.
        RenreRenPaymentResult r = RenreRenSdk.parsePaymentResult(RC, shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        assertEquals(13, r.getOrderStatus());
        assertEquals(BILL, r.getOrderId());
        assertTrue(lastPayment().contains("\"gateway\":\"checkout\""));
        assertFalse(server.isPaid(BILL));
    }

    @Test
    public void sdkLinkingAndPayingInTheAbsentAppEndOnItsInstallationScreen() {
        PaymentGatewayActivity pg = gateway();
        PaymentMessage msg = new PaymentMessage(link("renreren"), null, 2, null, null, "en", 4096);
        RenreRenSdk.payInRenreRen(pg, msg);
        ShadowActivity.IntentForResult i = startedForResult(pg, RenreRenInstallationActivity.class);
        // Request code -1 with FORWARD_RESULT means the installation screen's result goes to
        // whoever started the gateway, not to the gateway.
        assertEquals(-1, i.requestCode);
        assertTrue((i.intent.getFlags() & Intent.FLAG_ACTIVITY_FORWARD_RESULT) != 0);
        RenreRenSdk.payInRenreRenDirectly(pg, msg);
        // payInRenreRenDirectly starts the same screen for a result with RC instead.
        assertEquals(RC, startedForResult(pg, RenreRenInstallationActivity.class).requestCode);
        RenreRenSdk.linkToRenreRen(pg, "merchant-1", "1");
        Intent started = startedForResult(pg, RenreRenInstallationActivity.class).intent;
        RenreRenInstallationActivity install = open(RenreRenInstallationActivity.class, started);
        // Backing out yields error 2 with the not-installed text and no token.
        install.onBackPressed();
        RenreRenLinkingResult r = RenreRenSdk.parseLinkingResult(RC, shadowOf(install).getResultCode(), shadowOf(install).getResultIntent());
        assertEquals(2, r.getErrorCode());
        assertEquals("The RenreRen app is not installed.", r.getErrorDescription());
        assertNull(r.getLinkingToken());
        // a reply as the partner app would send it: the token and uid are kept for the merchant's user
        Intent reply = new Intent().putExtra("com.renreren.KEY.ERROR_CODE", 0).putExtra("com.renreren.KEY.TOKEN", "token-7")
                .putExtra("com.renreren.KEY.RENREREN_EXTERNAL_UID", "uid-9");
        r = RenreRenSdk.parseLinkingResult(RC, Activity.RESULT_OK, reply);
        assertTrue(r.isSuccess());
        assertEquals("uid-9", r.getRenreRenExternalUid());
        // Token and uid are stored per user ref: "1" gets them back, while "2" gets an empty
        // string.
        assertEquals("token-7", RenreRenSdk.getLinkingToken(app(), "1"));
        assertEquals("uid-9", RenreRenSdk.getRenreRenExternalUid(app(), "1"));
        assertEquals("", RenreRenSdk.getLinkingToken(app(), "2"));
        // The same reply parsed with request code 1 instead of RC gives error 8.
        assertEquals(8, RenreRenSdk.parseLinkingResult(1, Activity.RESULT_OK, reply).getErrorCode());
    }

    @Test
    public void aPartnerAppWithAnotherSignatureIsNotUsed() {
        // A package with the wallet's name but a signature of its own.
        PackageInfo p = new PackageInfo();
        p.packageName = "com.beeasy.toppay";
        p.signatures = new Signature[]{new Signature("0123456789abcdef")};
        shadowOf(app().getPackageManager()).installPackage(p);
        PaymentGatewayActivity pg = gateway();
        // The SDK's lookup reports 6 as the pair's second value; then neither the gateway button
        // nor linking starts anything.
        assertEquals(6, RenreRenSdk.findRenreRenApp(pg, false).getSecond().intValue());
        click(pg, R.id.btnRenreRen);
        RenreRenSdk.linkToRenreRen(pg, "merchant-1", "1");
        assertNull(shadowOf(pg).getNextStartedActivity());
    }

    @Test
    public void sdkCheckoutSendsTheItemNameAsTypedAndKeepsItsOrderWhenTheScreenIsRebuilt() throws Exception {
        PaymentGatewayActivity pg = checkout("Water & power + fees");
        // Building the controller by hand lets the test recreate the payment screen later.
        ActivityController<PaymentActivity> c = Robolectric.buildActivity(PaymentActivity.class, startedForResult(pg, PaymentActivity.class).intent).setup();
        ShadowActivity.IntentForResult[] check = {null};
        await(() -> (check[0] = startedForResult(c.get(), Otp3dsActivity.class)) != null);
        // The server holds the item name unchanged, so its & and + survived the request's
        // encoding.
        assertTrue(lastPayment(), lastPayment().contains("\"item\":\"Water & power + fees\""));
        // turned while the card check is open: no second order or check, and the check's answer goes on with the kept token
        c.recreate();
        // The check's answer reaches the recreated screen, which has to go on with the order from
        // before the rebuild.
        shadowOf(c.get()).receiveResult(check[0].intent, Activity.RESULT_OK, new Intent().putExtra("PaRes", "checked").putExtra("MD", "AP1"));
        await(c.get()::isFinishing);
        assertEquals(13, shadowOf(c.get()).getResultIntent().getIntExtra("order_staus", -1));
        // No second card check follows the rebuild, and the server holds one checkout record.
        assertNull(startedForResult(c.get(), Otp3dsActivity.class));
        assertEquals(1, ((java.util.List<?>) server.payments).stream().filter(p -> String.valueOf(p).contains("\"checkout\"")).count());
    }

    @Test
    public void aMissingWalletClosesTheGatewayAndTheWalletsAnswerSurvivesARebuild() {
        Intent toWallet = new Intent(app(), MerchantGatewayActivity.class).putExtra("key_request_data", new PaymentMessage(link("renreren"), null, 2, null, null, "en", 4096));
        // With no wallet app to launch, the gateway finishes as soon as it opens.
        assertTrue(open(MerchantGatewayActivity.class, toWallet).isFinishing());
        // a wallet app that opens from the launcher; the gateway is rebuilt while the payment runs in it
        ComponentName wallet = new ComponentName("com.beeasy.toppay", "com.beeasy.toppay.Main");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(wallet);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher filter on that activity makes the wallet package launchable.
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(wallet, launcher);
        ActivityController<MerchantGatewayActivity> c = Robolectric.buildActivity(MerchantGatewayActivity.class, toWallet).setup();
        // The gateway launches the wallet with the landing link and a request number under
        // renreren_request.
        Intent launched = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(link("renreren"), launched.getStringExtra("landing_url"));
        c.recreate();
        // The answer comes through onNewIntent after the rebuild and echoes the wallet's request
        // number; the gateway's result then holds status 0 and the bill as order id.
        c.newIntent(new Intent().putExtra("order_staus", 20).putExtra("air_pay_merchant_order_id", BILL)
                .putExtra("renreren_request", launched.getIntExtra("renreren_request", -1)));
        Intent result = shadowOf(c.get()).getResultIntent();
        assertEquals(0, result.getIntExtra("order_staus", -1));
        assertEquals(BILL, result.getStringExtra("air_pay_merchant_order_id"));
    }

    @Test
    public void theInstallationScreenSeesTheWalletAmongOtherChangedApps() {
        RenreRenInstallationActivity install = installation();
        click(install, R.id.btnNextAction);
        // The install button opens the store page for the wallet package.
        assertEquals("market://details?id=com.beeasy.toppay", shadowOf(install).getNextStartedActivity().getDataString());
        // Two packages change, the wallet among them; after the looper runs, the screen offers
        // Continue with the button enabled.
        shadowOf(app().getPackageManager()).addChangedPackage(0, "com.beeasy.toppay");
        shadowOf(app().getPackageManager()).addChangedPackage(1, "com.example.notes");
        idle();
        assertEquals("Continue", text(install, R.id.btnNextAction));
        assertTrue(install.findViewById(R.id.btnNextAction).isEnabled());
    }

    @Test
    public void sdkWidgetsKeepThaiWordsTogetherGrowWithTheirTextShowPopupsAndDropStaleImages() throws Exception {
        RenreRenInstallationActivity screen = installation();
        APTextView thai = new APTextView(screen);
        thai.setText("ค่า ไฟ-น้ำ");
        // Spaces become no-break spaces (U+00A0) and the hyphen a non-breaking hyphen (U+2011), so
        // line breaking keeps the words together.
        assertEquals("ค่า\u00A0ไฟ\u2011น้ำ", thai.getText().toString());
        // one line of ellipsized text in a view as tall as its text, then a longer text
        APTextView info = new APTextView(screen);
        info.setEllipsize(TextUtils.TruncateAt.END);
        info.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        info.setText("Fees");
        // Exactly 200 px wide and at most 2000 px tall, so the measured height follows the text.
        int width = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), height = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST);
        info.measure(width, height);
        int oneLine = info.getMeasuredHeight();
        info.setText("Fees\nWater\nPower");
        info.measure(width, height);
        // Three lines measure more than twice one line, so the ellipsize setting does not hold the
        // view to one line.
        assertTrue(info.getMeasuredHeight() > 2 * oneLine);
        AnchoredPopup popup = new AnchoredPopup(new TextView(screen), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Anchored to the message view; the popup shows only after the looper runs.
        popup.showAt(screen.findViewById(R.id.tvMsg), true);
        idle();
        assertTrue(popup.getPopup().isShowing());
        // an image emptied while its load runs keeps its placeholder: a later load of the same picture joins that load,
        // and Picasso hands results over in order after a short delay that the looper's clock must pass
        String picture = "android.resource://" + app().getPackageName() + "/" + R.drawable.logo_login;
        APImageView emptied = new APImageView(screen), other = new APImageView(screen);
        ColorDrawable placeholder = new ColorDrawable(0xFFCCCCCC);
        emptied.loadUrlWithDrawable(picture, false, null);
        // Emptied with a placeholder while the load started on the line above is still running.
        emptied.loadUrlWithDrawable("", false, placeholder);
        // A second view loads the same picture with the memory cache skipped, giving the wait
        // something to watch.
        Picasso.get().load(picture).memoryPolicy(MemoryPolicy.NO_CACHE).into(other);
        await(() -> {
            // Each round moves the looper's clock on by 250 ms so Picasso's delayed hand-over can
            // run.
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            return other.getDrawable() != null;
        });
        // The emptied view keeps its placeholder, not the picture from the load it dropped.
        assertSame(placeholder, emptied.getDrawable());
    }
}
