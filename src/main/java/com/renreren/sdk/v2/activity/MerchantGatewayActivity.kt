/*
 * Forwards a merchant's init or payment request to the RenreRen app and turns the app's reply into
 * this activity's result. A caller starts it through start or startFrom with a serialized
 * RequestMessage under "key_request_data". onCreate picks launchLinkingApp or launchPaymentApp by
 * the message type and finishes at once for any other type. While the app runs, this activity
 * stays open and keeps launchedRequestId across recreation through onSaveInstanceState. A reply
 * arriving in onNewIntent is copied into the result and the activity finishes, while back press
 * returns a fixed error code and status instead.
 */
package com.renreren.sdk.v2.activity

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.common.data.ExtraData
import com.renreren.sdk.v2.common.data.RequestId
import com.renreren.sdk.v2.message.InitMessage
import com.renreren.sdk.v2.message.PaymentMessage
import com.renreren.sdk.v2.message.RequestMessage
import com.renreren.sdk.v2.util.SdkSettings
import com.renreren.sdk.v2.util.findActivity
import com.renreren.sdk.v2.util.startForResult

/**
 * Hands a RequestMessage to the RenreRen app and returns the app's reply to the caller as this
 * activity's result.
 */
class MerchantGatewayActivity : StatusBarActivity() {

    companion object {

        /**
         * FLAG_ACTIVITY_FORWARD_RESULT makes a result set here go to whoever started the calling
         * activity for a result, not to the calling activity itself.
         */
        @JvmStatic
        fun start(activity: Activity, request: RequestMessage) {
            val intent = Intent(activity, MerchantGatewayActivity::class.java)
            intent.putExtra("key_request_data", request)
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            activity.startActivity(intent)
        }

        /**
         * findActivity must find a hosting activity for invoker, otherwise the !! throws a
         * NullPointerException. The intent is handed to startForResult on invoker.
         * FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing instance of this activity
         * in the task.
         */
        @JvmStatic
        fun <T : Any> startFrom(invoker: T, request: RequestMessage) {
            val activity = invoker.findActivity()!!
            val intent = Intent(activity, MerchantGatewayActivity::class.java)
            intent.putExtra("key_request_data", request)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            invoker.startForResult(intent)
        }
    }

    /**
     * Read from the launching intent on first access and cached, so it still holds the original
     * request after onNewIntent replaces the intent with setIntent; null when the extra is
     * missing.
     */
    private val requestData by lazy { intent.getSerializableExtra("key_request_data") as RequestMessage? }

