/*
 * Tracks text input in Jetpack Compose UIs by installing ImeInterceptor through Compose's
 * textInputServiceFactory and locating the Compose root view. Whether that root is found gates
 * every interception path. The tracker holds the state the interceptor reads and writes: the
 * current targetId, a reused focusedRect, a weak reference to the root, the root name used in ids,
 * and one masker per target id. recordInput masks text and dispatches InputChange events, and
 * recordPaste checks a suspected paste before recording it. reset clears all of this state.
 */
package io.telrovio.sdk.internal.input

import android.content.Context
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.textInputServiceFactory
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TextInputService
import androidx.core.view.forEach
import io.telrovio.models.v2.InputChange
import io.telrovio.models.v2.TargetElement
import io.telrovio.sdk.internal.common.ClassAvailability
import io.telrovio.sdk.internal.producer.FocusChangeProducer
import io.telrovio.sdk.internal.producer.InputChangeProducer
import io.telrovio.sdk.internal.producer.KeyPressProducer
import java.lang.ref.WeakReference

internal class InputTracker(
    context: Context,
    textMaskerFactory: InputFilterProvider,
    inputChangeProducer: InputChangeProducer,
    keyPressProducer: KeyPressProducer,
    focusChangeProducer: FocusChangeProducer
) : BaseInputTracker(
    context,
    textMaskerFactory,
    inputChangeProducer,
    keyPressProducer,
    focusChangeProducer
) {
    private var viewRef: WeakReference<View>? = null
    var targetId: String? = null
    var composeRootFound = false
    val focusedRect = Rect()
    private var rootName: String = ""
    /**
     * Keyed by target id, one masker per field, kept until reset.
     */
    private val maskers = mutableMapOf<String, InputFilter2>()

    /**
     * Attaches the tracker to the given view group for compose input tracking.
     *
     * @param viewGroup The view group to attach to.
     */
    @OptIn(InternalComposeUiApi::class)
    override fun attach(viewGroup: ViewGroup) {
        // The factory is set before the search, so any text input service Compose creates
        // afterwards is wrapped, even if the root is only found later.
        if (ClassAvailability.isAvailable("androidx.compose.ui.platform.ViewRootForTest")) {
            textInputServiceFactory = { original ->
                TextInputService(ImeInterceptor(original, this))
            }
            findComposeRoot(viewGroup)

            // If the root isn't in the hierarchy yet, the search runs once more on the next global
            // layout, then the listener removes itself. A second miss leaves composeRootFound
            // false.
            if (!composeRootFound) {
                val globalListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        findComposeRoot(viewGroup)
                        viewGroup.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                }
                viewGroup.viewTreeObserver.addOnGlobalLayoutListener(globalListener)
            }
        }
    }

    fun buildTargetId(rect: Rect): String {
        // The bounds are ordered left, top, bottom, right. Example: root "MainActivity", rect (0,
        // 120, 1080, 260) gives "MainActivity_0_120_260_1080".
        return "${rootName}_${rect.left}_${rect.top}_${rect.bottom}_${rect.right}"
    }

    fun recordInput(targetId: String, text: String, inputAction: InputChange.Action) {

        if (!inputChangeProducer.done) return

        //mask the text
        val masker = maskers.getOrPut(targetId) { textMaskerFactory.getFilter() }
        val maskedText = masker.filterText(text)

        // truncated_text marks raw text longer than 256 characters, and a null masking result is
        // sent as an empty string.
        val inputChangeEvent = InputChange(
            determined_at = SystemClock.elapsedRealtime(),
            target = TargetElement(target_id = targetId, target_type = ""),
            focus = true,
            masked_text = maskedText ?: "",
            truncated_text = text.length > 256,
            action = inputAction
        )

        // Nothing is sent if the root view has been collected.
        getCurrentView()?.let { currentView ->
            if (inputChangeProducer.done) {
                inputChangeEvent.target?.target_id?.let {
                    inputChangeProducer.reportTargetElement(
                        it,
                        currentView
                    )
                }
                inputChangeProducer.dispatcher.sendObject(inputChangeProducer.id, inputChangeEvent)
            }
        }
    }

    fun recordPaste(index: Int, newValue: TextFieldValue, pastedText: String) {
        // paste was done, confirm by comparing text
        if (newValue.text.length >= index + pastedText.length) {
            if (newValue.text.subSequence(
                    index,
                    index + pastedText.length
                ).toString() == pastedText
            ) {
                targetId?.let { recordInput(it, newValue.text, InputChange.Action.PASTE) }
            }
        }
    }

    /**
     * Returns the currently focused target TargetElement.
     *
     * @return The currently focused TargetElement or null if unknown.
     */
    override fun getTargetElement(): TargetElement? {
        return targetId?.let { TargetElement(target_id = it, target_type = "") }
    }

    /**
     * Returns the current text masker for the currently focused target. The text masker contains
     * that target's mapping of characters to masked characters.
     *
     * @return The currently focused target's text masker or null if unknown.
     */
    override fun getTextMasker(): InputFilter2? {
        // Returns null for a target that has no recorded input yet.
        return targetId?.let {maskers.get(it)}
    }

    /**
     * The search is depth-first and does not descend into a found root, but it still visits
     * siblings, so with several roots the last one found is kept.
     */
    private fun findComposeRoot(view: ViewGroup) {
        if (view is ViewRootForTest) {
            viewRef = WeakReference(view)
            rootName = view.context::class.java.simpleName
            composeRootFound = true
            return
        }
        view.forEach {
            if (it is ViewGroup) {
                findComposeRoot(it)
            }
        }
    }

    override fun getCurrentView(): View? = viewRef?.get()

    /**
     * composeRootFound goes false, so ImeInterceptor only forwards calls until attach finds a root
     * again.
     */
    override fun reset() {
        super.reset()
        viewRef = null
        targetId = null
        focusedRect.set(0, 0, 0, 0)
        rootName = ""
        maskers.clear()
        composeRootFound = false
    }
}
