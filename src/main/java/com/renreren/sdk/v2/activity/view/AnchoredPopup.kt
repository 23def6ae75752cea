/*
 * Wraps a PopupWindow around a content view and shows it centred over an anchor's window, then
 * hides the soft keyboard.
 */
package com.renreren.sdk.v2.activity.view

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import com.renreren.sdk.v2.R

class AnchoredPopup(
    private val contentView: View,
    private val width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val height: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    private val cancellable: Boolean = false
) {

    var popup = PopupWindow(contentView, width, height, cancellable)
    private var animStyle = R.style.popup_anim

    private fun hideKeyboard() {
        val imm = contentView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(contentView.windowToken, 0)
    }

    /**
     * A null anchor, or one without a context, shows nothing. Otherwise the show runs later from
     * the anchor's message queue, and a missing window token there means the anchor is not
     * attached, so the show is skipped.
     */
    fun showAt(anchor: View?, animated: Boolean = true) {
        anchor?.let {
            if (it.context == null) return
            it.post {
                if (it.windowToken == null) {
                    return@post
                }

                if (animated) {
                    // The style is set only when animated is true, so a non-animated call keeps
                    // whatever style the popup already has.
                    popup.animationStyle = animStyle
                }

                popup.showAtLocation(it, Gravity.CENTER, 0, 0)
                hideKeyboard()
            }
        }
    }
}
