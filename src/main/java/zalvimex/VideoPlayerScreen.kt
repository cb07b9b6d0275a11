/*
 * Fragment that shows video player content for its route, inside the second-phone theme.
 */
package zalvimex

import androidx.compose.runtime.Composable
import app.esim.theme.ThemeHost
import app.esim.ui2.VideoPlayerContent
import app.navigation.requireRoute
import app.ui3.ComposeFragment
import com.velrato.core.navigation.ZalviMexRoute

class VideoPlayerScreen : ComposeFragment() {

    /**
     * The route is read during composition and passed unchanged to the player content.
     */
    @Composable
    override fun content() {
        // The fragment must have been opened with an ZalviMexRoute.VideoPlayer route.
        val route = requireRoute<ZalviMexRoute.VideoPlayer>()
        ThemeHost.ThemedContent(isSecondPhone = true) {
            VideoPlayerContent(route)
        }
    }
}
