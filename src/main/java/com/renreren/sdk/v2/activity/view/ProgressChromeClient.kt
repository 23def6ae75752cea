/*
 * Forwards a web view's load progress, from 0 to 100, to the callback's onProgressChanged.
 */
package com.renreren.sdk.v2.activity.view

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressChromeClient(private val callback: ThreeDsCallback) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        callback.onProgressChanged(newProgress)
    }
}
