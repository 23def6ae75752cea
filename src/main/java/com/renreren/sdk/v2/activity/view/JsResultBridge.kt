/*
 * Lets page JavaScript hand two values to the callback, turning null into an empty string.
 */
package com.renreren.sdk.v2.activity.view

import android.webkit.JavascriptInterface

class JsResultBridge(private val callback: ThreeDsCallback) {

    @JavascriptInterface
    fun getData(pares: String?, md: String?) {
        callback.onAuthResult(pares ?: "", md ?: "")
    }
}
