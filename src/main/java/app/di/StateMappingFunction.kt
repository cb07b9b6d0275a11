/*
 * Restores or resets values by kind. Lists shaped like saved state become a page scroll state or a
 * shadow style, flag, notification and banner states are reset, and a key-value pair is joined
 * without encoding. Kind 3 ignores the flag it receives and returns false. The last branch returns
 * a fresh notifications state with only isLoadingInitial set to false.
 */
package app.di

import app.animation.CapturedListFunction
import app.input.InputState
import app.lambdas.ColorValue
import app.lambdas.ColorUtils
import app.lambdas.SemanticsScope
import app.geometry.OffsetValue
import app.graphics.ShadowStyle
import app.pager.PageScrollState
import app.text.Savers
import app.toggle.FlagState
import androidx.compose.ui.semantics.SemanticsProperties
import app.di2.DIContext
import com.renbero.msdk.core.di.CommonInjector
import io.customer.messaginginapp.gist.presentation.GistSdk
import io.customer.messaginginapp.state.InAppMessagingState
import app.notifications3.NotificationsUiState
import org.kodein.di.DI

// Runs one of several small mappings, chosen by [kind].
class StateMappingFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> CommonInjector.c(p1 as DI.b_2)
        1 -> (p1 as InputState).content
        // Expects [page as Int, offset as Float]; the same list is also handed to
        // CapturedListFunction with kind 2.
        2 -> { val list = p1 as List<*>; val page = list[0] as Int; val offset = list[1] as Float; PageScrollState(offset, page, CapturedListFunction(list, 2)) }
        3 -> { p1 as FlagState; FlagState(false) }
        4 -> GistSdk.a(p1 as InAppMessagingState)
        5 -> { val list = p1 as List<*>
            // saved as color, offset and blur radius; a saved false stands for an unspecified color
            val first = list[0]
            // For example, [false, o, 4f] gives an unspecified color, while a null first entry
            // makes the next line throw.
            val color = if (first != null) { if (first == false) ColorValue(ColorValue.Unspecified) else ColorValue(ColorUtils.fromArgb(first as Int)) } else null
            val colorValue = color!!.value
            val second = list[1]
            val offset = if (second != null) Savers.offsetSaver.restore.invoke(second) as OffsetValue else null
            val offsetValue = offset!!.value
            val blur = (list[2] as Float?)!!
            ShadowStyle(blur, colorValue, offsetValue) }
        6 -> { val d = p1 as com.velrato.feature_esim_setup.mobile_data.presentation.UiState; d.copy(topBannerText = null) }
        7 -> { val z = p1 as SemanticsScope; z.set(SemanticsProperties.h, Unit); Unit }
        // Unlike MappingFunction kind 6, neither part is URL-encoded, so ("a b", 1) yields "a
        // b=1".
        8 -> { val pair = p1 as Pair<*, *>; pair.first as String + (pair.second?.let { "=" + it } ?: "") }
        else -> { p1 as NotificationsUiState; NotificationsUiState(isLoadingInitial = false) }
    }
}
