/*
 * The two layouts an education alert can take: paged or listed.
 */
package dosh.core.model

enum class EducationAlertType {
    PAGINATION, LIST
}
