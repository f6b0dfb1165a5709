/*
 * Operation that shows or hides its target field by setting its visible flag to the condition's
 * current result.
 */
package dosh.core.model.support

class UpdateFieldVisibilityOperation(
    override val targetField: Field<*>,
    private val visibilityCondition: Condition
) : Operation() {

    override fun execute(
        fieldManager: FieldManager,
        fieldValidatorManager: FieldValidatorManager
    ) {
        targetField.visible = visibilityCondition.met()
    }
}
