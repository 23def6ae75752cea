/*
 * Maps every font index to Roboto Regular; the index is ignored.
 */
package com.renreren.widget.font

import androidx.annotation.FontRes

import com.renreren.sdk.v2.R

/**
 * Default font mapping
 */

object FontResources {
    @JvmStatic
    @FontRes
    fun getFontResource(index: Int): Int {
        return R.font.roboto_regular
    }
}
