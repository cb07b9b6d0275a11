/*
 * Groups the session preference saver, media player controls, analytics manager and result
 * callback so they are passed around as one holder.
 */
package app.attribution

import app.repository2.MediaPlayerControls
import app.user.SavePreferencesUseCase
import analytics.events.ResultCallback
import com.velrato.core.analytics.AnalyticsManager

class SessionDependencies(
    val appSessionControl: SavePreferencesUseCase,
    val preferences: MediaPlayerControls,
    val analytics: AnalyticsManager,
    val customerIo: ResultCallback,
)
