/*
 * Holds one batch of collected sensor, input, lifecycle and custom event records, together with a
 * clock, a battery reading, an index, a final flag and a named feature map, and converts it to and
 * from org.json objects. fromJson reads each key into a mutable accumulator, then passes all of
 * them to the constructor, which copies every collection so the instance does not share lists or
 * maps with its caller. toJson writes the fields back under the same key names that fromJson
 * reads. equals, hashCode, toString and copy are written out by hand over the same twenty-four
 * fields, so a field added to the constructor must also be added to each of them.
 */
package io.telrovio.models.v2

import io.telrovio.models.v2.feature.Feature
import io.telrovio.sdk.internal.json.getBoolean
import io.telrovio.sdk.internal.json.putMessageList
import io.telrovio.sdk.internal.json.putValue
import io.telrovio.sdk.json.JsonMessage
import org.json.JSONObject

/**
 * Every parameter has a default, so Bundle() is a bundle with empty collections, index 0,
 * is_final_bundle false and no clock or battery. The list and map parameters are shadowed by
 * same-named properties in the body. Only client_time, battery, index and is_final_bundle are
 * stored straight from the constructor. Some neighbouring parameters share a type, such as
 * accelerometer_data and linear_accelerometer_data, so a caller passing them by position gets no
 * compile error if they are swapped.
 */
