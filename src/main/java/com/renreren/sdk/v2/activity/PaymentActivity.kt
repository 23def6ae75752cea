/*
 * Runs one payment for a merchant order and hands its outcome back to the caller as a result
 * intent. onCreate asks PaymentClient to init the payment and observes PaymentClient.state;
 * handlePaymentState passes each state that carries the current RequestId to the init or exec
 * handler. Those handlers finish with a result, start an exec call, launch Otp3dsActivity for a
 * 3DS or OTP check, or show the pay button for a redirect. The check's answer returns through
 * onActivityResult and starts another exec with the extra data. currentRequestId and paymentToken
 * are shared across these steps and are saved with the process id across rebuilds.
 */
package com.renreren.sdk.v2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import com.renreren.sdk.v2.RenreRenSdk
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.activity.view.RenreRenActionBar
import com.renreren.sdk.v2.common.data.Order
import com.renreren.sdk.v2.common.data.RequestId
import com.renreren.sdk.v2.http.ClientState
import com.renreren.sdk.v2.http.PaymentClient
import com.renreren.sdk.v2.message.PaymentExtraData
import com.renreren.sdk.v2.message.PaymentMessage
import com.renreren.sdk.v2.message.PaymentResponse
import com.renreren.sdk.v2.util.SdkLogger
import com.renreren.sdk.v2.util.findActivity
import com.renreren.sdk.v2.util.startForResult

/**
 * The views are created in initViews, which the base onCreate calls, so the show methods only work
 * after that.
 */
class PaymentActivity : StatusBarActivity(), RenreRenActionBar.ActionListener {

    private lateinit var actionBar: RenreRenActionBar
    private lateinit var progressBar: View
    private lateinit var payButton: Button
    private lateinit var infoText: TextView

    /**
     * Read once from the launch intent on first use; launch always puts this extra, and the cast
     * fails if the screen is started without it. The redirect branches later change this same
     * instance.
     */
    private val requestData: PaymentMessage by lazy {
        intent.getSerializableExtra(KEY_REQUEST_DATA) as PaymentMessage
    }

    override fun getLayoutId(): Int = R.layout.activity_payment

    override fun getStatusBarColorRes(): Int = R.color.status_bar_blue

    /**
     * While a request runs, the pay button and the action bar action are hidden, so the user can
     * neither pay nor cancel.
     */
    override fun showProgress() {
        progressBar.visibility = View.VISIBLE
        payButton.visibility = View.GONE
        actionBar.setActionVisible(false)
        infoText.setText(R.string.airpaysdk_label_order_processing)
    }

