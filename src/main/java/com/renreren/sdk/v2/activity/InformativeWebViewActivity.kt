/*
 * Shows one web page, whose address comes from the launching Intent under key_url, in a WebView
 * with JavaScript enabled, below an action bar and a progress bar. open() builds that Intent from
 * a StatusBarActivity and starts this screen. initViews reads the address, closes the screen when
 * it is missing, and otherwise attaches a CallbackWebViewClient and a ProgressChromeClient, both
 * built with this activity, before loading the page. onProgressChanged drives the progress bar,
 * and the other ThreeDsCallback hooks are left empty here. The action bar action and back both
 * close the screen.
 */
package com.renreren.sdk.v2.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import com.renreren.sdk.v2.R
import com.renreren.sdk.v2.activity.view.RenreRenActionBar
import com.renreren.sdk.v2.activity.view.CallbackWebViewClient
import com.renreren.sdk.v2.activity.view.ProgressChromeClient
import com.renreren.sdk.v2.activity.view.ThreeDsCallback

class InformativeWebViewActivity : StatusBarActivity(), RenreRenActionBar.ActionListener,
    ThreeDsCallback {

    private lateinit var actionBar: RenreRenActionBar
    private lateinit var progressBar: ProgressBar
    private lateinit var webView: WebView

    /**
     * Read on first access only, so it reflects the Intent this activity was started with; it is
     * null when the extra is absent.
     */
    private val url: String? by lazy {
        intent.getStringExtra("key_url")
    }
    private val pageClient =
        CallbackWebViewClient(this)
    private val chromeClient =
        ProgressChromeClient(this)

    companion object {
        @JvmStatic
        fun open(activity: StatusBarActivity, url: String) {
            val intent = Intent(activity, InformativeWebViewActivity::class.java)
            intent.putExtra("key_url", url)
            activity.startActivity(intent)
        }
    }

    override fun onAuthResult(paRes: String, md: String) {
    }

    override fun onLoadingStarted(loading: Boolean) {
    }

    override fun onPageLoaded(webView: WebView?, url: String?) {
    }

    override fun onLoadingFinished(loading: Boolean) {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_informative_web_view
    }

    override fun getStatusBarColorRes(): Int {
        return R.color.status_bar_blue
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initViews() {
        this.actionBar = this.findViewById(R.id.actionBar)
        this.actionBar.setListener(this)
        this.progressBar = this.findViewById(R.id.progressBar)
        // isEmpty is true for both null and "", so the non-null assertion at loadUrl cannot fail.
        // Returning here also leaves webView unassigned and nothing loaded.
        if (TextUtils.isEmpty(this.url)) {
            this.finish()
            return
        }

        this.webView = this.findViewById(R.id.webView)
        this.webView.setWebViewClient(this.pageClient)
        this.webView.setWebChromeClient(this.chromeClient)
        val webSettings = this.webView.settings
        webSettings.javaScriptEnabled = true
        this.webView.loadUrl(this.url!!)
    }

    override fun showProgress() {
    }

    override fun showPayButton() {
    }

    override fun onAction() {
        this.finish()
    }

    override fun getContainerView(): View {
        return this.webView
    }

    override fun onProgressChanged(newProgress: Int) {
        this.progressBar.progress = newProgress
        // The bar is hidden only at exactly 100; for example, 40 sets the bar to 40 and keeps it
        // visible.
        this.progressBar.visibility = if (newProgress == 100) View.GONE else View.VISIBLE
    }

    override fun onBackPressed() {
        super.onBackPressed()
        this.finish()
    }

}
