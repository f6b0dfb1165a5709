/*
 * Follows the EditText fields inside an attached view tree and reports their focus changes and
 * masked text changes. attach clears earlier state, walks the tree and installs a hierarchy
 * listener on each ViewGroup, so fields added or removed later are registered or dropped the same
 * way. Each registered field gets a TextChangeWatcher holding its target element and its own
 * masker. A global focus listener keeps currentWatcher on the focused field, which supplies the
 * view, masker and target for key events.
 */
package io.telrovio.sdk.internal.input

import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import androidx.core.view.forEach
import io.telrovio.models.v2.FocusChange
import io.telrovio.models.v2.InputChange
import io.telrovio.models.v2.InputChange.Action
import io.telrovio.models.v2.TargetElement
import io.telrovio.sdk.Logger
import io.telrovio.sdk.internal.producer.FocusChangeProducer
import io.telrovio.sdk.internal.producer.InputChangeProducer
import io.telrovio.sdk.internal.producer.KeyPressProducer
import java.lang.ref.WeakReference
import java.util.WeakHashMap

/**
 * Tracks text changes and focus changes of the [EditText] views inside an attached [ViewGroup],
 * following views as they are added to or removed from the hierarchy.
 */
internal class ViewTreeInputTracker(
    context: Context,
    textMaskerFactory: InputFilterProvider,
    inputChangeProducer: InputChangeProducer,
    keyPressProducer: KeyPressProducer,
    focusChangeProducer: FocusChangeProducer
) : BaseInputTracker(context, textMaskerFactory, inputChangeProducer, keyPressProducer, focusChangeProducer) {

    /**
     * Watcher of the focused registered field. It is set by registerEditText for an already
     * focused field and by focusListener, and is null when focus is elsewhere. It drives
     * getTextMasker, getCurrentView, getTargetElement and the focus flag of each InputChange.
     */
    private var currentWatcher: TextChangeWatcher? = null

    /**
     * Kept so reset can remove the focus listener from the same tree it was added to.
     */
    private var attachedRoot: ViewGroup? = null

    /**
     * Appended to each target id so fields that resolve to the same name stay distinct, such as
     * "email_0" and "email_1". It restarts at 0 on reset, so ids repeat after a new attach.
     */
    private var elementCounter = 0

    /**
     * Weak keys let a field that leaves memory drop out of the map without an explicit removal.
     */
    private val watchers = WeakHashMap<EditText, TextChangeWatcher>()

    override fun getTextMasker() = currentWatcher?.textMasker

    override fun getCurrentView() = currentWatcher?.view?.get()

    override fun reset() {
        super.reset()
        elementCounter = 0
        // Each watcher is detached from its field before the map is cleared; otherwise old
        // watchers would keep sending changes after a new attach.
        watchers.forEach { (key, value) ->
            value?.textMasker?.reset()
            key.removeTextChangedListener(value)
        }
        watchers.clear()
        attachedRoot?.viewTreeObserver?.removeOnGlobalFocusChangeListener(focusListener)
        attachedRoot = null
        currentWatcher = null
    }

    override fun getTargetElement() = currentWatcher?.targetElement

    /**
     * Only fields in the map produce an event, and the timestamp is taken from elapsedRealtime.
     */
    private fun notifyFocusChange(text: EditText, focus: Boolean) {
        if (!focusChangeProducer.done) return
        watchers[text]?.let {
            val focusChange = FocusChange(
                determined_at = SystemClock.elapsedRealtime(),
                type = if (focus) FocusChange.Type.FOCUS_GAINED else FocusChange.Type.FOCUS_LOST,
                target = it.targetElement
            )
            val focusedView = it.view.get()
            if (focusChangeProducer.done) {
                val targetId = focusChange.target?.target_id
                if (targetId != null && focusedView != null) {
                    focusChangeProducer.reportTargetElement(targetId, focusedView)
                }
                focusChangeProducer.dispatcher.sendObject(focusChangeProducer.id, focusChange)
            }
        }
    }

    override fun attach(rootViewGroup: ViewGroup) {
        // Resetting first keeps a second attach from registering fields twice. The root name is
        // resolved with no prefix, so it is its id entry name or "android_view".
        reset()
        watchHierarchy(rootViewGroup, rootViewGroup.resolveElementName(), true)
        rootViewGroup.viewTreeObserver?.addOnGlobalFocusChangeListener(focusListener)
        attachedRoot = rootViewGroup
    }

    /**
     * With isAttaching true, fields are registered; with false, their watchers are reset, detached
     * and removed. In both cases each group gets a listener. A nested group takes its own id name,
     * or inherits namePrefix when it has no id.
     */
    private fun watchHierarchy(parent: ViewGroup, groupName: String?, isAttaching: Boolean) {
        val namePrefix = groupName
        parent.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                when {
                    child is EditText -> registerEditText(child, namePrefix)
                    child is ViewGroup -> watchHierarchy(child, child.resolveElementName(namePrefix), true)
                }
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                when {
                    child is EditText -> {
                        val watcher = watchers[child]
                        watcher?.textMasker?.reset()
                        child.removeTextChangedListener(watcher)
                        watchers.remove(child)
                    }
                    // A removed group is walked with isAttaching false, so every field beneath it
                    // is unregistered too.
                    child is ViewGroup -> watchHierarchy(child, child.resolveElementName(namePrefix), false)
                }
            }
        })

        // An EditText is never a ViewGroup, so at most one of the two branches acts on each child.
        parent.forEach {
            when {
                it is EditText -> {
                    if (isAttaching) registerEditText(it, namePrefix) else {
                        val watcher = watchers[it]
                        watcher?.textMasker?.reset()
                        it.removeTextChangedListener(watcher)
                        watchers.remove(it)
                    }
                }
            }
            when {
                it is ViewGroup -> watchHierarchy(it, it.resolveElementName(namePrefix), isAttaching)
            }
        }
    }

    private fun registerEditText(text: EditText, namePrefix: String?) {
        // A field without an id takes the enclosing group's name. The target type is the readable
        // inputType from describeInputType.
        val viewName = text.resolveElementName(prefix = namePrefix)
        val watcher = TextChangeWatcher(
            WeakReference(text),
            TargetElement(
                target_id = "${viewName}_$elementCounter",
                target_type = describeInputType(text.inputType)
            ),
            textMaskerFactory.getFilter()
        ).apply {
            watchers[text] = this
        }
        elementCounter++
        if (text.isFocused) {
            currentWatcher = watcher
            notifyFocusChange(text, true)
        }
        text.addTextChangedListener(watcher)
    }

    /**
     * Loss is reported before gain. Focus moving to a view that is not a registered field leaves
     * currentWatcher null.
     */
    private val focusListener = ViewTreeObserver.OnGlobalFocusChangeListener { oldFocus, newFocus ->

        if (oldFocus is EditText) notifyFocusChange(oldFocus, false)
        if (newFocus is EditText) notifyFocusChange(newFocus, true)

        currentWatcher = (newFocus as? EditText)?.let { watchers[it] }
    }

    /**
     * An inner class, so it can read the tracker's clipboard flag, clipboard manager, current
     * watcher and producers.
     */
    inner class TextChangeWatcher(
        val view: WeakReference<View>,
        val targetElement: TargetElement,
        val textMasker: InputFilter2
    ) : TextWatcher {

        /**
         * Set in beforeTextChanged, possibly replaced in onTextChanged, and sent with that same
         * change.
         */
        var pendingAction: Action = Action.UNKNOWN

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            if (!inputChangeProducer.done) return
            pendingAction = Action.UNKNOWN
            text?.let {
                // A change with after equal to 0 is a pure removal of count characters. If the
                // removed text equals the clipboard text, it counts as a cut: cutting "world" from
                // "hello world" gives start 6 and count 5, which matches. A missing clip never
                // matches, because null is never equal to a string.
                if (pendingClipboardOp && after == 0) {
                    val item = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
                    if (item.orEmpty().length == count &&
                        text.subSequence(start, start + count).toString() == item) {
                        pendingAction = Action.CUT
                    }
                }
            }
        }

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            if (!inputChangeProducer.done) return
            text?.let {
                // Inserted text equal to the clipboard text marks a paste, e.g. "abc" inserted at
                // 2 with count 3.
                if (pendingClipboardOp) {
                    val item = clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
                    if (item.orEmpty().length == count &&
                        text.subSequence(start, start + count).toString() == item) {
                        pendingAction = Action.PASTE
                    }
                }
                val inputChange = InputChange(
                    determined_at = SystemClock.elapsedRealtime(),
                    target = targetElement,
                    focus = targetElement == currentWatcher?.targetElement,
                    masked_text = textMasker.filterText(it).orEmpty(),
                    truncated_text = it.length > 256,
                    action = pendingAction
                )
                val changedView = view.get()
                if (inputChangeProducer.done) {
                    val targetId = inputChange.target?.target_id
                    if (targetId != null && changedView != null) {
                        inputChangeProducer.reportTargetElement(targetId, changedView)
                    }
                    inputChangeProducer.dispatcher.sendObject(inputChangeProducer.id, inputChange)
                }
                // Only the first change after a clipboard operation is compared against the
                // clipboard.
                pendingClipboardOp = false
            }
        }

        override fun afterTextChanged(editable: Editable?) {}
    }

    companion object {
        /** Resource entry name of the view's id, or [prefix] (default "android_view") when it has none. */
        private fun View.resolveElementName(prefix: String? = null): String {
            var name = prefix ?: "android_view"
            if (id == View.NO_ID) return name
            // If the id has no resource entry, for example an id made at runtime, the failure is
            // logged and the prefix or default is kept.
            try {
                name = resources.getResourceEntryName(id)
            } catch (e: Resources.NotFoundException) {
                Logger.logd("TypingAggregator", "Unable to find id for $this")
            }
            return name
        }
    }
}
