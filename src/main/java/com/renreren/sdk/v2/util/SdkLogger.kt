/*
 * Logging entry point. log discards every message, so calls to it have no effect.
 */
package com.renreren.sdk.v2.util

import android.annotation.SuppressLint

internal class SdkLogger {
    companion object {
        @JvmStatic
        @SuppressLint("LogNotTimber")
        fun log(messageLog: String?) {
            // Logging is disabled.
        }
    }
}
