package app.profile

import com.google.gson.Gson
import reflect.TypeCapture

/**
 * The anonymous subclass keeps List<String> past erasure for Gson.
 */
fun String.parseStringList(): List<String> =
    Gson().fromJson(this, object : TypeCapture<List<String>>() {}.getType())
