/*
 * Tracks field validators grouped by target field and in one flat list, keeping both in step;
 * overall validity checks the flat list.
 */
package dosh.core.model.support

open class FieldValidatorManager {
    /**
     * Keyed by the field object itself, so lookups depend on Field's equality and hash.
     */
    private val fieldValidatorsMap: HashMap<Field<*>, MutableList<FieldValidator>> = HashMap()
    private val fieldValidatorsList: MutableList<FieldValidator> = mutableListOf()

    open fun add(validator: FieldValidator) {
        var fields = fieldValidatorsMap[validator.targetField]
        if (fields == null) {
            fields = mutableListOf()
            fieldValidatorsMap[validator.targetField] = fields
        }

        // Adding an already-registered validator does nothing.
        if (!fields.contains(validator)) {
            fields.add(validator)
            fieldValidatorsList.add(validator)
        }
    }

    open fun remove(validator: FieldValidator) {
        fieldValidatorsMap[validator.targetField]?.remove(validator)
        fieldValidatorsList.remove(validator)
    }

    open fun getValidatorPerField(field: Field<*>) = fieldValidatorsMap[field]

    /**
     * Stops at the first failing validator; with none registered the result is true.
     */
    open fun areFieldsValid() = fieldValidatorsList.firstOrNull { it.validate().not() } == null

    fun removeValidations(oldField: Field<*>) {
        fieldValidatorsList.removeAll {
            it.targetField == oldField
        }
        fieldValidatorsMap.remove(oldField)
    }
}
