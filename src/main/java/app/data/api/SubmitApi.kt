/*
 * Sends one PlatformEntry as a purchase; the result is a nullable Serializable.
 */
package app.data.api

import app.model3.PlatformEntry
import java.io.Serializable

public interface SubmitApi {
  public suspend fun submitPurchase(request: PlatformEntry): Serializable?
}
