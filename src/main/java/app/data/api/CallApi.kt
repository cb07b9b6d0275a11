/*
 * Suspending contract for judging a call by its id, either as a quick quality check or as full
 * feedback.
 */
package app.data.api

public interface CallApi {
  public suspend fun evaluateCallQuality(callId: Int, comment: String?): Any?

  public suspend fun submitCallFeedback(
    callId: Int,
    rating: Int,
    comment: String?,
    value: Double,
    stackToken: String,
    text: String,
  ): Any?
}
