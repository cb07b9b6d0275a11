/*
 * Gson type token for Map<String, Any?>, used to parse stored JSON.
 */
package app.storage

internal class MapTypeToken : com.google.gson.reflect.TypeToken<Map<String, Any?>>()
