package com.solsaren.poweredby.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class ModalConstraintLayout : ConstraintLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init()
    }

    private fun init() {
        isFocusable = true
        // Posted so focus is requested once the view is attached and laid out.
        post { requestFocus() }
    }

    /**
     * Both overrides keep focus navigation inside this layout, because any candidate outside it
     * falls back to this view.
     */
    override fun focusSearch(direction: Int): View? {
        return findNextFocus(super.focusSearch(direction))
    }

    override fun focusSearch(focused: View?, direction: Int): View? {
        return findNextFocus(super.focusSearch(focused, direction))
    }

    /**
     * iterates through parents to determine if the focusable view is within this composite
     * @param nextFocusedView the view that is currently focusable in the parent ViewDecorViewTree
     * @return [nextFocusedView] if it's inside this composite, else this composite
     */
    private fun findNextFocus(nextFocusedView: View?): View? {
        // With no candidate, focus stays on this layout.
        nextFocusedView ?: return this

        var parent = nextFocusedView.parent
        var foundComposite = false
        // Walk up the ancestors until this layout is found or the root is reached.
        while (parent != null) {
            if (parent == this) {
                foundComposite = true
                break
            }
            parent = parent.parent
        }

        return if (foundComposite) nextFocusedView else this
    }
}
