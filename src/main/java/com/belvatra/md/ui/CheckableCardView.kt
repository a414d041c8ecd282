/*
 * A card that flips a checked flag on each click and mirrors it visually by tinting the icon white
 * or black and setting the card background to the active menu colour or white. A click runs
 * toggle, then setChecked, which stores the flag, refreshes the drawable state, tints the icon and
 * notifies the OnCheckFilter listener. The refresh adds state_checked and then calls
 * drawableStateChanged, which reapplies the background. The text and icon come from XML
 * attributes.
 */
package com.belvatra.md.ui

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.belvatra.md.R
import com.belvatra.md.listener.OnCheckFilter

class CheckableCardView : CardView, Checkable {

    private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    private var checkedState = false
    var iconView: ImageView? = null
    var listener: OnCheckFilter? = null

    /**
     * Each constructor runs init before applying the colour selector, so the selector replaces the
     * background that init set until the next drawable state change.
     */
    constructor(context: Context) : super(context) {
        init(null)
        setCardBackgroundColor(ContextCompat.getColorStateList(
            context, R.color.selector_card_view_colors
        ))
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
        setCardBackgroundColor(ContextCompat.getColorStateList(
            context, R.color.selector_card_view_colors
        ))
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(attrs)
        setCardBackgroundColor(ContextCompat.getColorStateList(
            context, R.color.selector_card_view_colors
        ))
    }

    private fun init(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.checkable_card_view, this, true)
        isClickable = true
        // At this point iconView is still null, so no tint is applied, but the drawable state is
        // refreshed.
        isChecked = checkedState
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs, R.styleable.CheckableCardView, 0, 0
            )
            try {
                val text = ta.getString(R.styleable.CheckableCardView_card_text)
                val iconDrawable = ta.getDrawable(R.styleable.CheckableCardView_card_icon)
                val textView = findViewById<TextView>(R.id.text)
                // iconView is assigned only when attributes are present, so a card built from code
                // alone never gets its icon tinted by setChecked.
                iconView = findViewById(R.id.icon)

                text?.let { textView.text = it }

                iconDrawable?.let {
                    iconView?.setImageDrawable(it)
                    if (checkedState) {
                        iconView?.setColorFilter(
                            ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
                        )
                    } else {
                        iconView?.setColorFilter(
                            ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN
                        )
                    }
                    setBackgroundItem()
                }
            } finally {
                ta.recycle()
            }
        }
    }

    fun setBackgroundItem() {
        if (checkedState) {
            setCardBackgroundColor(ContextCompat.getColor(context, R.color.menu_color_active))
        } else {
            setCardBackgroundColor(Color.WHITE)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // one extra slot for the checked state
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            // This fills the slot reserved by the extra one, so selectors keyed on state_checked
            // match.
            mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        // This runs on every state change, such as press or focus, so the background always
        // follows checkedState.
        setBackgroundItem()
    }

    override fun performClick(): Boolean {
        toggle()
        // The toggle happens first, so click listeners fired by super already see the new state.
        return super.performClick()
    }

    override fun setChecked(checked: Boolean) {
        // The flag must be stored before refreshDrawableState, because onCreateDrawableState reads
        // it through isChecked.
        checkedState = checked
        refreshDrawableState()
        if (checked) {
            iconView?.setColorFilter(
                ContextCompat.getColor(context, R.color.white), PorterDuff.Mode.SRC_IN
            )
        } else {
            iconView?.setColorFilter(
                ContextCompat.getColor(context, R.color.black), PorterDuff.Mode.SRC_IN
            )
        }
        // The listener fires on every call, even when the value is unchanged.
        listener?.onchange(checked)
    }

    fun setOnCheckListener(newListener: OnCheckFilter?) {
        listener = newListener
    }

    override fun isChecked(): Boolean = checkedState

    override fun toggle() {
        isChecked = !checkedState
    }
}
