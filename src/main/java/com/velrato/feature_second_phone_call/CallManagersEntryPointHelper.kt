/*
 * Fetches the MeldarexCallManager from the singleton Hilt component, always through the application
 * context, since the entry point is installed in SingletonComponent.
 */
package com.velrato.feature_second_phone_call

import android.content.Context
import com.velrato.feature_second_phone_call.calls.meldarex.MeldarexCallManager
import dagger.hilt.EntryPoints

object CallManagersEntryPointHelper {

    fun getCallManager(context: Context): MeldarexCallManager {
        val entryPoint = EntryPoints.get(
            context.applicationContext,
            CallManagersEntryPoint::class.java
        )
        return entryPoint.getMeldarexCallManager()
    }
}
