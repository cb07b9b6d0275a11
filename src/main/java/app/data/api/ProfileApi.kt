/*
 * Profile calls: one reads by numeric user id, and two send mostly optional text fields keyed by
 * string ids; all results are untyped and nullable.
 */
package app.data.api

public interface ProfileApi {
  public suspend fun fetchProfileField(userId: Int): Any?

  public suspend fun saveText(
    userId: String,
    email: String?,
    phoneNumber: String?,
    body: String?,
  ): Any?

  public suspend fun storeBody(
    email: String,
    phoneNumber: Int,
    userId: String?,
    requestId: String?,
    text: String?,
    details: String?,
    items: List<*>?,
  ): Any?
}
