/*
 * Base screen whose onCreate sets the subclass layout, colours the status bar and then calls
 * initViews, in that order, so views can be found during initViews. Subclasses supply the layout,
 * the colour and the progress and pay-button hooks.
 */
package com.renreren.sdk.v2.activity

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

abstract class StatusBarActivity : AppCompatActivity() {

    @LayoutRes
    protected abstract fun getLayoutId(): Int

    @ColorRes
    protected abstract fun getStatusBarColorRes(): Int

    private fun setupStatusBar() {
        // Below API 23 the status bar keeps its default look.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }

        val statusBarColor = ContextCompat.getColor(this, getStatusBarColorRes())

        window.apply {
            // Drawing system bar backgrounds and clearing the translucent flag are both needed for
            // statusBarColor to show.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.statusBarColor = statusBarColor
            if (isLightStatusBar()) {
                // OR keeps the flags already set; the light flag is added only when a subclass
                // overrides isLightStatusBar.
                this.decorView.systemUiVisibility =
                        this.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    protected abstract fun showProgress()

    protected abstract fun showPayButton()

    protected abstract fun initViews()

    protected open fun isLightStatusBar(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        setupStatusBar()
        initViews()
    }
}
