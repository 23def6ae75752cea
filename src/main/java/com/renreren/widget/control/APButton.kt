/*
 * A button whose typeface is picked by an integer font index, read from its typeface attribute at
 * construction with 3 as the default. The font setter maps the index through FontResources and
 * asks ResourcesCompat for the font; the callback applies it only on success.
 */
package com.renreren.widget.control

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat

import com.renreren.sdk.v2.R
import com.renreren.widget.font.FontResources

import kotlin.jvm.JvmOverloads

/**
 * A button styled with custom fonts
 */
open class APButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.buttonStyle)
    : AppCompatButton(context, attrs, defStyleAttr) {

    private val fontCallback = ButtonFontCallback()

    var font: Int = 0
        set(value) {
            // Repeating the current index, or running in the layout editor, requests nothing; in
            // the editor the field also stays 0.
            if (field != value && !isInEditMode) {
                ResourcesCompat.getFont(context, FontResources.getFontResource(value), fontCallback, null)
                field = value
            }
        }

    private inner class ButtonFontCallback : ResourcesCompat.FontCallback() {
        override fun onFontRetrieved(typeface: Typeface) {
            setTypeface(typeface)
        }

        override fun onFontRetrievalFailed(reason: Int) {}
    }

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.APButton, defStyleAttr, 0)
        // An attribute value of 0 matches the initial field, so no font is requested.
        font = arr.getInteger(R.styleable.APButton_typeface, 3)// default roboto regular
        arr.recycle()
    }
}
