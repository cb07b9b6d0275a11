/*
 * Suspending contract for checking several batch codes at once; the result may be null.
 */
package app.data.api

import java.io.Serializable

public interface BatchApi {
  public suspend fun verifyBatchCodes(codes: List<String>): Serializable?
}
