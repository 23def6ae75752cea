/*
 * Runs the card challenge step for PaymentActivity, either as an OTP entry form or as a 3-D Secure
 * page in a WebView, and returns the outcome as this activity's result. start wraps the flag,
 * action data and description into an ActionMessage. onCreate picks the theme before
 * super.onCreate and afterwards uses the lateinit views to show one of the two containers. In 3-D
 * Secure mode a self-submitting HTML form posts PaReq, MD and TermUrl to acsUrl, and when a page
 * under TermUrl loads, injected JavaScript hands PaRes and MD through the HTMLOUT bridge to
 * onAuthResult. OTP submit returns the typed code, and cancel, back and the action bar return an
 * error marker.
 */
package com.renreren.sdk.v2.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.collection.ArrayMap
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.activity.view.RenreRenActionBar
import com.renreren.sdk.v2.activity.view.CallbackWebViewClient
import com.renreren.sdk.v2.activity.view.JsResultBridge
import com.renreren.sdk.v2.activity.view.ProgressChromeClient
import com.renreren.sdk.v2.activity.view.ThreeDsCallback
import com.renreren.sdk.v2.message.ActionData
import com.renreren.sdk.v2.message.ActionMessage
import com.renreren.sdk.v2.util.SdkLogger

class Otp3dsActivity : StatusBarActivity(), RenreRenActionBar.ActionListener, ThreeDsCallback {

    companion object {
        @JvmStatic
        fun start(activity: PaymentActivity, isOtp: Boolean, actionData: ActionData?, actionDesc: String) {
            // With null actionData nothing opens and no result comes back to the caller.
            if (actionData != null) {
                val intent = Intent(activity, Otp3dsActivity::class.java)
                intent.putExtra("key_request_data", ActionMessage(isOtp, actionData, actionDesc))
                // The caller's onActivityResult must match this request code.
                activity.startActivityForResult(intent, PaymentActivity.REQUEST_CODE_3DS)
            }
        }
    }

    private lateinit var webView: WebView

    private lateinit var webViewContainer: View

    private lateinit var progressBar: ProgressBar

    /**
     * Must hold an ActionMessage; it is first read in onCreate, before super.onCreate runs.
     */
    private val requestData by lazy { intent.getSerializableExtra("key_request_data") as ActionMessage }

    private lateinit var actionBar: RenreRenActionBar

    private lateinit var otpContainer: View

    private lateinit var tvOtpDesc: TextView

    private lateinit var edtOtp: EditText

    private lateinit var btnCancel: View

    private lateinit var btnSubmit: View

    override fun getLayoutId(): Int {
        return R.layout.activity_otp_3ds
    }

    override fun showProgress() {
    }

    override fun showPayButton() {
    }

    override fun onProgressChanged(progress: Int) {
        progressBar.progress = progress
        // Hides the bar only at exactly 100; any lower value, such as 40 when a redirect starts
        // loading, shows it again.
        progressBar.visibility = if (progress == 100) View.GONE else View.VISIBLE
    }

    /**
     * Implementation of [ThreeDsCallback].
     */
    override fun onAuthResult(paRes: String, md: String) {
        this.finishWithResult(paRes, md)
    }

    /**
     * Implementation of [ThreeDsCallback].
     */
    override fun onPageLoaded(view: WebView?, url: String?) {
        SdkLogger.log("Otp3dsActivity.onPageLoaded: $url")
        // Only pages whose URL starts with termUrl trigger extraction, so with an empty or null
        // termUrl no page ever produces a result. The script passes the first PaRes and MD fields
        // to getData on window.HTMLOUT, the name JsResultBridge is registered under in initViews.
        if (!TextUtils.isEmpty(requestData.actionData.termUrl)
                && url!!.startsWith(requestData.actionData.termUrl!!)) {
            view?.loadUrl("javascript:window.HTMLOUT.getData(document.getElementsByName('PaRes')[0].value,document.getElementsByName('MD')[0].value);")
        }
    }

    /**
     * Implementation of [RenreRenActionBar.ActionListener].
     */
    override fun onActionBarVisibility(visible: Boolean) {
    }

    /**
     * Implementation of [RenreRenActionBar.ActionListener].
     */
    override fun onKeyboardVisibility(visible: Boolean) {
    }

    /**
     * Implementation of [RenreRenActionBar.ActionListener].
     */
    override fun onAction() {
        // Behaves like back, returning the same error result.
        onBackPressed()
    }

    override fun getContainerView(): View {
        return webViewContainer
    }

