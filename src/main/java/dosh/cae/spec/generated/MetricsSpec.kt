package dosh.cae.spec.generated

import com.google.gson.annotations.SerializedName

class MetricsSpec {
  interface Screen {
    val name: String
  }

  interface Event {
    val name: String
  }

  interface Error {
    val name: String

    val severity: String

    val message: String
  }

  /**
   * Event that is sent when requests are made to the backend
   */
  class RequestMetrics(
    /**
     * The headers.
     */
    headers: String,
    /**
     * operation name triggered
     */
    operationName: String,
    /**
     * Network request started in the app.
     */
    startDate: String,
    /**
     * Network request finished in the app.
     */
    endDate: String,
    /**
     * The duration of the request.
     */
    duration: Float,
  ) : MetricsSpec.Event {
    override val name: String = "RequestMetrics"

    /**
     * duration is passed in separately. Nothing here derives it from startDate and endDate or
     * checks that they agree, and both dates are plain strings with no format enforced.
     */
    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("headers", headers),
      Pair("operationName", operationName),
      Pair("startDate", startDate),
      Pair("endDate", endDate),
      Pair("duration", duration)
    )
  }

  /**
   * Event that is sent on performance metrics.
   */
  class PerformanceMetrics(
    /**
     * operation name triggered
     */
    operation: Operation,
    /**
     * Operation started in the app.
     */
    startDate: String,
    /**
     * Operation finished in the app.
     */
    endDate: String,
    /**
     * The duration of the operations.
     */
    duration: Float,
  ) : MetricsSpec.Event {
    override val name: String = "PerformanceMetrics"

    /**
     * operation is kept as the enum constant, not as a string.
     */
    val attributes: Array<Pair<String, Any?>> = arrayOf(
      Pair("operation", operation),
      Pair("startDate", startDate),
      Pair("endDate", endDate),
      Pair("duration", duration)
    )
  }

  /**
   * operation name triggered
   */
  enum class Operation {
    /**
     * Gson uses these annotation values, so MAIN_FEED_RENDER is written as "mainFeedRender".
     */
    @SerializedName("sdkPresentation")
    SDK_PRESENTATION,
    @SerializedName("mainFeedRender")
    MAIN_FEED_RENDER,
  }
}
