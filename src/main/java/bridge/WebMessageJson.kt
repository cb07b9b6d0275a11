package bridge

import com.google.gson.Gson

/** The JSON of the support chat's messages between the app and its web page (the start options, the events sent). */
object WebMessageJson {
    val gson: Gson = Gson()
}
