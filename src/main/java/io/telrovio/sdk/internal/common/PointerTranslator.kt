/*
 * Converts each Android MotionEvent into one Pointer per pointer index, with positions in dp and
 * pressure and distance ranges taken from the input device. A PointerTranslator keeps state across
 * calls. pointerOffsets holds each pointer id's last dp position, so the next event can report a
 * movement delta. deviceIds maps pointer ids to numbers drawn from the nextDeviceId counter. Both
 * maps are filled on DOWN and released on UP, so toPointers must see every event of a gesture in
 * order for deltas and identities to pair up.
 */
package io.telrovio.sdk.internal.common

import android.content.Context
import android.os.Build
import android.view.InputDevice
import android.view.MotionEvent
import io.telrovio.models.v2.ClosedRange
import io.telrovio.models.v2.Offset2D
import io.telrovio.models.v2.Pointer
import io.telrovio.sdk.Logger

internal class PointerTranslator(context: Context) {

    /**
     * Pixels per dp, read once at construction; every reported position is divided by it.
     */
    private val density = context.resources.displayMetrics.density
    internal val pointerOffsets = linkedMapOf<Int, Offset2D>()
    internal val deviceIds = linkedMapOf<Int, Long>()
    /**
     * Each new number is taken with a post-increment, so the first is 1 and numbers only grow
     * within one instance.
     */
    internal var nextDeviceId = 1L

    fun toPointers(event: MotionEvent): ArrayList<Pointer> {
        val pointerCount = event.pointerCount
        val list = arrayListOf<Pointer>()
        for (pointerIndex in 0 until pointerCount) {
            val timestamp: Long = event.eventTime

            val pointerType = when (event.getToolType(pointerIndex)) {
                MotionEvent.TOOL_TYPE_FINGER -> Pointer.Type.TOUCH
                MotionEvent.TOOL_TYPE_STYLUS -> Pointer.Type.STYLUS
                MotionEvent.TOOL_TYPE_MOUSE -> Pointer.Type.MOUSE
                MotionEvent.TOOL_TYPE_ERASER -> Pointer.Type.INVERTED_STYLUS
                else -> Pointer.Type.UNKNOWN
            }

            val buttons: Long = when (pointerType) {
                Pointer.Type.MOUSE -> {
                    // BUTTON_MASK keeps only the low five bits of buttonState.
                    var button = (event.buttonState and BUTTON_MASK).toLong()
                    val shouldSetHover = event.actionMasked == MotionEvent.ACTION_DOWN ||
                            event.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
                            event.actionMasked == MotionEvent.ACTION_MOVE
                    // a mouse press without reported buttons counts as the primary button
                    if (button == 0L && event.source == InputDevice.SOURCE_MOUSE && shouldSetHover) {
                        button = 1
                    }
                    button
                }
                // Stylus buttons come from bits 4 to 7 of buttonState, shifted down; for example a
                // state of 0x20 yields 2.
                Pointer.Type.STYLUS -> ((event.buttonState shr 4) and 0xf).toLong()
                else -> 0
            }

            val id: Int = event.getPointerId(pointerIndex)

            val distance: Double = if (pointerType == Pointer.Type.STYLUS) {
                event.getAxisValue(MotionEvent.AXIS_DISTANCE, pointerIndex).toDouble()
            } else {
                0.0
            }

            // If the event has no device, or the device has no distance axis, the range falls back
            // to 0 to 1.
            val range = event.device?.getMotionRange(MotionEvent.AXIS_DISTANCE)
            val distanceRange: ClosedRange = ClosedRange(
                range?.min?.toDouble() ?: 0.0,
                range?.max?.toDouble() ?: 1.0
            )

            val orientationRadians: Double =
                event.getAxisValue(MotionEvent.AXIS_ORIENTATION, pointerIndex).toDouble()

            val historicalPositionDP: Offset2D
            // From Android Q raw screen coordinates exist for every pointer; for example, with
            // density 2.0 a raw x of 300 px becomes 150 dp.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                historicalPositionDP = Offset2D(
                    (event.getRawX(pointerIndex) / density).toDouble(),
                    (event.getRawY(pointerIndex) / density).toDouble()
                )
            } else {
                // Before Q only the first pointer's raw coordinates exist, so multi-pointer events
                // use view-relative getX/getY and a single pointer uses rawX/rawY.
                historicalPositionDP = if (event.pointerCount != 1) {
                    Offset2D(
                        (event.getX(pointerIndex) / density).toDouble(),
                        (event.getY(pointerIndex) / density).toDouble()
                    )
                } else {
                    Offset2D(
                        (event.rawX / density).toDouble(),
                        (event.rawY / density).toDouble()
                    )
                }
            }
            // movement offset calculation
            var pointerDeviceMovement = run {
                val dy: Double
                val dx: Double

                // A DOWN reports zero movement and stores the position as the base for the next
                // event.
                if (classifyAction(event.actionMasked) == ACTION_ClassType.DOWN) {
                    dx = 0.0
                    dy = 0.0
                    pointerOffsets[id] = historicalPositionDP
                } else {
                    val lastPositionEntry: Offset2D? = pointerOffsets[id]
                    if (lastPositionEntry != null) {
                        // The delta is taken from the stored position; for example, a stored (10,
                        // 20) and a current (13, 18) give (3, -2).
                        val xOffset = historicalPositionDP.dx - lastPositionEntry.dx
                        val yOffset = historicalPositionDP.dy - lastPositionEntry.dy
                        dy = yOffset
                        dx = xOffset
                    } else {
                        // With no stored position, such as after the entry was removed, the
                        // movement is zero.
                        dx = 0.0
                        dy = 0.0
                    }
                    // UP and CANCEL drop the entry, so a later DOWN on the same id starts fresh;
                    // other actions store the current position.
                    if (classifyAction(event.actionMasked) == ACTION_ClassType.UP) {
                        pointerOffsets.remove(id)
                    } else {
                        pointerOffsets[id] = historicalPositionDP
                    }
                }
                Offset2D(dx, dy)
            }

