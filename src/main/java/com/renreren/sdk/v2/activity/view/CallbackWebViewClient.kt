/*
 * Forwards WebView page lifecycle events to a ThreeDsCallback and records whether any resource
 * load reported an error.
 */
package com.renreren.sdk.v2.activity.view

import android.graphics.Bitmap
import android.os.Message
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class CallbackWebViewClient(private val callback: ThreeDsCallback) : WebViewClient() {

    /**
     * This flag is set by onReceivedError and is never cleared here, so once true it stays true
     * for later pages loaded by this client.
     */
    private var receivedError = false

    override fun onFormResubmission(view: WebView?, dontResend: Message?, resend: Message?) {
        // Form data is resent without asking the user.
        resend?.sendToTarget()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Loading is reported as finished before the page and the error status are handed on.
        callback.onLoadingFinished(false)
        callback.onPageLoaded(view, url)
        callback.onLoadResult(receivedError)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback.onLoadingStarted(true)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        receivedError = true
    }
}
