/*
 * Operation that registers its validator while the condition holds and unregisters it otherwise,
 * so each run follows the condition's current result.
 */
package dosh.core.model.support

class AddRemoveValidatorOperation(
    override val targetField: Field<*>,
    val condition: Condition,
    val validator: FieldValidator
) : Operation() {

    override fun execute(
        fieldManager: FieldManager,
        fieldValidatorManager: FieldValidatorManager
    ) {
        if (condition.met()) {
            fieldValidatorManager.add(validator)
        } else {
            fieldValidatorManager.remove(validator)
        }
    }
}