    /**
     * This activity is passed as the callback to CallbackWebViewClient and ProgressChromeClient,
     * and JsResultBridge is exposed to page scripts as window.HTMLOUT. JavaScript has to stay
     * enabled for both the form's onload submit and the extraction script in onPageLoaded.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun initViews() {
        webViewContainer = findViewById(R.id.webViewContainer)
        progressBar = findViewById(R.id.progressBar)
        actionBar = findViewById(R.id.actionBar)
        actionBar.setListener(this)
        webView = findViewById(R.id.webView)
        webView.webViewClient = CallbackWebViewClient(this)
        webView.webChromeClient = ProgressChromeClient(this)
        webView.addJavascriptInterface(JsResultBridge(this), "HTMLOUT")
        val settings = webView.settings
        settings.setSupportMultipleWindows(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        // Appends a marker to the default user agent rather than replacing it.
        settings.userAgentString = "${settings.userAgentString} BeePay/6"

        // Initialize views for otp input form.

        otpContainer = findViewById(R.id.otpContainer)

        btnCancel = findViewById(R.id.btnCancel)
        btnCancel.setOnClickListener {
            onBackPressed()
        }

        btnSubmit = findViewById(R.id.btnSubmit)
        btnSubmit.setOnClickListener {
            submitOtp()
        }

        tvOtpDesc = findViewById(R.id.dialogDesc)
        if (!TextUtils.isEmpty(requestData.actionMessage)) {
            tvOtpDesc.text = requestData.actionMessage
        }

        edtOtp = findViewById(R.id.edtOtp)
        edtOtp.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(input: Editable?) {
                // Enables submit whenever the field holds at least one character; format and
                // length are not checked.
                btnSubmit.isEnabled = !(input == null || input.isEmpty())
            }

            override fun beforeTextChanged(input: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.bg_color_white
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme takes effect only when called before super.onCreate, so OTP mode gets the
        // transparent window while 3-D Secure keeps the default theme.
        if (requestData.isOtp) {
            setTheme(R.style.Theme_Transparent)
        }
        super.onCreate(savedInstanceState)
        if (requestData.isOtp) {
            otpContainer.visibility = View.VISIBLE
            webViewContainer.visibility = View.GONE
        } else {
            otpContainer.visibility = View.GONE
            webViewContainer.visibility = View.VISIBLE
            val actionData = requestData.actionData
            val params = ArrayMap<String, String>()
            params["PaReq"] = actionData.paReq
            params["MD"] = actionData.xid
            params["TermUrl"] = actionData.termUrl
            val content = buildAutoSubmitHtml(actionData.acsUrl, params)
            // With a null base URL the form loads as plain data, and its onload submit then
            // navigates the WebView to acsUrl.
            webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
        }
    }

    /**
     * Builds a hidden form that posts the given parameters to [target] as soon as the page loads.
     */
    private fun buildAutoSubmitHtml(target: String?, params: ArrayMap<String, String>): String {
        val builder = StringBuilder()
        builder.append("<html><body onload=\"document.PAEnrollForm.submit();\">")
        builder.append("<form style=\"display:none\" id=\"PAEnrollForm\" name=\"PAEnrollForm\" action=\"$target\" method=\"post\"/>")
        // Each entry becomes one hidden input, e.g. PaReq=abc gives an input with id and name
        // PaReq and value abc.
        for (entry in params.entries) {
            builder.append(buildHiddenInput(entry.key, entry.value))
        }
        builder.append("</form>")
        builder.append("</body></html>")
        return builder.toString()
    }

    /**
     * Only the value is HTML-escaped, e.g. a&b becomes a&amp;b. The key is used as-is for both id
     * and name, so keys must stay plain field names.
     */
    private fun buildHiddenInput(key: String, value: String): String {
        return String.format(
                "<input type=\"hidden\" id=\"%1\$s\" name=\"%2\$s\" value=\"%3\$s\"/>",
                key, key, TextUtils.htmlEncode(value))
    }

    /**
     * Returns both values under the same names they had in the posted form.
     */
    private fun finishWithResult(paRes: String, md: String) {
        val result = Intent()
        result.putExtra("PaRes", paRes)
        result.putExtra("MD", md)
        setResult(Activity.RESULT_OK, result)
        finish()
    }

    /**
     * Returns the typed text without checking it; the submit button is enabled only for non-empty
     * text.
     */
    private fun submitOtp() {
        val otp = edtOtp.text.toString()
        val response = Intent()
        response.putExtra("OTP", otp)
        setResult(Activity.RESULT_OK, response)
        finish()
    }

    /**
     * Cancel, back and the action bar all end here with RESULT_OK plus key_error_occurred 104.
     * Callers tell this apart from success by that extra, not by the result code.
     */
    override fun onBackPressed() {
        val result = Intent()
        result.putExtra("key_error_occurred", 104)
        setResult(RESULT_OK, result)
        super.onBackPressed()
    }

}
