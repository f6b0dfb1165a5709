package com.solsaren.poweredby.ui.cardlinking

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.DigitsKeyListener
import android.util.AttributeSet
import android.view.KeyEvent
import com.solsaren.poweredby.ui.common.extensions.addInputFilter

/**
 * A customized view for the MM/YY (Month/Year) expiration date input
 */
class ExpirationDateEditText : NonCursorMoveEditText, InputFilter {
    /**
     * True while the key listener runs, so the filter lets its own setText through unchanged.
     */
    var inTransaction: Boolean = false
    /**
     * Set last in init; from then on setOnKeyListener stores outside listeners instead of
     * replacing ours.
     */
    var initialized: Boolean = false

    private var outterKeyListener: OnKeyListener? = null

    // Need separate constructor for different view creation methods
    constructor(context: Context) : super(context) { this.init() }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) { this.init() }

    private fun init() {
        this.inputType = InputType.TYPE_CLASS_NUMBER
        // The number key listener also filters the text and would drop the "/" this filter adds.
        this.keyListener = DigitsKeyListener.getInstance("0123456789/")
        this.addInputFilter(this)
        this.setOnKeyListener { v, keyCode, event ->
            val text = this.text
            if (text != null) {
                this.inTransaction = true

                // The outside listener runs first and its result is ignored.
                this.outterKeyListener?.onKey(v, keyCode, event)

                // Delete on a trailing slash removes the slash and the digit before it, so "12/"
                // becomes "1".
                var handled = text.isNotEmpty() &&
                        text.last() == '/' &&
                        keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
                if (handled) {
                    setText(text.subSequence(0, maxOf(0, text.length - 2)).toString())
                }

                this.inTransaction = false

                handled
            } else {
                false
            }
        }
        // Must come after the setOnKeyListener call above, or our own listener would be stored as
        // the outside one.
        this.initialized = true
    }

    /**
     * We have our own Key Listener and another party may try to set theirs. This object
     * maintains both by overriding this function, so requests for our own OnKeyListener
     * will override the base class but still store away the listener we are setting for
     * later overriding.
     */
    override fun setOnKeyListener(l: OnKeyListener?) {
        if (this.initialized) {
            this.outterKeyListener = l
        } else {
            super.setOnKeyListener(l)
        }
    }

    /**
     * Implements the expiration date filter for the editText.
     */
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // Returning null keeps the source as typed.
        if (this.inTransaction) {
            return null
        }

        var filteredSource = SpannableStringBuilder(source)
        var filteredEnd = end

        // Entering a single number as the first digit is the same as 0#
        if (dstart == 0 && filteredSource.isNotEmpty() && filteredSource[0] in '2'..'9') {
            filteredSource.insert(0, "0")
            filteredEnd++
        }

        //If you're at the second char and don't have a '/' put it there
        val newDend = dend - dstart
        // Adds the slash when the edit covers position 2. Typing 5 into an empty field gives
        // "05/", and typing 3 after "12" gives "12/3".
        if (dstart - newDend <= 2 && dstart + filteredEnd - newDend >= 2) {
            val index = 2 - dstart
            if (index == filteredEnd || index in 0..(filteredEnd - 1) && filteredSource[index] != '/') {
                filteredSource.insert(index, "/")
                filteredEnd++
            }
        }

        // Built what is going to be the final string
        val updated = SpannableStringBuilder(dest).replace(dstart, dend, filteredSource, start, filteredEnd).toString()

        /**
         * Do not add the string if it would produce a zero month or year,
         * or a month past twelve.
         */
        if (doubleZero(filteredSource, dest, dstart) || invalidMonth(updated)) {
            // An empty result rejects the whole edit and leaves the text as it was.
            filteredSource = SpannableStringBuilder("")
        }

        return filteredSource
    }

    /**
     * Helper method to check for 00/
     */
    private fun doubleZero(filteredSource: SpannableStringBuilder, dest: Spanned, dstart: Int): Boolean {
        // A 0 typed after a leading "0" gives month 00, and a 0 typed at index 4 after "10/0"
        // gives year 00.
        return filteredSource.isNotEmpty()
                && filteredSource[0] == '0'
                && (dstart == 1 && dest[0] == '0'         // input 00
                || dstart == 4 && dest[3] == '0')    // input 10/00
    }

    /**
     * Helper method to check for 13/ or greater
     */
    private fun invalidMonth(updatedString: String): Boolean {
        val updatedTotal = updatedString.length
        // Rejects any second month digit after 1 other than 0 to 2, such as "13".
        return updatedTotal >= 2
                && updatedString[0] == '1'
                && updatedString[1] !in '0'..'2'
    }
}
