/*
 * Builds a new AnchoredPopup with the anchor view as its content and shows it animated over that
 * same anchor.
 */
package com.renreren.sdk.v2.activity.view

import android.content.Context
import android.view.View
import android.webkit.WebView

class WebPopupController(private val context: Context) {

    private var popup: AnchoredPopup? = null
    var webView: WebView? = null
        private set

    fun showPopup(anchor: View) {
        popup = AnchoredPopup(anchor)

        popup?.showAt(anchor, true)
    }
}
