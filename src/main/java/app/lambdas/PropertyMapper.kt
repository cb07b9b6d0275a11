/*
 * Maps one argument to one result per kind. Most kinds return state copies with fixed flags;
 * others restore a URL link annotation from its saved list or read an animation vector back as an
 * Int.
 */
package app.lambdas

import com.renbero.msdk.core.di.CommonInjector
import details.DetailsState
import di.Module
import graphics.LayerScope
import nodes.SemanticsReceiver
import profile.ProfileState
import richtext.LinkAnnotation
import richtext.LinkStyles
import richtext.Savers
import settings.SettingsState

class PropertyMapper(val kind: Int) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        // toInt truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
        0 -> { val v = p as AnimationVector1D; v.value.toInt() }
        1 -> CommonInjector.J(p as Module)
        2 -> { val t = p as SettingsState; SettingsState.copy(t, null, null, null, false, false, 15) }
        3 -> { val t = p as DetailsState; DetailsState.copy(t, null, null, null, null, null, 0.0, null, null, false, true, null, null, null, null, false, false, null, 260607) }
        4 -> { val r = p as LayerScope; r.setCompositingStrategy(1); Unit }
        5 -> { ProfileState.copy(p as ProfileState, null, null, null, null, null, null, false, true, 255) }
        6 -> {
            val outer = p as List<*>
            // The first saved entry is the URL and must be present; otherwise the non-null
            // assertion throws.
            val url = (outer[0] as String?)!!
            val styles = outer[1]
            val saver = Savers.linkStylesSaver
            // A second entry of false or null means no styles were saved; any other value is
            // restored through the link-styles saver.
            LinkAnnotation.Url(
                url,
                if (styles == false || styles == null) null else (saver.restore as Function1<Any?, Any?>).invoke(styles) as LinkStyles,
                null
            )
        }
        else -> { p as SemanticsReceiver; Unit }
    }
}
