/*
 * Holds form-wide validators that judge the whole field list together.
 */
package dosh.core.model.support

open class FormValidatorManager {
    private val formValidators: MutableList<FormValidator> = mutableListOf()

    fun addFormValidator(formValidator: FormValidator) {
        formValidators.add(formValidator)
    }

    open fun isFormValid(fields: List<Field<*>>): Boolean {
        formValidators.forEach {
            // First failure returns false at once; an empty validator list means valid.
            if (!it.isFormValid(fields)) return false
        }
        return true
    }
}
