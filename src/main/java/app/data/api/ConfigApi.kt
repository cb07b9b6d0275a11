/*
 * Invoked like a function to fetch an untyped result; IntPair simply holds two ints.
 */
package app.data.api

public interface ConfigApi {
  public suspend operator fun invoke(): Any?

  public class IntPair(
    public val cacheExpiration: Int,
    public val value: Int,
  )
}