    /**
     * Shown only by the redirect branches; this is the one state where the user acts again.
     */
    override fun showPayButton() {
        progressBar.visibility = View.GONE
        payButton.visibility = View.VISIBLE
        actionBar.setActionVisible(true)
        infoText.setText(R.string.airpaysdk_label_pay_with_renreren)
    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initViews() {
        actionBar = findViewById(R.id.actionBar)
        actionBar.setListener(this)
        payButton = findViewById(R.id.btnUseRenreRen)
        // The RenreRen path closes without setResult, so the caller gets none of the extras that
        // finishWithResult adds.
        payButton.setOnClickListener {
            RenreRenSdk.payInRenreRen(this, requestData)
            finish()
        }
        infoText = findViewById(R.id.tvInfo)
        progressBar = findViewById(R.id.progressBar)
    }

    override fun onAction() {
        // The action bar action ends the flow with this fixed status and no message.
        finishWithResult(104)
    }

    /**
     * Payment reference (apRef) from the server, sent with every exec call; empty until the first
     * response sets it.
     */
    private var paymentToken = ""

    /**
     * Set once in onCreate and returned in every result intent.
     */
    private var merchantOrderId = ""

    private var currentRequestId = RequestId()

    /**
     * The result code is always RESULT_OK; the outcome is in the status extra. For example, code
     * 12 with the action message "Declined" gives status 12 and error_msg "Declined", and with no
     * action message error_msg is null.
     */
    private fun finishWithResult(status: Int, message: String? = null) {
        val intent = Intent()
        intent.putExtra("order_staus", status)
        intent.putExtra("air_pay_merchant_order_id", merchantOrderId)
        intent.putExtra("error_msg", message)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
    /**
     * A null response closes the screen without a result. When an action is present, its type
     * picks the branch; when it is absent, only the code decides: nonzero finishes, zero goes
     * straight to exec.
     */
    private fun handleInitPaymentResult(response: PaymentResponse?) {
        if (response == null) {
            SdkLogger.log("PaymentActivity.handleInitPaymentResult(): NULL RESPONSE")
            finish()
            return
        }
        response.action?.let { action ->
            when (action.actionType) {
                0 -> {
                    if (response.code != 0) {
                        SdkLogger.log("PaymentActivity.handleInitPaymentResult(): NONE - ERROR ${response.code}")
                        finishWithResult(response.code, action.message)
                    } else {
                        SdkLogger.log("PaymentActivity.handleInitPaymentResult(): NONE - Success")
                        // Exec runs under a fresh id, so only the exec call's states pass the
                        // filter from here on.
                        showProgress()
                        paymentToken = response.apRef.orEmpty()
                        currentRequestId = RequestId()
                        PaymentClient.execPayment(currentRequestId, paymentToken)
                    }
                }
                1 -> {
                    SdkLogger.log("PaymentActivity.handleInitPaymentResult(): 3DS")
                    showProgress()
                    paymentToken = response.apRef.orEmpty()
                    // The check's answer comes back through onActivityResult, so this state is
                    // spent: a screen rebuilt meanwhile must not start the check again.
                    currentRequestId = RequestId()
                    Otp3dsActivity.start(this, false, action.data, action.message.orEmpty())
                }
                2 -> {
                    SdkLogger.log("PaymentActivity.handleInitPaymentResult(): OTP")
                    showProgress()
                    paymentToken = response.apRef.orEmpty()
                    currentRequestId = RequestId()
                    Otp3dsActivity.start(this, true, action.data, action.message.orEmpty())
                }
                3 -> {
                    SdkLogger.log("PaymentActivity.handleInitPaymentResult(): Redirect")
                    showPayButton()
                    // Redirect does not finish: the landing URL is stored on requestData, and the
                    // pay button later hands it to payInRenreRen.
                    requestData.landingUrl = action.data?.landingUrl
                }
                else -> {
                }
            }
        } ?: run {
            if (response.code != 0) {
                SdkLogger.log("PaymentActivity.handleInitPaymentResult(): ERROR ${response.code}")
                finishWithResult(response.code)
            } else {
                SdkLogger.log("PaymentActivity.handleInitPaymentResult(): Success")
                currentRequestId = RequestId()
                PaymentClient.execPayment(currentRequestId, response.apRef!!)
            }
        }
    }
    /**
     * Same branches as init, except that code 0 ends the flow with success instead of starting
     * another call.
     */
    private fun handleExecPaymentResult(response: PaymentResponse?) {
        if (response == null) {
            SdkLogger.log("PaymentActivity.handleExecPaymentResult(): NULL RESPONSE")
            finish()
            return
        }
        response.action?.let { action ->
            when (action.actionType) {
                0 -> {
                    if (response.code != 0) {
                        SdkLogger.log("PaymentActivity.handleExecPaymentResult(): NONE - ERROR ${response.code}")
                        finishWithResult(response.code, action.message)
                    } else {
                        SdkLogger.log("PaymentActivity.handleExecPaymentResult(): NONE - Success")
                        finishWithResult(response.code)
                    }
                }
                1 -> {
                    SdkLogger.log("PaymentActivity.handleExecPaymentResult(): 3DS")
                    showProgress()
                    // A token kept from init wins: if init stored "A" and exec answers 3DS with
                    // apRef "B", the next exec still sends "A".
                    if (TextUtils.isEmpty(paymentToken)) {
                        paymentToken = response.apRef.orEmpty()
                    }
                    currentRequestId = RequestId()
                    Otp3dsActivity.start(this, false, action.data, action.message.orEmpty())
                }
                2 -> {
                    SdkLogger.log("PaymentActivity.handleExecPaymentResult(): OTP")
                    showProgress()
                    if (TextUtils.isEmpty(paymentToken)) {
                        paymentToken = response.apRef.orEmpty()
                    }
                    currentRequestId = RequestId()
                    Otp3dsActivity.start(this, true, action.data, action.message.orEmpty())
                }
                3 -> {
                    SdkLogger.log("PaymentActivity.handleExecPaymentResult(): Redirect")
                    showPayButton()
                    requestData.landingUrl = action.data?.landingUrl
                }
                else -> {
                }
            }
        } ?: run {
            // Both codes finish with response.code; only the log line differs.
            if (response.code != 0) {
                SdkLogger.log("PaymentActivity.handleExecPaymentResult(): ERROR ${response.code}")
                finishWithResult(response.code)
            } else {
                SdkLogger.log("PaymentActivity.handleExecPaymentResult(): Success")
                finishWithResult(response.code)
            }
        }
    }


    /**
     * Each request gets a fresh RequestId in currentRequestId, so a state carrying any other id (an
     * earlier request, or another screen's value the LiveData replays to a new observer) is
     * ignored. Only the latest request can move the screen on.
     */
    private fun handlePaymentState(state: ClientState?) {
        if (state == null || currentRequestId != state.requestId) {
            SdkLogger.log("PaymentActivity.handlePaymentState() - wrong request ${state?.requestId?.value}")
            return
        }
        when (state.status) {
            // This status is only logged.
            0 -> {
                SdkLogger.log("PaymentActivity.handlePaymentState() - ${state.requestId.value}")
            }
            1 -> {
                SdkLogger.log("PaymentActivity.handlePaymentState() - PROCESSING - ${state.requestId.value}")
                showProgress()
            }
            2 -> {
                SdkLogger.log("PaymentActivity.handlePaymentState() - INIT - ${state.requestId.value}")
                handleInitPaymentResult(state.response)
            }
            3 -> {
                SdkLogger.log("PaymentActivity.handlePaymentState() - EXEC - ${state.requestId.value}")
                handleExecPaymentResult(state.response)
            }
            else -> {
            }
        }
    }

    /**
     * Only results for REQUEST_CODE_3DS are handled here. An error extra ends the flow with that
     * status, and 5 is used only when the stored extra is not an Int. Otherwise PaRes, MD and OTP,
     * any of which may be null, go to exec with the kept token. A result that is not OK ends the
     * flow with status 5.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_CODE_3DS -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null && data.hasExtra("key_error_occurred")) {
                        val error = data.getIntExtra("key_error_occurred", 5)
                        finishWithResult(error)
                    } else {
                        val paRes = data?.getStringExtra("PaRes")
                        val md = data?.getStringExtra("MD")
                        val otp = data?.getStringExtra("OTP")
                        // A fresh id lets only this exec's states through; states of the earlier
                        // call are now ignored.
                        currentRequestId = RequestId()
                        PaymentClient.execPayment(currentRequestId, paymentToken, PaymentExtraData(paRes, md, otp).toJson())
                    }
                } else {
                    finishWithResult(5)
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Back is swallowed, so the screen closes only through the finish calls elsewhere in this
     * class.
     */
    override fun onBackPressed() {
        // do nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The base onCreate inflates the layout and binds the views, so it must run first. A
        // request without an order closes with no result.
        super.onCreate(savedInstanceState)
        if (requestData.order == null) {
            finish()
            return
        }
        merchantOrderId = (requestData.order as Order).orderId
        // currentRequestId is set before initPayment and before observing, so the first matching
        // state already belongs to this init call. A screen rebuilt in the same process, where the
        // client still holds the order, takes back its request id and token and sends no second init.
        if (savedInstanceState?.getInt("key_process") == Process.myPid()) {
            currentRequestId = RequestId(savedInstanceState.getInt("key_request_id"))
            paymentToken = savedInstanceState.getString("key_payment_token").orEmpty()
        } else {
            currentRequestId = RequestId()
            PaymentClient.initPayment(currentRequestId, requestData.order as Order, requestData.language)
        }
        PaymentClient.state.observe(this, Observer {
            handlePaymentState(it)
        })
    }

    /**
     * Writes exactly the three values that onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("key_process", Process.myPid())
        outState.putInt("key_request_id", currentRequestId.value)
        outState.putString("key_payment_token", paymentToken)
    }

    companion object Launcher {
        internal const val REQUEST_CODE_3DS = 0x1111

        private const val KEY_REQUEST_DATA = "key_request_data"

        @JvmStatic
        fun <T : Any> launch(invoker: T, order: Order, language: String) {
            // The invoker must resolve to an Activity, or the !! throws. The result comes back to
            // whatever startForResult registers with.
            val activity = invoker.findActivity()!!
            val intent = Intent(activity, PaymentActivity::class.java)
            intent.putExtra(KEY_REQUEST_DATA, PaymentMessage(order = order, language = language))
            invoker.startForResult(intent)
        }
    }
}
