/*
 * Asks the user to install or update another app, detects when the install happens, and then
 * either moves on to MerchantGatewayActivity or finishes with an error result. The RequestMessage
 * passed in the Intent picks the texts and the starting error code by its reason. Before the app
 * is installed, the button opens the store page and starts detection. From API 26 a
 * self-rescheduling InstallPoller compares changed packages every 500 ms and calls onAppInstalled
 * on a match; on older versions an InstallReceiver built with this activity is registered instead.
 * Leaving through the action bar or back cancels pending polls and returns RESULT_OK carrying an
 * error code and message.
 */
package com.renreren.sdk.v2.activity

import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.content.pm.ChangedPackages
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.widget.TextView
import com.renreren.sdk.v2.RenreRenSdk
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.activity.view.RenreRenActionBar
import com.renreren.sdk.v2.message.InitMessage
import com.renreren.sdk.v2.message.RequestMessage
import com.renreren.sdk.v2.receiver.InstallReceiver
import com.renreren.sdk.v2.util.SdkSettings
import com.renreren.sdk.v2.util.findActivity
import com.renreren.sdk.v2.util.startForwardingResult
import com.renreren.sdk.v2.util.startForResult
import java.lang.ref.WeakReference

class RenreRenInstallationActivity : StatusBarActivity(), RenreRenActionBar.ActionListener {

    private lateinit var actionBar: RenreRenActionBar
    private lateinit var messageView: TextView
    private lateinit var helpView: TextView
    private lateinit var nextButton: TextView

    /**
     * Decides both what the button does and which code buildResultIntent returns.
     */
    private var isAppInstalled = false
    private val receiver = InstallReceiver(this)
    /**
     * Stays 1 unless onCreate maps reason 4097 to 2 or reason 4098 to 3.
     */
    private var errorCode = 1
    /**
     * Sequence number from which pollChangedPackages starts reading. The button sets it to the
     * current value before the first poll, and each poll moves it forward.
     */
    private var serialNumber = 0
    /**
     * Created with no looper, so it uses the looper of the thread that builds the activity. All
     * InstallPoller runs are queued here.
     */
    private val handler = Handler()
    /**
     * The cast fails if the extra is absent or is not a RequestMessage.
     */
    private val requestData by lazy {
        intent.getSerializableExtra("key_request_data") as RequestMessage
    }

    companion object {

        @JvmStatic
        fun <T : Any> startInstallation(invoker: T, request: RequestMessage) {
            // findActivity must resolve to an Activity; a null result throws here.
            val activityContext = invoker.findActivity()!!
            val intent = Intent(activityContext, RenreRenInstallationActivity::class.java)
            intent.putExtra("key_request_data", request)
            invoker.startForResult(intent)
        }

        @JvmStatic
        fun <T : Any> startInstallationWithFlags(invoker: T, request: RequestMessage) {
            val activityContext = invoker.findActivity()!!
            val intent = Intent(activityContext, RenreRenInstallationActivity::class.java)
            intent.putExtra("key_request_data", request)
            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
            invoker.startForwardingResult(intent)
        }
    }

    /**
     * Reached from InstallPoller once the package is seen. After this call, the button continues
     * to MerchantGatewayActivity instead of opening the store.
     */
    fun onAppInstalled() {
        showPayButton()
        isAppInstalled = true
        RenreRenSdk.findRenreRenApp(this, true)
    }

    // Polls the package manager until the RenreRen app shows up among the changed packages.
    @TargetApi(26)
    private class InstallPoller constructor(activity: RenreRenInstallationActivity) : Runnable {

        /**
         * Held weakly so that a queued poll does not keep a closed activity in memory.
         */
        private val activityRef: WeakReference<RenreRenInstallationActivity>

        override fun run() {
            val activity = activityRef.get()
            val packageManager = activity?.packageManager
            val changedPackages =
                InstallPoller.pollChangedPackages(
                    activity,
                    packageManager
                )
            // True as soon as any changed package name equals the target package; a null batch or
            // null name list counts as not installed.
            val installed =
                changedPackages?.let { changedPackages ->
                    val packageNames = changedPackages.packageNames
                    packageNames?.forEach {
                        if (it == "com.beeasy.toppay") {
                            return@let true
                        }
                    }
                    return@let false
                } ?: false
            // A collected or destroyed activity ends the chain. Otherwise a new poller is posted
            // each 500 ms until the package appears.
            if (activity != null && !activity.isDestroyed) {
                if (installed) {
                    activity.onAppInstalled()
                } else {
                    activity.handler.postDelayed(InstallPoller(activity), 500L)
                }
            }
        }

        init {
            activityRef = WeakReference(activity)
        }

