/*
 * Broadcasts an SDK event within the app process through LocalBroadcastManager, with the event
 * type, an optional screen and an optional data map as extras on an HC_EVENTS intent.
 */
package com.synevik.library.utils.extensions

import android.content.Context
import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.synevik.library.core.SyneVik

import java.util.HashMap

fun Context?.sendEvent(eventType: SyneVik.Event, screen: SyneVik.Screen? = null, map: Map<String, Any?>? = null) {
    if (this == null) return
    val intent = Intent("HC_EVENTS")
    intent.putExtra("HC_EVENT_TYPE", eventType)
    if (screen != null) {
        intent.putExtra("HC_SCREEN_TYPE", screen)
    }
    if (map != null) {
        // The map is copied into a HashMap so that it matches the Serializable putExtra overload.
        intent.putExtra("HC_EVENT_DATA", HashMap(map))
    }
    LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
}
