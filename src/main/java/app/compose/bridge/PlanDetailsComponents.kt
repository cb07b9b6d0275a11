/*
 * Holds composable functions that take an explicit Composer plus changed and defaults bitmasks.
 * Each one folds per-parameter checks into a dirty mask, then either runs its body or calls O, and
 * afterwards stores a recompose object on the scope returned by m. PlanCard builds a modifier with
 * C_2.e and hands it and the caller's content to CenteredBox, which emits a node measured by
 * CenteredLayoutMeasurePolicy. CurrencySymbolText draws a symbol with a heading-based style that
 * is cached in the composer and coloured on every pass.
 */
package app.compose.bridge

import Ac.r_2
import Ag.w_2
import C.C_2
import G.i_2
import I.R0_2
import R.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import app.esim.theme.Typography
import app.ui.compose5.TextUtils2
import h0.W0_2
import j1.l_2
import l0.c1_2
import l0.j_2
import l1.j0_2

object PlanDetailsComponents {
    /**
     * Passed with the caller's modifier to R0_2.i in PlanCard.
     */
    @JvmField
    val iconSize = 75f

    @JvmField
    val cornerRadius = 28f

    @JvmField
    val spacing = 15f

    @JvmStatic
    fun PlanCard(
        isSelected: Boolean,
        onClick: Function0<*>,
        modifier: Modifier?,
        onLongClick: Function0<*>?,
        content: ComposableLambdaImpl,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        val restartComposer = composer!!.j(-1725754627)
        // Each parameter owns a three-bit slot in dirty: isSelected 2/4, onClick 16/32, modifier
        // 128/256, onLongClick 1024/2048, content 8192/16384. The higher value is set when the
        // composer check returns true, but a slot is only checked when the caller left it at zero
        // in changed.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (restartComposer.b(isSelected)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.F(onClick)) 32 else 16)
        }
        // Bit 4 of defaults marks modifier as omitted and bit 8 marks onLongClick; such a slot
        // gets both its bits (0x180, 0xc00) with no check, and the real default is substituted
        // only inside the body.
        val modifierDefault = defaults and 4
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
            currentModifier = modifier
        } else if ((changed and 0x180) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (restartComposer.X(modifier)) 256 else 128)
        } else {
            currentModifier = modifier
        }
        val onLongClickDefault = defaults and 8
        var currentOnLongClick: Function0<*>?
        if (onLongClickDefault != 0) {
            dirty = dirty or 0xc00
            currentOnLongClick = onLongClick
        } else if ((changed and 0xc00) == 0) {
            currentOnLongClick = onLongClick
            dirty = dirty or (if (restartComposer.F(onLongClick)) 2048 else 1024)
        } else {
            currentOnLongClick = onLongClick
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (restartComposer.F(content)) 16384 else 8192)
        }
        // When every check returns false, each slot holds its lower value, so dirty and 0x2493
        // equals 2 + 16 + 128 + 1024 + 8192 = 9362 and the second argument is false unless bit 0
        // is set.
        if (restartComposer.t(dirty and 1, (dirty and 0x2493) != 9362)) {
            // A defaulted modifier becomes the Modifier companion and a defaulted onLongClick
            // becomes null, so these values reach C_2.e and the recompose object.
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            if (onLongClickDefault != 0) {
                currentOnLongClick = null
            }
            // isSelected chooses which of two resource ids is read; the result goes to
            // PlanCardContent as bgColor.
            val bgColor = h1.a_2.a(if (isSelected) 2131100642 else 2131100645, restartComposer)
            val sizedModifier = R0_2.i(currentModifier, iconSize)
            // A value held in the composer is reused; when D returns Composer.Companion.a, w_2.b
            // supplies one instead.
            val interactionSource = restartComposer.D()
            // C_2.e combines the sized modifier, the interaction source, isSelected and both
            // callbacks into the box modifier, while the content and bgColor are wrapped in
            // PlanCardContent under key 1209049404.
            CenteredBox(
                C_2.e(
                    sizedModifier,
                    (if (interactionSource == Composer.Companion.a) w_2.b(restartComposer) else interactionSource) as i_2,
                    W0_2.a(3, h1.a_2.a(2131100682, restartComposer), false),
                    isSelected,
                    l_2(0),
                    currentOnLongClick,
                    onClick,
                    424
                ),
                v0.e_2.b(1209049404, PlanCardContent(content, bgColor), restartComposer),
                restartComposer,
                48
            )
        } else {
            restartComposer.O()
        }
        // This runs on both the body and the skip path; the PlanCardRecompose keeps the current
        // arguments, including any substituted defaults, with the original changed and defaults.
        val scope = restartComposer.m()
        if (scope != null) {
            scope.d = PlanCardRecompose(
                isSelected,
                onClick,
                currentModifier,
                currentOnLongClick,
                content,
                changed,
                defaults
            )
        }
    }

    @JvmStatic
    fun CurrencySymbolText(
        changed: Int,
        defaults: Int,
        color: Long,
        composer: Composer?,
        modifier: Modifier?,
        symbol: String
    ) {
        val restartComposer = composer!!.j(-970675497)
        // Slots follow symbol 2/4, color 16/32 and modifier 128/256, which is not the order of the
        // parameters in the signature.
        var dirty: Int = if ((changed and 6) == 0) {
            (if (restartComposer.X(symbol)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (restartComposer.f(color)) 32 else 16)
        }
        val modifierDefault = defaults and 4
        var currentModifier: Modifier?
        if (modifierDefault != 0) {
            dirty = dirty or 0x180
            currentModifier = modifier
        } else if ((changed and 0x180) == 0) {
            currentModifier = modifier
            dirty = dirty or (if (restartComposer.X(modifier)) 256 else 128)
        } else {
            currentModifier = modifier
        }
        // 146 is 2 + 16 + 128, the lower value in all three slots; only then, with bit 0 clear, is
        // the second argument false.
        if (restartComposer.t(dirty and 1, (dirty and 0x93) != 146)) {
            if (modifierDefault != 0) {
                currentModifier = Modifier
            }
            val context = restartComposer.M(CompositionLocalsKt.h) as z1.d_2
            val baseStyle = (restartComposer.M(Typography.localTextStyles) as Typography.Styles).heading
            val invalid = restartComposer.X(baseStyle) or restartComposer.X(context)
            // color is left out of the invalid check and applied to the cached style afterwards
            // through j0_2.a, so a change of color alone never rebuilds the cached value.
            var style = restartComposer.D()
            // The base style is rebuilt only when the theme style or the density changes
            if (invalid || style == Composer.Companion.a) {
                // The cached style starts from heading copied through j0_2.a, gets 36f with
                // context through withLegacyDpFontSize, then passes through withIncludeFontPadding
                // before u stores it.
                style = TextUtils2.withIncludeFontPadding(
                    TextUtils2.withLegacyDpFontSize(
                        j0_2.a(baseStyle, 0L, 0L, null, null, null, Wa.a_2.n(0), null, 3, 0, 0L, null, null, 0, 16744319),
                        36f,
                        context
                    )
                )
                restartComposer.u(style)
            }
            val textStyle = j0_2.a(style as j0_2, color, 0L, null, null, null, 0L, null, 0, 0, 0L, null, null, 0, 16777214)
            // dirty and 0xe forwards only symbol's slot; the modifier is the caller's one passed
            // through R0_2.c with 1.0f.
            z_2.b(
                symbol,
                R0_2.c(currentModifier, 1.0f),
                textStyle,
                0,
                false,
                0,
                0,
                null,
                null,
                restartComposer,
                dirty and 0xe,
                1016
            )
        } else {
            restartComposer.O()
        }
        val scope = restartComposer.m()
        if (scope != null) {
            scope.d = CurrencySymbolTextRecompose(changed, defaults, color, currentModifier, symbol)
        }
    }

    // Lays out the content with every child centered in the given bounds
    @JvmStatic
    fun CenteredBox(
        modifier: Modifier?,
        content: ComposableLambdaImpl,
        composer: Composer?,
        changed: Int
    ) {
        val restartComposer = composer!!.j(1610489146)
        // Only modifier is checked, and content has no slot, so (dirty and 0x13) equals 18 exactly
        // when modifier's slot holds 2 and bit 0 is clear.
        val dirty: Int = if ((changed and 6) == 0) {
            (if (restartComposer.X(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if (restartComposer.t(dirty and 1, (dirty and 0x13) != 18)) {
            var policy = restartComposer.D()
            if (policy == Composer.Companion.a) {
                policy = CenteredLayoutMeasurePolicy.instance
                restartComposer.u(policy)
            }
            val measurePolicy = policy as a1.z_2
            val compositeKeyHash = restartComposer.o().hashCode()
            val localMap = restartComposer.q()
            val materializedModifier = ComposedModifierKt.c(restartComposer, modifier)
            val factory: Function0<ComposeUiNode> = ComposeUiNode.Companion.b
            // When l returns null, j_2.b is called and a NullPointerException is thrown, so no
            // node work below runs.
            if (restartComposer.l() == null) {
                j_2.b()
                throw NullPointerException()
            }
            restartComposer.J()
            // When h returns true, N receives the ComposeUiNode factory; otherwise r is called.
            if (restartComposer.h()) {
                restartComposer.N(factory)
            } else {
                restartComposer.r()
            }
            // The policy, local map, composite key hash, the k step and the materialized modifier
            // are applied in this order before content runs through r_2.b.
            c1_2.c(restartComposer, measurePolicy, ComposeUiNode.Companion.g)
            c1_2.c(restartComposer, localMap, ComposeUiNode.Companion.f)
            c1_2.c(restartComposer, compositeKeyHash, ComposeUiNode.Companion.j)
            c1_2.b(restartComposer, ComposeUiNode.Companion.k)
            c1_2.c(restartComposer, materializedModifier, ComposeUiNode.Companion.d)
            r_2.b(6, restartComposer, content)
        } else {
            restartComposer.O()
        }
        val scope = restartComposer.m()
        if (scope != null) {
            scope.d = CenteredBoxRecompose(modifier, content, changed)
        }
    }
}
