/*
 * An image view that loads URLs with Picasso and can clip the image to a rounded rectangle. In
 * retina mode it first asks for a density-suffixed URL through its own target; on failure that
 * target reloads the plain URL straight into the view. The corner radius comes from an attribute;
 * onLayout builds the clip path and onDraw applies it.
 */
package com.renreren.widget.control

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat

import com.renreren.sdk.v2.R
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target

import kotlin.jvm.JvmOverloads

/**
 * Combine ImageView and Picasso to load url
 */
class APImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {
    /**
     * Radius in pixels; it is read only in onLayout, so a change shows after the next layout.
     */
    var cornerRadius = 0
    private val bounds = RectF()
    private var clipPath: Path? = null
    /**
     * Picasso keeps targets by weak reference, so this field holds the one in use alive until it
     * is replaced.
     */
    private var target: Target? = null

    /**
     * Cancels the earlier request, into the target or straight into the view, so its late result
     * cannot replace a newer image.
     */
    private fun setTarget(target: Target?) {
        if (this.target != null) {
            Picasso.get().cancelRequest(this.target!!)
        }
        Picasso.get().cancelRequest(this)
        this.target = target
    }

    private fun toDensityUrl(url: String): String? {
        val idx = url.lastIndexOf('.')
        if (idx <= 0)
            return null

        val dm = context.resources.displayMetrics
        // For example, "a/b.png" on a 320 dpi screen becomes "a/b_2x.png", and 280 dpi also falls
        // in the _2x range.
        val density: String = when {
            dm.densityDpi <= DisplayMetrics.DENSITY_MEDIUM -> "_1x"
            dm.densityDpi <= DisplayMetrics.DENSITY_HIGH -> "_1_5x"
            dm.densityDpi <= DisplayMetrics.DENSITY_XHIGH -> "_2x"
            else -> "_3x"
        }

        val head = url.substring(0, idx)
        val tail = url.substring(idx)
        return head + density + tail
    }

    private fun toDrawable(bitmap: Bitmap?): Drawable? {
        return when (bitmap) {
            null -> null
            else -> BitmapDrawable(resources, bitmap)
        }
    }

    fun loadUrlWithDrawable(url: String?, retina: Boolean, placeHolder: Drawable?) {
        when {
            url.isNullOrEmpty() -> {
                setImageDrawable(placeHolder)
                setTarget(null)
            }
            retina -> {
                val densityUrl = toDensityUrl(url)
                // The target keeps the unsuffixed URL so a failed density load can fall back to
                // it.
                setTarget(ImageTarget(this, url))
                Picasso.get().load(densityUrl).apply { if (placeHolder != null) placeholder(placeHolder) }.into(target!!)
            }
            else -> {
                // Clearing the target here also drops the strong reference to any earlier
                // ImageTarget.
                setTarget(null)
                Picasso.get().load(url).apply { if (placeHolder != null) placeholder(placeHolder) }.into(this)
            }
        }
    }

    @JvmOverloads
    fun loadUrlWithRes(url: String?, retina: Boolean = true, @DrawableRes placeHolder: Int = 0) {
        // A resource id of 0 means no placeholder.
        val drawable: Drawable? = if (placeHolder == 0) null else {
            ContextCompat.getDrawable(context, placeHolder)
        }
        loadUrlWithDrawable(url, retina, drawable)
    }

    fun setUrlDrawable(url: String?) {
        loadUrlWithRes(url)
    }

    fun setBackgroundBitmap(bitmap: Bitmap?) {
        background = toDrawable(bitmap)
    }

    override fun onDraw(canvas: Canvas) {
        if (clipPath != null && !clipPath!!.isEmpty) {
            // Before API 18, canvas clipPath is not supported under hardware acceleration, so the
            // view switches to a software layer.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
                this.setLayerType(View.LAYER_TYPE_SOFTWARE, null)

            canvas.clipPath(clipPath!!)
        }

        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val drawable = drawable
        if (cornerRadius > 0 && drawable != null) {
            val contentWidth = width - paddingLeft - paddingRight
            // The offset centres vertically an image scaled to the content width. With no padding,
            // a 100x200 view and a 50x25 drawable, the scaled height is 100*25/50 = 50, so offset
            // = (200-50)/2 = 75 and the clip spans y 75 to 125. A taller image gives a negative
            // gap, clamped to 0.
            val offset: Float = Math.max(0, bottom - top - paddingTop - paddingBottom - (contentWidth * drawable.intrinsicHeight) / drawable.intrinsicWidth) / 2.toFloat()
            // Bounds are in the view's own coordinates, which is why left and top are subtracted.
            bounds.set((paddingLeft).toFloat(), offset + paddingTop, (right - left - paddingRight).toFloat(), bottom - top - paddingBottom - offset)
            when (clipPath) {
                null -> clipPath = Path()
                else -> clipPath!!.reset()
            }
            clipPath!!.addRoundRect(bounds, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        }
    }

    private class ImageTarget(private val imageView: APImageView, private val url: String?) : Target {

        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            imageView.setImageBitmap(bitmap)
        }

        /**
         * Calling loadUrlWithRes with retina false cancels this target and loads the original URL
         * directly into the view.
         */
        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            imageView.setImageDrawable(errorDrawable)
            // fallback load url without density
            imageView.loadUrlWithRes(url, false, 0)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            imageView.setImageDrawable(placeHolderDrawable)
        }

    }

    init {
        /* assign corner radius */
        val ta = context.obtainStyledAttributes(attrs, R.styleable.APImageView, defStyleAttr, 0)
        cornerRadius = ta.getDimensionPixelSize(R.styleable.APImageView_cornerRadius, 0)
        ta.recycle()
    }
}
