/*
 * Turns raw key events into masked KeyPress records and holds the state shared by input trackers.
 * Subclasses attach to a view tree and supply the focused view, its target element and its masker.
 * handleKeyEvent combines these with the event and sends the record through the key press
 * producer, after first reporting which view the target id belongs to.
 */
package io.telrovio.sdk.internal.input

import android.content.ClipboardManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import io.telrovio.models.v2.KeyPress
import io.telrovio.models.v2.TargetElement
import io.telrovio.sdk.internal.producer.FocusChangeProducer
import io.telrovio.sdk.internal.producer.InputChangeProducer
import io.telrovio.sdk.internal.producer.KeyPressProducer

internal abstract class BaseInputTracker(
    context: Context,
    protected val textMaskerFactory: InputFilterProvider,
    internal val inputChangeProducer: InputChangeProducer,
    protected val keyPressProducer: KeyPressProducer,
    internal val focusChangeProducer: FocusChangeProducer
) {

    internal val clipboardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * When true, the next text change whose text equals the clipboard's first item is classed as a
     * cut or paste by the subclass watcher. The flag is cleared after that change and by reset.
     */
    var pendingClipboardOp = false
    var isInputActive = false

    /**
     * Fallback masker, created once per tracker from the factory and used for key events when the
     * focused field's masker path gives nothing.
     */
    private val textMasker = textMaskerFactory.getFilter()

    /** Attach the provided view tree */
    abstract fun attach(rootViewGroup: ViewGroup)

    abstract fun getTextMasker(): InputFilter2?

    abstract fun getCurrentView(): View?

    /** Reset internal state. */
    open fun reset() {
        // Subclasses that override reset must call super so the fallback masker and both flags are
        // cleared along with their own state.
        textMasker.reset()
        isInputActive = false
        pendingClipboardOp = false
    }

    abstract fun getTargetElement(): TargetElement?

    fun handleKeyEvent(keyEvent: KeyEvent?) {
        // Nothing is built or sent while the key press producer is not done; a null event is also
        // dropped.
        if (!keyPressProducer.done) return
        keyEvent ?: return
        var maskedChar = 0.toChar()
        var code = ""
        val charFromKeycode = keyEvent.unicodeChar

        // A zero unicodeChar means the key has no printable character, so its name is sent instead
        // (KEYCODE_ENTER becomes "ENTER") and masked_key stays 0; for printable keys special_key
        // stays empty.
        if (charFromKeycode == 0) {
            code = KeyEvent.keyCodeToString(keyEvent.keyCode).removePrefix("KEYCODE_")
        } else {
            // The focused field's masker is tried first, and the fallback masker is used when that
            // expression yields null.
            maskedChar = getTextMasker()?.filterChar(charFromKeycode.toChar()) ?: textMasker.filterChar(charFromKeycode.toChar())
        }

        // Only down and up actions are told apart; ACTION_MULTIPLE and any other action map to
        // UNKNOWN.
        val eventType = when (keyEvent.action) {
            KeyEvent.ACTION_DOWN -> KeyPress.Type.KEY_DOWN
            KeyEvent.ACTION_UP -> KeyPress.Type.KEY_UP
            else -> KeyPress.Type.UNKNOWN
        }

        val keyPress = KeyPress(
            determined_at = keyEvent.eventTime,
            type = eventType,
            special_key = code,
            masked_key = maskedChar.code,
            target = getTargetElement(),
            alt_key = keyEvent.isAltPressed,
            control_key = keyEvent.isCtrlPressed,
            meta_key = keyEvent.isMetaPressed,
            shift_key = keyEvent.isShiftPressed
        )
        val view = getCurrentView()
        if (keyPressProducer.done) {
            val targetId = keyPress.target?.target_id
            // The view is registered under the target id before the event is sent, and only when
            // both are present; the event itself is sent either way.
            if (targetId != null && view != null) {
                keyPressProducer.reportTargetElement(targetId, view)
            }
            keyPressProducer.dispatcher.sendObject(keyPressProducer.id, keyPress)
        }
    }
}
