package app.common.contract

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The analytics logger of the offline-names sync: logs "launch_names_migration" to Firebase Analytics, with the
 * given parameters as text, when at least one group of names was synced (as the older sync use case did).
 */
class NamesMigrationEventLogger(private val appContext: Context) : MapCallback {
    @SuppressLint("MissingPermission")
    override fun onResult(eventParams: Map<*, *>) {
        val params = Bundle()
        eventParams.forEach { (key, value) -> params.putString(key.toString(), value?.toString()) }
        FirebaseAnalytics.getInstance(appContext).logEvent("launch_names_migration", params)
    }
}
