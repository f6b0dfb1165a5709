/*
 * Runs its operations only when its condition holds and reports which fields they touched.
 */
package dosh.core.model.support

open class Trigger(private val condition: Condition,
                   vararg val operations: Operation) {

    fun check(
        fieldManager: FieldManager,
        fieldValidatorManager: FieldValidatorManager
    ): List<Field<*>> {
        if (condition.met()) {
            val targetFields = mutableListOf<Field<*>>()
            // Operations run in declaration order; a field targeted by several operations appears
            // that many times.
            operations.forEach {
                it.execute(fieldManager, fieldValidatorManager)
                targetFields.add(it.targetField)
            }
            return targetFields
        }
        return emptyList()
    }
}
