/*
 * Reports IME edits, focus gains and losses, and clipboard cut and paste in Compose text fields to
 * the tracker's producers, while passing every call on to the wrapped platform service. The `by
 * delegate` clause forwards all members not overridden here unchanged. startInput wraps the
 * edit-command callback to record composing text. updateState treats a null targetId as a fresh
 * focus: it builds an id, emits FOCUS_GAINED, then checks for clipboard operations. stopInput
 * emits FOCUS_LOST and clears targetId. All shared state (targetId, focusedRect,
 * pendingClipboardOp, composeRootFound) lives on the InputTracker.
 */
package io.telrovio.sdk.internal.input

import android.os.SystemClock
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.PlatformTextInputService
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.getSelectedText
import io.telrovio.models.v2.FocusChange
import io.telrovio.models.v2.InputChange
import io.telrovio.models.v2.TargetElement

/**
 * InputTracker.attach creates one of these for every platform service that Compose builds through
 * textInputServiceFactory.
 */
internal class ImeInterceptor(
    private val delegate: PlatformTextInputService,
    private val tracker: InputTracker
) : PlatformTextInputService by delegate {

    override fun startInput(
        value: TextFieldValue,
        imeOptions: ImeOptions,
        onEditCommand: (List<EditCommand>) -> Unit,
        onImeActionPerformed: (ImeAction) -> Unit
    ) {
        // The choice is made once per startInput call, so a producer that becomes done later only
        // takes effect at the next input session.
        if (tracker.composeRootFound && tracker.inputChangeProducer.done) {
            // The wrapped callback records the text of each SetComposingTextCommand with the
            // UNKNOWN action for the current targetId and ignores other command types. When
            // targetId is null, nothing is recorded.
            delegate.startInput(value, imeOptions, { commands ->
                tracker.targetId?.let { targetId ->
                    commands.forEach { command ->
                        when (command) {
                            is SetComposingTextCommand -> {
                                tracker.recordInput(
                                    targetId,
                                    command.text,
                                    InputChange.Action.UNKNOWN
                                )
                            }
                        }
                    }
                }
                // Forwarding runs after recording and whether or not a target is known, so the
                // text field always receives the same command list.
                onEditCommand.invoke(commands)
            }, onImeActionPerformed)
        } else {
            // tracker is off or attaching did not work for some reason, all commands pass straight through
            delegate.startInput(value, imeOptions, onEditCommand, onImeActionPerformed)
        }
    }

    override fun stopInput() {
        // Without a Compose root no target ids are ever built, so the call is only forwarded.
        if (!tracker.composeRootFound) {
            delegate.stopInput()
            return
        }
        tracker.targetId?.let { targetId ->
            if (tracker.focusChangeProducer.done) {
                // determined_at uses elapsedRealtime, a monotonic clock since boot, and
                // target_type is left empty.
                val focusChangeEvent = FocusChange(
                    determined_at = SystemClock.elapsedRealtime(),
                    type = FocusChange.Type.FOCUS_LOST,
                    target = TargetElement(target_id = targetId, target_type = "")
                )

                // The event is sent only while the root view is still reachable through the
                // tracker's weak reference. reportTargetElement is called before sendObject.
                tracker.getCurrentView()?.let { currentView ->
                    if (tracker.focusChangeProducer.done) {
                        focusChangeEvent.target?.target_id?.let {
                            tracker.focusChangeProducer.reportTargetElement(
                                it,
                                currentView
                            )
                        }
                        tracker.focusChangeProducer.dispatcher.sendObject(
                            tracker.focusChangeProducer.id,
                            focusChangeEvent
                        )
                    }
                }
            }
        }
        // This is cleared whether or not an event was sent, so the next updateState builds a fresh
        // id and reports FOCUS_GAINED again.
        tracker.targetId = null
        delegate.stopInput()
    }

    override fun updateState(oldValue: TextFieldValue?, newValue: TextFieldValue) {
        if (!tracker.composeRootFound) {
            delegate.updateState(oldValue, newValue)
            return
        }

        // A null targetId marks the first state update since the tracker started or since
        // stopInput, which is treated as a focus gain.
        if (tracker.targetId == null) {
            tracker.getCurrentView()?.let { currentView ->
                tracker.focusedRect.set(0, 0, 0, 0)
                currentView.getFocusedRect(tracker.focusedRect)
                // Ids come from the root name and focus bounds, for example
                // "MainActivity_0_120_260_1080"; see buildTargetId.
                tracker.targetId = tracker.buildTargetId(tracker.focusedRect)
                tracker.targetId?.let { targetId ->

                    if (tracker.focusChangeProducer.done) {

                        // This mirrors the FOCUS_LOST event built in stopInput.
                        val focusChangeEvent = FocusChange(
                            determined_at = SystemClock.elapsedRealtime(),
                            type = FocusChange.Type.FOCUS_GAINED,
                            target = TargetElement(target_id = targetId, target_type = "")
                        )

                        tracker.getCurrentView()?.let { currentView ->
                            if (tracker.focusChangeProducer.done) {
                                focusChangeEvent.target?.target_id?.let {
                                    tracker.focusChangeProducer.reportTargetElement(
                                        it,
                                        currentView
                                    )
                                }
                                tracker.focusChangeProducer.dispatcher.sendObject(
                                    tracker.focusChangeProducer.id,
                                    focusChangeEvent
                                )
                            }
                        }
                    }
                }
            }
        }

        // The pending clipboard flag is dropped here too, so a stale flag cannot trigger detection
        // once input tracking resumes.
        if (!tracker.inputChangeProducer.done) {
            delegate.updateState(oldValue, newValue)
            tracker.pendingClipboardOp = false
            return
        }

        if (tracker.pendingClipboardOp) {
            // A null oldValue counts as having no selection.
            val oldText = oldValue?.getSelectedText()?.text ?: ""
            val newText = newValue.getSelectedText().text
            // we need to try and detect cut, copy, paste operations

            //cut is a combination when the selected text changes and removes the old text
            when {
                // A cut is taken to be a selection that disappears while the clipboard's first
                // item equals the old selected text.
                oldText.isNotEmpty() && newText.isEmpty() -> {
                    //confirm the clipboard matches
                    val clipboardText =
                        tracker.clipboardManager.primaryClip?.getItemAt(0)?.text?.toString()
                    if (oldText == clipboardText) {
                        // cut was done, confirm by comparing text
                        tracker.targetId?.let {
                            tracker.recordInput(
                                it,
                                newText,
                                InputChange.Action.CUT
                            )
                        }
                    }
                }
                (oldValue ?: TextFieldValue()).text.length < newValue.text.length -> {
                    // user is adding text, this may be a paste from the clipboard
                    tracker.clipboardManager.primaryClip?.getItemAt(0)?.text?.let {
                        // To find where the paste begins, the first character that differs between
                        // old and new text is located. Example: old "abc" and new "abXYc" differ
                        // at index 2. If old "ab" is a prefix of new "abXY", the loop ends with
                        // index 2, and the length check then reports it.
                        val pastedText = it.toString()
                        // let's try to detect where in the text it was pasted
                        val text = (oldValue ?: TextFieldValue()).text
                        if (text.isNotEmpty()) {
                            var index = 0
                            for (char in text) {
                                // Old text is shorter than new text here, so index is always
                                // within newValue.text.
                                if (char != newValue.text[index]) {
                                    tracker.recordPaste(index, newValue, pastedText)
                                    return@let
                                }
                                index++
                            }
                            if (index < newValue.text.length) {
                                tracker.recordPaste(index, newValue, pastedText)
                            }
                        } else {
                            // old text is empty so good chance the pasted text is prepending this text
                            tracker.recordPaste(0, newValue, pastedText)
                        }
                    }
                }
            }
            // The flag is cleared after one check, so each clipboard action is examined on exactly
            // one state update.
            tracker.pendingClipboardOp = false
        }
        // The delegate always receives the update, and only after detection has run.
        delegate.updateState(oldValue, newValue)
    }
}
