/*
 * Operation that sets its field's required flag from the condition's current result, turning it on
 * or off.
 */
package dosh.core.model.support

class RequiredFieldOperation(
    override val targetField: Field<*>,
    val condition: Condition
) : Operation() {

    override fun execute(
        fieldManager: FieldManager,
        fieldValidatorManager: FieldValidatorManager
    ) {
        targetField.required = condition.met()
    }
}
