/*
 * A text view with an index-selected custom font, like the button, that also rewrites text on
 * every setText and can cap its line count to the height it was given. Text containing Thai
 * characters has its spaces and hyphens swapped for non-breaking forms, so lines do not break at
 * them. With an exact height and end ellipsis, maxLines is set to how many lines fit.
 */
package com.renreren.widget.control

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import com.renreren.sdk.v2.R
import com.renreren.widget.font.FontResources

import java.util.regex.Pattern

import kotlin.jvm.JvmOverloads

private class TextTransformer {
    companion object {
        fun transform(transformer: TextTransformer, text: CharSequence?): CharSequence? {
            return transformer.applyThaiBreaks(text)
        }
    }

    private val thaiPattern = Pattern.compile("[\\p{InThai}&&[^\\u0e3f]]")

    private fun applyThaiBreaks(text: CharSequence?): CharSequence? {
        if (TextUtils.isEmpty(text)) return text

        // Only plain Strings are rewritten; spanned or other CharSequence text passes through
        // unchanged.
        if (text is String) {
            val m = thaiPattern.matcher(text)
            // One matching character anywhere converts every space and hyphen in the whole string,
            // including those between non-Thai words.
            if (m.find()) {
                /*
                1.1	Non-Breaking Space	U+00A0
                2.1	Non-Breaking Hyphen	U+2011
                 */
                return text.replace("\u0020".toRegex(), "\u00A0")
                        .replace("-".toRegex(), "\u2011")
            }
        }

        return text
    }
}

/**
 * A text view styled with custom fonts
 */
open class APTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null
                                                , defStyleAttr: Int = android.R.attr.textViewStyle)
    : AppCompatTextView(context, attrs, defStyleAttr) {

    private val fontCallback = TextViewFontCallback()

    var font: Int = 0
        set(value) {
            if (field != value && !isInEditMode) {
                ResourcesCompat.getFont(context, FontResources.getFontResource(value), fontCallback, null)
                field = value
            }
        }

    private inner class TextViewFontCallback : ResourcesCompat.FontCallback() {
        override fun onFontRetrievalFailed(reason: Int) {

        }

        override fun onFontRetrieved(typeface: Typeface) {
            setTypeface(typeface)
        }
    }


    private fun transformText(text: CharSequence?): CharSequence? {
        return TextTransformer.transform(transformer, text)
    }

    private fun limitLinesForEllipsis(ellipsize: TextUtils.TruncateAt?) {
        if (ellipsize != TextUtils.TruncateAt.END) return

        val viewHeight = measuredHeight
        val lineHeight = lineHeight
        // Integer division drops a partial line: a 100 px measured height, which includes padding,
        // with a 24 px line height gives 4 lines.
        val lines = viewHeight / lineHeight

        // Assigning only on change avoids requesting a new layout on every measure.
        if (maxLines != lines) maxLines = lines
    }

    /**
     * Because the transformer lives in the companion, it already exists when the superclass
     * constructor sets XML text through this override.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType) {
        super.setText(transformText(text), type)
    }

    /**
     * measuredHeight is only current after super.onMeasure. Only an exact height is free of
     * maxLines; a wrapped one would keep the cap it was measured under.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) limitLinesForEllipsis(ellipsize)
    }

    init {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.APTextView, defStyleAttr, 0)
        font = arr.getInteger(R.styleable.APTextView_typeface, 3)// default roboto regular
        arr.recycle()
    }

    companion object {
        /**
         * One instance is shared by all views; it holds only the compiled pattern.
         */
        private val transformer: TextTransformer = TextTransformer()
    }
}
