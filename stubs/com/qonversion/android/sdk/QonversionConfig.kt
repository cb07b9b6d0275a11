// Stand-in for the Qonversion SDK's QonversionConfig (not served here).
package com.qonversion.android.sdk

import android.content.Context
import com.qonversion.android.sdk.dto.QLaunchMode

class QonversionConfig private constructor(
    val context: Context,
    val projectKey: String,
    val launchMode: QLaunchMode,
) {
    /**
     * No setters here; the library's builder has setEnvironment.
     */
    class Builder(private val context: Context, private val projectKey: String, private val launchMode: QLaunchMode) {
        fun build() = QonversionConfig(context.applicationContext, projectKey, launchMode)
    }
}
