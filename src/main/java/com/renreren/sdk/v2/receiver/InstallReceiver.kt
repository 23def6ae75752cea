/*
 * Broadcast receiver for package added and package replaced events that notifies the installation
 * activity when one fixed package name appears. It holds the activity only weakly, so it does not
 * keep a destroyed activity alive. createIntentFilter builds the matching filter to register the
 * receiver with.
 */
package com.renreren.sdk.v2.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import com.renreren.sdk.v2.activity.RenreRenInstallationActivity
import java.lang.ref.WeakReference

/**
 * Tells the installation screen when the RenreRen app has been installed or replaced.
 */
internal class InstallReceiver(activity: RenreRenInstallationActivity) : BroadcastReceiver() {

    private val activityRef = WeakReference(activity)

    override fun onReceive(context: Context?, intent: Intent?) {
        // Package broadcasts carry a package: URI whose scheme-specific part is the package name.
        if (intent?.data?.schemeSpecificPart == "com.beeasy.toppay") {
            activityRef.get()?.onAppInstalled()
        }
    }

    companion object {
        fun createIntentFilter(): IntentFilter {
            val filter = IntentFilter(Intent.ACTION_PACKAGE_ADDED)
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED)
            filter.addDataScheme("package")
            return filter
        }
    }
}