            val pressure: Double = event.getPressure(pointerIndex).toDouble()

            val pressureMotionRange = event.device?.getMotionRange(MotionEvent.AXIS_PRESSURE)
            val pressureRange = ClosedRange(
                pressureMotionRange?.min?.toDouble() ?: 0.0,
                pressureMotionRange?.max?.toDouble() ?: 1.0
            )

            val touchMajor = event.getToolMajor(pointerIndex).toDouble()
            val touchMinor = event.getToolMinor(pointerIndex).toDouble()

            val touchRadiusRange = ClosedRange()

            val tiltRadians: Double = if (pointerType == Pointer.Type.STYLUS) {
                event.getAxisValue(MotionEvent.AXIS_TILT, pointerIndex).toDouble()
            } else {
                0.0
            }

            // a new device id is handed out on each DOWN and released on UP
            val pointerDeviceIdentity = run {
                var deviceId = deviceIds[id]
                // On POINTER_DOWN and POINTER_UP only the pointer at actionIndex changes state;
                // the others are treated as MOVE and keep their numbers.
                val isOtherPointer = (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN ||
                        event.actionMasked == MotionEvent.ACTION_POINTER_UP) && event.actionIndex != pointerIndex
                when (if (isOtherPointer) ACTION_ClassType.MOVE else classifyAction(event.actionMasked)) {
                    ACTION_ClassType.UP -> {
                        // An UP without a known number still gets a fresh one so the Pointer has
                        // an identity, but that number is not stored.
                        if (deviceId == null) {
                            Logger.logw("PointerHelper", "Device id is null for UP")
                            deviceId = nextDeviceId++
                        }
                        deviceIds.remove(id)
                    }
                    ACTION_ClassType.DOWN -> {
                        if (deviceId != null) {
                            Logger.logw("PointerHelper", "Device id is not null for DOWN")
                        }
                        // Each DOWN draws a new number even if one was already mapped; two fingers
                        // landing one after the other on a fresh instance get 1 and 2.
                        deviceId = nextDeviceId++
                        deviceIds[id] = deviceId
                    }
                    ACTION_ClassType.MOVE -> {
                        // A MOVE for an unseen pointer, such as a hover, assigns and stores a
                        // number so later events reuse it.
                        if (deviceId == null) {
                            Logger.logw("PointerHelper", "Device id is null for MOVE")
                            deviceId = nextDeviceId++
                            deviceIds[id] = deviceId
                        }
                    }

                }
                // Every branch leaves deviceId non-null, which the !! below relies on.
                deviceId
            }
            list.add(
                Pointer(
                    timestamp,
                    pointerType,
                    buttons,
                    pointerDeviceMovement,
                    pointerDeviceIdentity!!,
                    distance,
                    distanceRange,
                    false,
                    orientationRadians,
                    historicalPositionDP,
                    pressure,
                    pressureRange,
                    touchMajor,
                    touchMinor,
                    touchRadiusRange,
                    event.getSize(pointerIndex).toDouble(),
                    false,
                    tiltRadians,
                    false
                )
            )
        }
        return list
    }

    private enum class ACTION_ClassType { DOWN, UP, MOVE }

    companion object {
        const val BUTTON_MASK = 31

        /**
         * HOVER_MOVE and any unlisted action, such as hover enter or exit, count as MOVE; CANCEL
         * counts as UP, so state is released.
         */
        private fun classifyAction(action: Int) = when (action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN -> ACTION_ClassType.DOWN
            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_HOVER_MOVE -> ACTION_ClassType.MOVE
            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> ACTION_ClassType.UP
            else -> ACTION_ClassType.MOVE
        }
    }
}
