/*
 * Gson type token that keeps the List<String> element type.
 */
package app.storage

internal class ListTypeToken : com.google.gson.reflect.TypeToken<List<String>>()