        companion object {

            /**
             * Reads every batch from the stored serial onward and returns their packages joined in
             * one. For example, from serial 0 with batches at 0 and 1, it returns both and stores 2.
             */
            private fun pollChangedPackages(
                activity: RenreRenInstallationActivity?,
                packageManager: PackageManager?
            ): ChangedPackages? {
                var changedPackages: ChangedPackages? = null
                if (activity != null && packageManager != null) {
                    var fetchedPackages =
                        packageManager.getChangedPackages(activity.serialNumber)
                    var serial = activity.serialNumber
                    while (fetchedPackages != null) {
                        changedPackages = ChangedPackages(fetchedPackages.sequenceNumber,
                            changedPackages?.packageNames.orEmpty() + fetchedPackages.packageNames)
                        ++serial
                        fetchedPackages = packageManager.getChangedPackages(serial)
                    }
                    // The stored serial only moves forward; with no batches, serial still equals
                    // it and nothing changes.
                    if (serial > activity.serialNumber) {
                        activity.serialNumber = serial
                    }
                }
                return changedPackages
            }

        }

    }

    private fun registerInstallReceiver() {
        registerReceiver(receiver, InstallReceiver.createIntentFilter())
    }

    /**
     * unregisterReceiver throws IllegalArgumentException when the receiver was never registered,
     * which is the case on API 26 and up or when the button was never pressed.
     */
    private fun unregisterInstallReceiver() {
        try {
            unregisterReceiver(receiver)
        } catch (ignore: IllegalArgumentException) {
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_renreren_installation
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.status_bar_dark_blue
    }

    override fun initViews() {
        this.actionBar = this.findViewById(R.id.actionBar)
        this.actionBar.setListener(this)
        this.messageView = this.findViewById(R.id.tvMsg)
        this.helpView = this.findViewById(R.id.tvHelp)
        this.helpView.setOnClickListener {
            InformativeWebViewActivity.open(this, this.buildHelpUrl())
        }
        this.nextButton = this.findViewById(R.id.btnNextAction)
        this.nextButton.setOnClickListener {
            if (this.isAppInstalled) {
                (this.requestData as? InitMessage)?.renreRenGateway = SdkSettings.renrerenGateway
                MerchantGatewayActivity.start(this, this.requestData)
                // Finishing here sets no result, so the caller gets none from this screen on this
                // path.
                finish()
            } else {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse("market://details?id=com.beeasy.toppay")
                }
                // Changed packages can only be polled from API 26; older versions rely on the install broadcast.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The first poll runs after 500 ms, from the changes made so far, so only later ones
                    // count. finishWithResult and onDestroy remove any pending polls.
                    serialNumber = packageManager.getChangedPackages(serialNumber)?.sequenceNumber ?: serialNumber
                    handler.postDelayed(InstallPoller(this), 500L)
                } else {
                    registerInstallReceiver()
                }
                // Disables the button until showPayButton enables it again after detection.
                showProgress()
                startActivity(intent)
            }
        }

        val titleRes: Int
        val buttonTextRes: Int
        // Only reasons 4097 and 4098 set the message and button texts.
        when (this.requestData.reason) {
            4097 -> {
                titleRes = R.string.airpaysdk_label_renreren_not_installed
                buttonTextRes = R.string.airpaysdk_button_install
            }
            4098 -> {
                titleRes = R.string.airpaysdk_label_renreren_not_updated
                buttonTextRes = R.string.airpaysdk_button_update
            }
            else -> {
                // Any other reason returns here and keeps the texts from the layout.
                return
            }
        }
        this.messageView.text = getString(titleRes)
        this.nextButton.text = getString(buttonTextRes)
    }

    override fun showProgress() {
        this.nextButton.isEnabled = false
    }

    override fun showPayButton() {
        this.nextButton.text = getString(R.string.airpaysdk_button_continue)
        this.nextButton.isEnabled = true
    }

    private fun buildHelpUrl(): String {
        return when ("vn") {
            "vn" -> "https://www.wallet.example/faqs/ung-dung/#lam-the-nao-de-dang-ky"
            else -> ""
        }
    }

    /**
     * Example: with reason 4098 and no install detected, the code is 3; once installed, it is 5
     * whatever the reason. The message comes from SdkSettings for that code.
     */
    private fun buildResultIntent(): Intent {
        val intent = Intent()
        val errorCode: Int
        val errorMessage: String?
        if (this.isAppInstalled) {
            errorCode = 5
            errorMessage = SdkSettings.getErrorMessage(errorCode)
        } else {
            errorCode = this.errorCode
            errorMessage = SdkSettings.getErrorMessage(errorCode)
        }
        intent.putExtra("com.renreren.KEY.ERROR_CODE", errorCode)
        intent.putExtra("com.renreren.KEY.ERROR_MSG", errorMessage)
        return intent
    }

    private fun finishWithResult() {
        // Cancels queued polls first, so none can call onAppInstalled after the result has been
        // set.
        this.handler.removeCallbacksAndMessages(null)
        this.setResult(Activity.RESULT_OK, this.buildResultIntent())
        this.finish()
    }

    override fun onAction() {
        this.finishWithResult()
    }

    /**
     * super is not called, so back always goes through finishWithResult and returns a result.
     */
    override fun onBackPressed() {
        this.finishWithResult()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For other reasons the when returns from onCreate, leaving errorCode at 1.
        this.errorCode = when (this.requestData.reason) {
            4097 -> 2
            4098 -> 3
            else -> return
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops polling and drops the receiver if this screen is destroyed without
        // finishWithResult running.
        this.handler.removeCallbacksAndMessages(null)
        this.unregisterInstallReceiver()
    }

}
