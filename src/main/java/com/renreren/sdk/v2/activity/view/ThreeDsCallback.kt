package com.renreren.sdk.v2.activity.view

import android.view.View
import android.webkit.WebView

/**
 * Receives the events of the SDK's web views.
 */
interface ThreeDsCallback {
    fun onLoadingStarted(loading: Boolean) {}

    fun onLoadingFinished(loading: Boolean) {}

    fun onPageLoaded(view: WebView?, url: String?)

    /**
     * hasError is true if any resource failed to load.
     */
    fun onLoadResult(hasError: Boolean) {}

    fun onAuthResult(paRes: String, md: String)

    fun onProgressChanged(progress: Int)

    fun getContainerView(): View
}