    /**
     * Identifies the payment request sent to the RenreRen app; the reply is matched against it in [onNewIntent].
     */
    private var launchedRequestId: RequestId? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_merchant_linking_gateway
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.bg_color_white
    }

    override fun showProgress() {
    }

    override fun showPayButton() {
    }

    override fun initViews() {
    }

    /**
     * Reports backing out as RESULT_OK carrying error code 5 and status 104, so callers have to
     * read the extras to tell it apart from a reply.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("com.renreren.KEY.ERROR_CODE", 5)
        intent.putExtra("order_staus", 104)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }

    /**
     * Needs an InitMessage and closes the activity for anything else. It opens the screen named by
     * renreRenGateway inside the app's package directly by component, passing merchant id, user
     * id, device secret and this app's package name. No flags are set.
     */
    private fun launchLinkingApp() {
        if (requestData !is InitMessage) {
            finish()
            return
        }

        val request = requestData as InitMessage
        val component = ComponentName("com.beeasy.toppay", request.renreRenGateway)
        val intent = Intent()
        intent.component = component
        intent.putExtra("com.renreren.KEY.MERCHANT_ID", request.merchantId)
        intent.putExtra("com.renreren.KEY.USER_ID", request.userId)
        intent.putExtra("com.renreren.KEY.DEVICE_SECRET", request.deviceSecret)
        intent.putExtra("com.renreren.KEY.SDK_VERSION", 6)
        intent.putExtra("com.renreren.KEY.REQUIRED_RENREREN_VERSION", 65535)
        intent.putExtra("com.renreren.KEY.MERCHANT_PROCESS", applicationContext.packageName)

        startActivity(intent)
    }

    /**
     * Needs a PaymentMessage and closes the activity for anything else. It passes this app's
     * package and this activity's class name so the RenreRen app can start this activity again
     * with its reply.
     */
    private fun launchPaymentApp() {
        if (requestData !is PaymentMessage) {
            finish()
            return
        }

        val request = requestData as PaymentMessage

        // A fresh id for each launch. The RenreRen app echoes it back as "renreren_request", and
        // onNewIntent compares it with this one.
        launchedRequestId = RequestId()

        val extraData = ExtraData(6)

        // Null when the RenreRen app is gone or has no launcher screen; then it closes with no result.
        val intent = applicationContext.packageManager.getLaunchIntentForPackage("com.beeasy.toppay") ?: return finish()
        intent.putExtra("landing_url", request.landingUrl)
        intent.putExtra("order_source", request.orderSource)
        intent.putExtra("renreren_request", launchedRequestId?.value)
        intent.putExtra("air_third_app_package_name", applicationContext.packageName)
        intent.putExtra("renreren_callback_activity", componentName.className)
        // Launch moment in epoch milliseconds.
        intent.putExtra("payment_start_time", System.currentTimeMillis())
        intent.putExtra("air_sdk_extra_data", extraData.value)
        // NEW_TASK opens the app in its own task, and CLEAR_TOP drops screens above an existing
        // instance of its launcher screen there.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TOP

        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After a recreate the request has already been launched, so launching again would send a
        // second request. The id it went out with is taken back for matching the reply.
        if (savedInstanceState != null) {
            launchedRequestId = (savedInstanceState.getSerializable("renreren_request") as Int?)?.let { RequestId(it) }
            return
        }

        // 8193 goes to linking and 8194 to payment; a null request or any other type finishes
        // without setting a result.
        val requestType = requestData?.type
        when (requestType) {

            8193 -> {
                launchLinkingApp()
            }

            8194 -> {
                launchPaymentApp()
            }

            else -> {
                finish()
            }

        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null after a linking launch. onCreate reads the value back as an Int?, so
        // RequestId.value has to stay an Int for that restore cast to hold.
        outState.putSerializable("renreren_request", launchedRequestId?.value)
    }

    /**
     * Handles the app's reply when it starts this activity again. Token, error code, error message
     * and external uid are copied for every reply. A missing error code defaults to 1, and a
     * missing status defaults to 5 before going through SdkSettings.mapStatusCode. A null origin
     * skips all of this and leaves the activity open.
     */
    override fun onNewIntent(origin: Intent?) {
        super.onNewIntent(origin)
        setIntent(origin)
        origin?.apply {
            val token = getStringExtra("com.renreren.KEY.TOKEN")
            val errorCode = getIntExtra("com.renreren.KEY.ERROR_CODE", 1)
            val errorMsg = getStringExtra("com.renreren.KEY.ERROR_MSG")
            val externalId = getStringExtra("com.renreren.KEY.RENREREN_EXTERNAL_UID")
            val orderStatus = getIntExtra("order_staus", 5)
            val displayStatus = SdkSettings.mapStatusCode(orderStatus)
            val orderId = getStringExtra("air_pay_merchant_order_id")
            val resultIntent = Intent()
            resultIntent.putExtra("com.renreren.KEY.TOKEN", token)
            resultIntent.putExtra("com.renreren.KEY.ERROR_CODE", errorCode)
            resultIntent.putExtra("com.renreren.KEY.ERROR_MSG", errorMsg)
            resultIntent.putExtra("com.renreren.KEY.RENREREN_EXTERNAL_UID", externalId)
            // A reply without the extra becomes RequestId(-1). The check below uses RequestId's
            // equals, so a launched id of 42 matched by a reply of 42 passes status and order id,
            // while any other value leaves them out.
            val replyRequestId = RequestId(getIntExtra("renreren_request", -1))
            // Order details are only passed on for the request this activity started.
            if (launchedRequestId != null && launchedRequestId == replyRequestId) {
                resultIntent.putExtra("order_staus", displayStatus)
                resultIntent.putExtra("air_pay_merchant_order_id", orderId)
            }
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

}
