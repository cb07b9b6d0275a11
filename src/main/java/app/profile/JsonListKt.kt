/*
 * Parses a JSON array string into a list of strings with Gson.
 */
package app.profile

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

fun String.parseStringList(): List<String> =
    Gson().fromJson(this, object : TypeToken<List<String>>() {}.getType())
