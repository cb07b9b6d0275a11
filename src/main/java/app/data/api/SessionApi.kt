/*
 * Single suspending call for a session token, returned as a nullable Serializable.
 */
package app.data.api

import java.io.Serializable

public interface SessionApi {
  public suspend fun fetchSessionToken(): Serializable?
}
