/*
 * Gathers one-argument mappers selected by kind. Four small ones read a repository or copy UI
 * state, and the default one rebuilds a SpanStyleSpec from a saved value list. That rebuild reads
 * fixed positions 0 to 13, so the list must hold at least 14 entries in the order they were saved.
 * Each nested entry is decoded by the restorer of the matching saver in StyleSavers.
 */
package app.lambdas

import app.phonedial.CallUiState
import app.signin.SignInUiState
import com.renbero.msdk.core.di.CommonInjector
import graphics.ColorFactory
import graphics.ColorValue
import graphics.ShadowValue
import locales.LocaleListValue
import org.kodein.di.DI
import styling.BaselineShiftValue
import styling.DecorationValue
import styling.GeometricTransformValue
import textstyle.SpanStyleSpec
import textstyle.StyleSavers
import typeface.FontStyleValue
import typeface.FontSynthesisValue
import units.TextUnitValue

/**
 * Merged single-argument mappers; [kind] selects which one runs. The last one rebuilds a
 * [SpanStyleSpec] from its saved value list.
 */
class TextStyleMapper(
    @JvmField val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        return when (kind) {
            0 -> (p0 as CheckoutMethodsRepository).methods
            1 -> CommonInjector.u(p0 as DI.b_2)
            2 -> (p0 as CallUiState).copy(pricePerMin = "-")
            // Pairs with ResultMapper1 kind 4, which sets isLoading back to false.
            3 -> (p0 as SignInUiState).copy(isLoading = true)
            else -> run {
                // Colors saved as `false` mean unspecified; optional entries saved as `false` or null stay unset.
                // Index 5 (font family) is not restored.
                val values = p0 as List<Any?>
                // One TextUnit restorer serves both font size at index 1 and letter spacing at
                // index 7.
                val textUnitRestorer: Function1<Any?, Any?> = StyleSavers.textUnitSaver.restorer
                SpanStyleSpec(
                    color = values[0]?.let {
                        // Color at index 0 must be present, because a null entry makes the let
                        // yield null and the !! throw. Any value other than false must be an Int
                        // holding ARGB.
                        if (it == false) ColorValue(ColorValue.unspecified) else ColorValue(ColorFactory.fromArgb(it as Int))
                    }!!.value,
                    fontSize = values[1]?.let { textUnitRestorer.invoke(it) as TextUnitValue? }!!.packed,
                    fontWeight = values[2].let {
                        // Font weight, like the other optional entries below, treats false or null
                        // as absent and passes anything else to its own saver's restorer.
                        if (it == false || it == null) null
                        else (StyleSavers.fontWeightSaver.restorer as Function1<Any?, Any?>).invoke(it) as androidx.compose.ui.text.font.l_2?
                    },
                    fontStyle = values[3].let {
                        if (it == false || it == null) null
                        else (StyleSavers.fontStyleSaver.restorer as Function1<Any?, Any?>).invoke(it) as FontStyleValue?
                    },
                    fontSynthesis = values[4].let {
                        if (it == false || it == null) null
                        else (StyleSavers.fontSynthesisSaver.restorer as Function1<Any?, Any?>).invoke(it) as FontSynthesisValue?
                    },
                    fontFeatureSettings = values[6] as String?,
                    letterSpacing = values[7]?.let { textUnitRestorer.invoke(it) as TextUnitValue? }!!.packed,
                    baselineShift = values[8].let {
                        // Letter spacing above must be non-null, like font size, since both end in
                        // !!. Font feature settings at index 6 is read as a plain String with no
                        // restorer.
                        if (it == false || it == null) null
                        else (StyleSavers.baselineShiftSaver.restorer as Function1<Any?, Any?>).invoke(it) as BaselineShiftValue?
                    },
                    textGeometricTransform = values[9].let {
                        if (it == false || it == null) null
                        else (StyleSavers.geometricTransformSaver.restorer as Function1<Any?, Any?>).invoke(it) as GeometricTransformValue?
                    },
                    localeList = values[10].let {
                        if (it == false || it == null) null
                        else (StyleSavers.localeListSaver.restorer as Function1<Any?, Any?>).invoke(it) as LocaleListValue?
                    },
                    background = values[11]?.let {
                        // Background at index 11 follows the same rule as color: null throws at
                        // !!, and any value other than false must be an ARGB Int.
                        if (it == false) ColorValue(ColorValue.unspecified) else ColorValue(ColorFactory.fromArgb(it as Int))
                    }!!.value,
                    textDecoration = values[12].let {
                        if (it == false || it == null) null
                        else (StyleSavers.textDecorationSaver.restorer as Function1<Any?, Any?>).invoke(it) as DecorationValue?
                    },
                    shadow = values[13].let {
                        if (it == false || it == null) null
                        else (StyleSavers.shadowSaver.restorer as Function1<Any?, Any?>).invoke(it) as ShadowValue?
                    },
                )
            }
        }
    }
}
