/*
 * Single suspending health check whose result is a nullable Serializable.
 */
package app.data.api

import java.io.Serializable

public interface StatusApi {
  public suspend fun isHealthy(): Serializable?
}
