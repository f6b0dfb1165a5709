/*
 * Form model that bundles field, validator and trigger managers and decides overall validity from
 * them.
 */
package dosh.core.model.support

class DynamicForm(
    val id: Long,
    val fieldManager: FieldManager,
    val fieldValidatorManager: FieldValidatorManager,
    val triggerManager: TriggerManager,
    val formValidatorManager: FormValidatorManager = FormValidatorManager(),
    val merchantListId: Long? = null,
    val addAttachmentMode: AddAttachmentMode = AddAttachmentMode.OPTIONAL
){
    fun isValid(): Boolean {
        // Short-circuits: form-level validators only run when every field validator passes.
        return fieldValidatorManager.areFieldsValid()
                && formValidatorManager.isFormValid(fieldManager.getFields())
    }
}
