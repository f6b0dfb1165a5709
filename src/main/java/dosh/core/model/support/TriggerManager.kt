/*
 * Groups triggers under a field's id, keeping several per field in the order they were added.
 */
package dosh.core.model.support

class TriggerManager {
    private val triggersMap: HashMap<Long, MutableList<Trigger>> = HashMap()

    fun addTrigger(targetField: Field<*>, trigger: Trigger) {
        var triggers = triggersMap[targetField.id]
        if (triggers == null) {
            triggers = mutableListOf()
            triggersMap[targetField.id] = triggers
        }
        triggers.add(trigger)
    }

    /**
     * Null when no trigger was added for that id.
     */
    fun getTriggerByField(fieldId: Long) = triggersMap[fieldId]
}
