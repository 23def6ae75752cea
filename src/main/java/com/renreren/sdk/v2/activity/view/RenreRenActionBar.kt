/*
 * Custom action bar layout that inflates its child views, picks one of four visual modes from XML
 * or a setter, and routes clicks on its action text or up button to a listener. The mode chosen in
 * setMode decides which of the two clickable views setActionVisible toggles, so setMode must run
 * first, which the init block ensures.
 */
package com.renreren.sdk.v2.activity.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renreren.sdk.v2.R

class RenreRenActionBar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Only onAction is invoked by this class; the two visibility methods have empty defaults so
     * implementers may skip them.
     */
    interface ActionListener {
        fun onAction()
        fun onActionBarVisibility(visible: Boolean) {}
        fun onKeyboardVisibility(visible: Boolean) {}
    }
    /**
     * These are the values for setMode and for the customStyle XML attribute.
     */
    companion object {
        const val MODE_NORMAL = 0
        const val MODE_POST_UP = 1
        const val MODE_POST_SELLER = 2
        const val MODE_SECOND = 3
    }

    private lateinit var actionBarContainer: View
    private lateinit var upButton: ImageView
    private lateinit var actionText: TextView
    private lateinit var titleText: TextView
    private lateinit var divider: View
    private var listener: ActionListener? = null

    /**
     * Null only until initViews calls setMode; it holds whatever int was last passed, even one
     * outside the four modes.
     */
    private var mode: Int? = null

    init {
        initViews(context, attributeSet)
    }

    private fun initViews(context: Context, attributeSet: AttributeSet?) {
        // Inflation must come first, since the lateinit views below are looked up among the
        // inflated children.
        View.inflate(context, R.layout.view_action_bar, this)

        actionBarContainer = findViewById(R.id.actionBarContainer)
        upButton = findViewById(R.id.ivUpBtn)
        divider = findViewById(R.id.divider)
        actionText = findViewById(R.id.tvAction)
        titleText = findViewById(R.id.tvTitle)

        if (attributeSet != null) {
            val style = context.obtainStyledAttributes(attributeSet, R.styleable.RenreRenActionBar)
            // An attribute left unset falls back to MODE_NORMAL.
            setMode(style.getInt(R.styleable.RenreRenActionBar_customStyle, MODE_NORMAL))
            style.recycle()
        } else {
            setMode(MODE_NORMAL)
        }
    }

    /**
     * Each branch sets the background, the visibilities and the title color. The action text color
     * and the up button image are set only in some branches, so they keep their previous values in
     * the others. An unknown value is stored but changes no view.
     */
    fun setMode(newMode: Int) {
        mode = newMode
        when (newMode) {
            MODE_NORMAL -> {
                actionBarContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_white))
                upButton.visibility = GONE
                actionText.visibility = VISIBLE
                titleText.setTextColor(ContextCompat.getColor(context, R.color.txt_color_black))
                divider.visibility = VISIBLE
            }
            MODE_POST_UP -> {
                actionBarContainer.setBackgroundColor(Color.TRANSPARENT)
                upButton.visibility = VISIBLE
                upButton.setImageResource(R.drawable.ic_arrow_left_normal)
                actionText.visibility = GONE
                titleText.setTextColor(ContextCompat.getColor(context, R.color.txt_color_white))
                divider.visibility = GONE
            }
            MODE_POST_SELLER -> {
                actionBarContainer.setBackgroundColor(Color.TRANSPARENT)
                upButton.visibility = GONE
                actionText.visibility = VISIBLE
                actionText.setTextColor(ContextCompat.getColorStateList(context, R.color.txt_white))
                titleText.setTextColor(ContextCompat.getColor(context, R.color.txt_color_white))
                divider.visibility = GONE
            }
            MODE_SECOND -> {
                actionBarContainer.setBackgroundColor(ContextCompat.getColor(context, R.color.bg_color_white))
                upButton.visibility = VISIBLE
                upButton.setImageResource(R.drawable.ic_arrow_left_grey)
                actionText.visibility = GONE
                titleText.setTextColor(ContextCompat.getColor(context, R.color.txt_color_black))
                divider.visibility = VISIBLE
            }
        }
    }

    fun setActionVisible(visible: Boolean) {
        val state = if (visible) VISIBLE  else GONE
        // For example, in MODE_SECOND setActionVisible(false) hides the up button, while in
        // MODE_NORMAL it hides the action text; an unknown or null mode changes nothing.
        when (mode) {
            MODE_NORMAL -> actionText.visibility = state
            MODE_POST_SELLER -> actionText.visibility = state
            MODE_SECOND -> upButton.visibility = state
            MODE_POST_UP -> upButton.visibility = state
        }
    }

    fun setListener(newListener: ActionListener?) {
        listener = newListener
        // Both views trigger the same onAction; passing null keeps the click handlers attached but
        // makes them do nothing.
        actionText.setOnClickListener { newListener?.onAction() }
        upButton.setOnClickListener { newListener?.onAction() }
    }

}
