/*
 * Extension helpers that let the SDK work with an androidx Fragment, a platform Fragment or an
 * Activity through one generic receiver. Each helper dispatches on the receiver's runtime type,
 * and any other receiver gets null or no action. Results are routed by SdkSettings.requestCode or
 * by forwarding.
 */
package com.renreren.sdk.v2.util

import android.app.Activity
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

internal fun <T : Any> T.findActivity(): Activity? {
    if (this is Fragment) {
        // This is null when the fragment is not attached to an activity.
        return this.activity
    }

    if (this is AppCompatActivity) {
        return this
    }

    if (this is android.app.Fragment) {
        return this.activity
    }

    if (this is Activity) {
        return this
    }

    return null
}

internal fun <T : Any> T.startForResult(intent: Intent) {
    if (this is Fragment) {
        this.startActivityForResult(
            intent,
            SdkSettings.requestCode
        )

        return
    }

    // AppCompatActivity is also an Activity and gets the same call as the last branch, so checking
    // it first does not change the outcome.
    if (this is AppCompatActivity) {
        this.startActivityForResult(
            intent,
            SdkSettings.requestCode
        )

        return
    }

    if (this is android.app.Fragment) {
        this.startActivityForResult(
            intent,
            SdkSettings.requestCode
        )

        return
    }

    if (this is Activity) {
        this.startActivityForResult(
            intent,
            SdkSettings.requestCode
        )
    }
}

internal fun <T : Any> T.startForwardingResult(intent: Intent) {
    // The result of the started activity goes to whoever started the current one. This is why each
    // branch below uses plain startActivity with no request code.
    intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)

    if (this is Fragment) {
        this.startActivity(intent)
        return
    }

    if (this is AppCompatActivity) {
        this.startActivity(intent)
        return
    }

    if (this is android.app.Fragment) {
        this.startActivity(intent)
        return
    }

    if (this is Activity) {
        this.startActivity(intent)
    }
}
