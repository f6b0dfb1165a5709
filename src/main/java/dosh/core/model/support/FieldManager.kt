/*
 * Holds a form's fields twice, as an ordered list and an id-keyed map, and each mutator changes
 * both together.
 */
package dosh.core.model.support

open class FieldManager {
    private val fieldsMap: MutableMap<Long, Field<Any>> = mutableMapOf()
    private val fields: MutableList<Field<Any>> = mutableListOf()

    /**
     * Hands out the live list; adding, removing and replacing all go through it.
     */
    open fun getFields(): MutableList<Field<Any>> {
        return fields
    }

    @Suppress("UNCHECKED_CAST")
    fun addField(field: Field<*>) {
        getFields().add(field as Field<Any>)
        fieldsMap[field.id] = field as Field<Any>
    }

    fun removeField(field: Field<*>) {
        getFields().remove(field)
        fieldsMap.remove(field.id)
    }

    fun removeField(id: Long): Field<*>? {
        // Unknown ids return null and leave the list untouched.
        return (fieldsMap.remove(id)).also { if (it != null) getFields().remove(it) }
    }

    @Suppress("UNCHECKED_CAST")
    fun replaceField(oldField: Field<*>, newField: Field<*>) {
        val index = getFields().indexOf(oldField)
        // Unlisted old fields make this a no-op, leaving the map untouched too.
        if (index >= 0) {
            getFields()[index] = newField as Field<Any>
            fieldsMap.remove(oldField.id)
            fieldsMap[newField.id] = newField as Field<Any>
        }
    }

    fun getField(id: Long): Field<Any>? {
        return fieldsMap[id]
    }
}