class Bundle(
    location_data: List<Location> = emptyList(),
    accelerometer_data: List<Accelerometer> = emptyList(),
    magnetometer_data: List<Magnetometer> = emptyList(),
    gyroscope_data: List<Gyroscope> = emptyList(),
    val client_time: Clock? = null,
    val battery: Battery? = null,
    orientation_data: List<Orientation> = emptyList(),
    pointer_data: List<Pointer> = emptyList(),
    linear_accelerometer_data: List<Accelerometer> = emptyList(),
    val index: Int = 0,
    text_change_data: List<TextChange> = emptyList(),
    key_press_data: List<KeyPress> = emptyList(),
    focus_change_data: List<FocusChange> = emptyList(),
    viewport_scroll_data: List<ViewportScroll> = emptyList(),
    mouse_wheel_data: List<MouseWheel> = emptyList(),
    permission_events: List<PermissionEvent> = emptyList(),
    viewport_size_events: List<ViewportSizeEvent> = emptyList(),
    app_life_cycle_events: List<AppLifeCycleEvent> = emptyList(),
    custom_events: List<CustomEvent> = emptyList(),
    click_data: List<Click> = emptyList(),
    val is_final_bundle: Boolean = false,
    features: Map<String, Feature> = emptyMap(),
    input_change_data: List<InputChange> = emptyList(),
    form_submit_events: List<FormSubmitEvent> = emptyList()
) : JsonMessage {
    // Collections are copied so later changes to the caller's lists do not leak in.
    val location_data: List<Location> = location_data.toList()
    val accelerometer_data: List<Accelerometer> = accelerometer_data.toList()
    val magnetometer_data: List<Magnetometer> = magnetometer_data.toList()
    val gyroscope_data: List<Gyroscope> = gyroscope_data.toList()
    val orientation_data: List<Orientation> = orientation_data.toList()
    val pointer_data: List<Pointer> = pointer_data.toList()
    /**
     * This list has the same element type as accelerometer_data; the two are kept apart only by
     * key name in JSON and by position in the constructor.
     */
    val linear_accelerometer_data: List<Accelerometer> = linear_accelerometer_data.toList()
    /**
     * The list is still parsed, serialised, compared and hashed like the others; the annotation
     * only adds a compiler warning where the property is used.
     */
    @Deprecated("text_change_data is deprecated")
    val text_change_data: List<TextChange> = text_change_data.toList()
    val key_press_data: List<KeyPress> = key_press_data.toList()
    val focus_change_data: List<FocusChange> = focus_change_data.toList()
    val viewport_scroll_data: List<ViewportScroll> = viewport_scroll_data.toList()
    val mouse_wheel_data: List<MouseWheel> = mouse_wheel_data.toList()
    val permission_events: List<PermissionEvent> = permission_events.toList()
    val viewport_size_events: List<ViewportSizeEvent> = viewport_size_events.toList()
    val app_life_cycle_events: List<AppLifeCycleEvent> = app_life_cycle_events.toList()
    val custom_events: List<CustomEvent> = custom_events.toList()
    val click_data: List<Click> = click_data.toList()
    /**
     * toMap builds a new map, but the Feature values are the same objects. The lists above are
     * likewise new lists holding the caller's elements, so the copy is shallow.
     */
    val features: Map<String, Feature> = features.toMap()
    val input_change_data: List<InputChange> = input_change_data.toList()
    val form_submit_events: List<FormSubmitEvent> = form_submit_events.toList()

    /**
     * fromJson lives here so it can be called as Bundle.fromJson without an instance, the same
     * form this method uses on each element type.
     */
    companion object {
        // Builds a Bundle from a JSON object whose keys match the property names, and ignores
        // unknown keys. Each key is read on its own, so the order of the blocks below does not
        // change the result. Elements are handed to each type's own fromJson, and an exception
        // from any of those calls ends the whole parse.
        fun fromJson(result: JSONObject): Bundle {
            // The accumulators start at the constructor defaults, so an absent key yields the same
            // bundle as leaving out that argument.
            val location_data_obj = mutableListOf<Location>()
            val accelerometer_data_obj = mutableListOf<Accelerometer>()
            val magnetometer_data_obj = mutableListOf<Magnetometer>()
            val gyroscope_data_obj = mutableListOf<Gyroscope>()
            var client_time_obj: Clock? = null
            var battery_obj: Battery? = null
            val orientation_data_obj = mutableListOf<Orientation>()
            val pointer_data_obj = mutableListOf<Pointer>()
            val linear_accelerometer_data_obj = mutableListOf<Accelerometer>()
            var index_obj = 0
            val text_change_data_obj = mutableListOf<TextChange>()
            val key_press_data_obj = mutableListOf<KeyPress>()
            val focus_change_data_obj = mutableListOf<FocusChange>()
            val viewport_scroll_data_obj = mutableListOf<ViewportScroll>()
            val mouse_wheel_data_obj = mutableListOf<MouseWheel>()
            val permission_events_obj = mutableListOf<PermissionEvent>()
            val viewport_size_events_obj = mutableListOf<ViewportSizeEvent>()
            val app_life_cycle_events_obj = mutableListOf<AppLifeCycleEvent>()
            val custom_events_obj = mutableListOf<CustomEvent>()
            val click_data_obj = mutableListOf<Click>()
            var is_final_bundle_obj = false
            val features_obj = mutableMapOf<String, Feature>()
            val input_change_data_obj = mutableListOf<InputChange>()
            val form_submit_events_obj = mutableListOf<FormSubmitEvent>()

            // has checks that the key is present. optJSONArray then gives null when the value is
            // not an array, for example "location_data": 5, which leaves the list empty instead of
            // failing. Elements are added in array order.
            if (result.has("location_data")) {
                result.optJSONArray("location_data")?.let {
                    for (i in 0 until it.length()) {
                        // JSONArray.getJSONObject throws JSONException when an element is not an
                        // object. An array such as [{...}, 3] therefore fails the whole parse
                        // rather than skipping the 3, and the ?.let never receives null.
                        it.getJSONObject(i)?.let { item ->
                            location_data_obj.add(Location.fromJson(item))
                        }
                    }
                }
            }
            // This block has the same shape as location_data: a missing key, a non-array value or
            // an empty array all leave the list empty.
            if (result.has("accelerometer_data")) {
                result.optJSONArray("accelerometer_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            accelerometer_data_obj.add(Accelerometer.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("magnetometer_data")) {
                result.optJSONArray("magnetometer_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            magnetometer_data_obj.add(Magnetometer.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("gyroscope_data")) {
                result.optJSONArray("gyroscope_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            gyroscope_data_obj.add(Gyroscope.fromJson(item))
                        }
                    }
                }
            }
            // This read has no has check, unlike its neighbours. optJSONObject returns null for a
            // missing key, for JSON null and for a non-object value, and all three leave
            // client_time null.
            client_time_obj =
                result.optJSONObject("client_time")?.let { subItem ->
                    Clock.fromJson(
                        subItem
                    )
                }

            // The result matches the client_time read; the has check only skips a lookup that
            // would return null anyway.
            if (result.has("battery")) {
                result.optJSONObject("battery")?.let { subItem ->
                    battery_obj = Battery.fromJson(subItem)
                }
            }
            if (result.has("orientation_data")) {
                result.optJSONArray("orientation_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            orientation_data_obj.add(Orientation.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("pointer_data")) {
                result.optJSONArray("pointer_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            pointer_data_obj.add(Pointer.fromJson(item))
                        }
                    }
                }
            }
            // Each element is parsed with Accelerometer.fromJson, the same as accelerometer_data,
            // but it goes into a separate list under its own key.
            if (result.has("linear_accelerometer_data")) {
                result.optJSONArray("linear_accelerometer_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            linear_accelerometer_data_obj.add(Accelerometer.fromJson(item))
                        }
                    }
                }
            }
            // optInt falls back to 0 when the value cannot be read as a number, so a present but
            // unreadable index gives the same 0 as a missing one.
            if (result.has("index")) {
                result.optInt("index").let { index_obj = it }
            }
            if (result.has("text_change_data")) {
                result.optJSONArray("text_change_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            text_change_data_obj.add(TextChange.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("key_press_data")) {
                result.optJSONArray("key_press_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            key_press_data_obj.add(KeyPress.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("focus_change_data")) {
                result.optJSONArray("focus_change_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            focus_change_data_obj.add(FocusChange.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("viewport_scroll_data")) {
                result.optJSONArray("viewport_scroll_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            viewport_scroll_data_obj.add(ViewportScroll.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("mouse_wheel_data")) {
                result.optJSONArray("mouse_wheel_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            mouse_wheel_data_obj.add(MouseWheel.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("permission_events")) {
                result.optJSONArray("permission_events")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            permission_events_obj.add(PermissionEvent.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("viewport_size_events")) {
                result.optJSONArray("viewport_size_events")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            viewport_size_events_obj.add(ViewportSizeEvent.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("app_life_cycle_events")) {
                result.optJSONArray("app_life_cycle_events")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            app_life_cycle_events_obj.add(AppLifeCycleEvent.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("custom_events")) {
                result.optJSONArray("custom_events")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            custom_events_obj.add(CustomEvent.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("click_data")) {
                result.optJSONArray("click_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            click_data_obj.add(Click.fromJson(item))
                        }
                    }
                }
            }
            // This read has no has check. Whatever getBoolean returns for this key replaces the
            // false set above, including when the key is missing.
            is_final_bundle_obj = getBoolean(result, "is_final_bundle")
            // features is a JSON object used as a string-keyed map. Each key whose value is an
            // object becomes one Feature entry, and optJSONObject returns null for other values,
            // so those keys are skipped.
            if (result.has("features")) {
                result.optJSONObject("features")?.let { jsonObj ->
                    val iterator = jsonObj.keys()
                    while (iterator.hasNext()) {
                        val key = iterator.next()

                        val value = jsonObj.optJSONObject(key)
                        value?.let { features_obj.put(key, Feature.fromJson(it)) }
                    }
                }
            }
            if (result.has("input_change_data")) {
                result.optJSONArray("input_change_data")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            input_change_data_obj.add(InputChange.fromJson(item))
                        }
                    }
                }
            }
            if (result.has("form_submit_events")) {
                result.optJSONArray("form_submit_events")?.let {
                    for (i in 0 until it.length()) {
                        it.getJSONObject(i)?.let { item ->
                            form_submit_events_obj.add(FormSubmitEvent.fromJson(item))
                        }
                    }
                }
            }
            // These are named arguments, unlike the positional call in copy, so the order of these
            // lines does not matter. The constructor copies every accumulator again, so the
            // mutable lists built here are not held by the result.
            return Bundle(
                location_data = location_data_obj,
                accelerometer_data = accelerometer_data_obj,
                magnetometer_data = magnetometer_data_obj,
                gyroscope_data = gyroscope_data_obj,
                client_time = client_time_obj,
                battery = battery_obj,
                orientation_data = orientation_data_obj,
                pointer_data = pointer_data_obj,
                linear_accelerometer_data = linear_accelerometer_data_obj,
                index = index_obj,
                text_change_data = text_change_data_obj,
                key_press_data = key_press_data_obj,
                focus_change_data = focus_change_data_obj,
                viewport_scroll_data = viewport_scroll_data_obj,
                mouse_wheel_data = mouse_wheel_data_obj,
                permission_events = permission_events_obj,
                viewport_size_events = viewport_size_events_obj,
                app_life_cycle_events = app_life_cycle_events_obj,
                custom_events = custom_events_obj,
                click_data = click_data_obj,
                is_final_bundle = is_final_bundle_obj,
                features = features_obj,
                input_change_data = input_change_data_obj,
                form_submit_events = form_submit_events_obj
            )
        }
    }

    /**
     * Folds each field into result by multiplying by 37 and adding the field's hash, in the same
     * field order as equals. Int arithmetic wraps on overflow, which is harmless for a hash. For
     * Bundle(), an empty list hashes to 1, so the first two steps give 37*0+1 = 1 and then 37*1+1
     * = 38. A null clock or battery adds 0, index adds its own value, and is_final_bundle adds
     * 1231 for true or 1237 for false. Lists and the map hash by content, so bundles that are
     * equal also hash equal.
     */
    @Suppress("MagicNumber")
    override fun hashCode(): Int {
        var result: Int = 0

        result = 37 * result + location_data.hashCode()
        result = 37 * result + accelerometer_data.hashCode()
        result = 37 * result + magnetometer_data.hashCode()
        result = 37 * result + gyroscope_data.hashCode()
        result = 37 * result + (client_time?.hashCode() ?: 0)
        result = 37 * result + (battery?.hashCode() ?: 0)
        result = 37 * result + orientation_data.hashCode()
        result = 37 * result + pointer_data.hashCode()
        result = 37 * result + linear_accelerometer_data.hashCode()
        result = 37 * result + index.hashCode()
        result = 37 * result + text_change_data.hashCode()
        result = 37 * result + key_press_data.hashCode()
        result = 37 * result + focus_change_data.hashCode()
        result = 37 * result + viewport_scroll_data.hashCode()
        result = 37 * result + mouse_wheel_data.hashCode()
        result = 37 * result + permission_events.hashCode()
        result = 37 * result + viewport_size_events.hashCode()
        result = 37 * result + app_life_cycle_events.hashCode()
        result = 37 * result + custom_events.hashCode()
        result = 37 * result + click_data.hashCode()
        result = 37 * result + is_final_bundle.hashCode()
        result = 37 * result + features.hashCode()
        result = 37 * result + input_change_data.hashCode()
        result = 37 * result + form_submit_events.hashCode()

        return result
    }

    /**
     * Equality is by value over all twenty-four fields. Lists compare element by element in order,
     * features compares entries regardless of order, and client_time and battery rely on their own
     * equals. Changing the fields checked here without changing hashCode in the same way breaks
     * Bundle as a map key or set member.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // as? gives null for a value that is not a Bundle, which returns false; otherwise other is
        // smart-cast to Bundle for the comparisons below.
        other as? Bundle ?: return false
        if (location_data != other.location_data) return false
        if (accelerometer_data != other.accelerometer_data) return false
        if (magnetometer_data != other.magnetometer_data) return false
        if (gyroscope_data != other.gyroscope_data) return false
        if (client_time != other.client_time) return false
        if (battery != other.battery) return false
        if (orientation_data != other.orientation_data) return false
        if (pointer_data != other.pointer_data) return false
        if (linear_accelerometer_data != other.linear_accelerometer_data) return false
        if (index != other.index) return false
        if (text_change_data != other.text_change_data) return false
        if (key_press_data != other.key_press_data) return false
        if (focus_change_data != other.focus_change_data) return false
        if (viewport_scroll_data != other.viewport_scroll_data) return false
        if (mouse_wheel_data != other.mouse_wheel_data) return false
        if (permission_events != other.permission_events) return false
        if (viewport_size_events != other.viewport_size_events) return false
        if (app_life_cycle_events != other.app_life_cycle_events) return false
        if (custom_events != other.custom_events) return false
        if (click_data != other.click_data) return false
        if (is_final_bundle != other.is_final_bundle) return false
        if (features != other.features) return false
        if (input_change_data != other.input_change_data) return false
        if (form_submit_events != other.form_submit_events) return false

        return true
    }

    /**
     * Leaves out empty collections and a null clock or battery, but always shows index and
     * is_final_bundle. For example, Bundle() prints Bundle{index=0, is_final_bundle=false}. Fields
     * that are shown appear in constructor order, joined by a comma and a space.
     */
    override fun toString(): String =
        listOfNotNull(
            if (location_data.isNotEmpty()) "location_data=$location_data" else null,
            if (accelerometer_data.isNotEmpty())
                "accelerometer_data=$accelerometer_data"
            else
                null,
            if (magnetometer_data.isNotEmpty()) "magnetometer_data=$magnetometer_data" else null,
            if (gyroscope_data.isNotEmpty()) "gyroscope_data=$gyroscope_data" else null,
            if (client_time != null) "client_time=" + client_time else null,
            if (battery != null) "battery=" + battery else null,
            if (orientation_data.isNotEmpty()) "orientation_data=$orientation_data" else null,
            if (pointer_data.isNotEmpty()) "pointer_data=$pointer_data" else null,
            if (linear_accelerometer_data.isNotEmpty()) "linear_accelerometer_data=$linear_accelerometer_data" else null,
            "index=$index",
            if (text_change_data.isNotEmpty()) "text_change_data=$text_change_data" else null,
            if (key_press_data.isNotEmpty()) "key_press_data=$key_press_data" else null,
            if (focus_change_data.isNotEmpty()) "focus_change_data=$focus_change_data" else null,
            if (viewport_scroll_data.isNotEmpty()) "viewport_scroll_data=$viewport_scroll_data" else null,
            if (mouse_wheel_data.isNotEmpty()) "mouse_wheel_data=$mouse_wheel_data" else null,
            if (permission_events.isNotEmpty()) "permission_events=$permission_events" else null,
            if (viewport_size_events.isNotEmpty()) "viewport_size_events=$viewport_size_events" else null,
            if (app_life_cycle_events.isNotEmpty()) "app_life_cycle_events=$app_life_cycle_events" else null,
            if (custom_events.isNotEmpty()) "custom_events=$custom_events" else null,
            if (click_data.isNotEmpty()) "click_data=$click_data" else null,
            "is_final_bundle=$is_final_bundle",
            if (features.isNotEmpty()) "features=$features" else null,
            if (input_change_data.isNotEmpty()) "input_change_data=$input_change_data" else null,
            if (form_submit_events.isNotEmpty()) "form_submit_events=$form_submit_events" else null
        ).joinToString(
            separator = ", ",
            prefix = "Bundle{",
            postfix = "}"
        )

    /**
     * Works like a data class copy: each parameter defaults to the current value, so only the
     * named arguments change. The arguments reach the constructor by position, so their order must
     * match the constructor's exactly. Neighbours that share a type, such as the two Accelerometer
     * lists, would still compile if misordered. The constructor copies the collections again, so
     * the result shares no lists with this instance or with the arguments.
     */
    fun copy(
        location_data: List<Location> = this.location_data,
        accelerometer_data: List<Accelerometer> = this.accelerometer_data,
        magnetometer_data: List<Magnetometer> = this.magnetometer_data,
        gyroscope_data: List<Gyroscope> = this.gyroscope_data,
        client_time: Clock? = this.client_time,
        battery: Battery? = this.battery,
        orientation_data: List<Orientation> = this.orientation_data,
        pointer_data: List<Pointer> = this.pointer_data,
        linear_accelerometer_data: List<Accelerometer> = this.linear_accelerometer_data,
        index: Int = this.index,
        text_change_data: List<TextChange> = this.text_change_data,
        key_press_data: List<KeyPress> = this.key_press_data,
        focus_change_data: List<FocusChange> = this.focus_change_data,
        viewport_scroll_data: List<ViewportScroll> = this.viewport_scroll_data,
        mouse_wheel_data: List<MouseWheel> = this.mouse_wheel_data,
        permission_events: List<PermissionEvent> = this.permission_events,
        viewport_size_events: List<ViewportSizeEvent> = this.viewport_size_events,
        app_life_cycle_events: List<AppLifeCycleEvent> = this.app_life_cycle_events,
        custom_events: List<CustomEvent> = this.custom_events,
        click_data: List<Click> = this.click_data,
        is_final_bundle: Boolean = this.is_final_bundle,
        features: Map<String, Feature> = this.features,
        input_change_data: List<InputChange> = this.input_change_data,
        form_submit_events: List<FormSubmitEvent> = this.form_submit_events
    ): Bundle = Bundle(
        location_data, accelerometer_data, magnetometer_data, gyroscope_data, client_time, battery,
        orientation_data, pointer_data, linear_accelerometer_data, index, text_change_data, key_press_data,
        focus_change_data, viewport_scroll_data, mouse_wheel_data, permission_events, viewport_size_events,
        app_life_cycle_events, custom_events, click_data, is_final_bundle, features, input_change_data,
        form_submit_events
    )

    /**
     * Writes each field under the key that fromJson reads. index and is_final_bundle are always
     * written. The list fields go through putMessageList and the two optional objects through
     * putValue, and those helpers decide what happens to empty or null values.
     */
    override fun toJson(): JSONObject {
        val json = JSONObject()

        putMessageList(json, "location_data", location_data)

        putMessageList(json, "accelerometer_data", accelerometer_data)

        putMessageList(json, "magnetometer_data", magnetometer_data)

        putMessageList(json, "gyroscope_data", gyroscope_data)

        putValue(json, "client_time", client_time)
        putValue(json, "battery", battery)

        putMessageList(json, "orientation_data", orientation_data)

        putMessageList(json, "pointer_data", pointer_data)

        putMessageList(json, "linear_accelerometer_data", linear_accelerometer_data)

        // index is written directly, so even a value of 0 appears in the output.
        json.put("index", index)

        putMessageList(json, "text_change_data", text_change_data)

        putMessageList(json, "key_press_data", key_press_data)

        putMessageList(json, "focus_change_data", focus_change_data)

        putMessageList(json, "viewport_scroll_data", viewport_scroll_data)

        putMessageList(json, "mouse_wheel_data", mouse_wheel_data)

        putMessageList(json, "permission_events", permission_events)

        putMessageList(json, "viewport_size_events", viewport_size_events)

        putMessageList(json, "app_life_cycle_events", app_life_cycle_events)

        putMessageList(json, "custom_events", custom_events)

        putMessageList(json, "click_data", click_data)

        json.put("is_final_bundle", is_final_bundle)
        // features is written only when it has entries; fromJson turns a missing features key into
        // an empty map, so an empty map reads back the same. Each value is stored as its own
        // toJson object under its key, which is the shape fromJson walks with keys().
        if (features.isNotEmpty()) {
            val featuresJson = JSONObject()
            features.forEach { (k, v) ->
                featuresJson.put(k, v.toJson())
            }
            json.put("features", featuresJson)
        }

        putMessageList(json, "input_change_data", input_change_data)

        putMessageList(json, "form_submit_events", form_submit_events)

        return json
    }
}
