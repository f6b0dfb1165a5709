/*
 * Lists the two operation phases: SDK presentation and main feed render.
 */
package dosh.core.performance

enum class OperationPhase {
    SDK_PRESENTATION,
    MAIN_FEED_RENDER,
}
