/*
 * Renders a congratulation screen: a box with a drawable background holds a column of image,
 * title, subtitle, a line coloured Palette.divider and uppercased button text, followed by a close
 * button. invoke first emits the box node, then the column nested inside it, then fills the column
 * and ends it before adding the close button. Each node repeats one sequence: compute its policy,
 * key hash, locals and composed modifier, check l(), call J, pick N or r, then write the values
 * through c1_2. onContinue is bound to the button text and onDismiss to the close button, while
 * density feeds every text style helper.
 */
package ui.congrat

import Ag.w_2
import C.C_2
import D.p_2
import I.R0_2
import I.l_2
import I.q_2
import I.x0_2
import I.x_2
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import androidx.compose.runtime.a_2
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.velrato.core.ui.widgets.congrat.CongratDimens
import h0.W0_2
import h0.c2_2
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import l0.c1_2
import l0.j_2
import androidx.compose.ui.text.TextStyle
import app.esim.theme.AppColors
import theme.AppTypography
import theme.ColorLocals
import theme.Palette
import utils.ModifierUtils
import utils.TextStyleUtils
import utils.ThemeAttrUtils
import widgets.CloseButtons

/**
 * Implements Function2 so it can be passed where a two-argument composable content function is
 * expected; every constructor value is read only inside invoke.
 */
class CongratContent(
    val onDismiss: Function0<Unit>, val imageSize: Float, val image: Drawable, val title: String, val density: z1.d_2, val subtitle: String, val onContinue: Function0<Unit>
) : Function2<a_2, Int, Unit> {
    override fun invoke(composer: a_2, changed: Int) {
        // Infix and binds tighter than !=, so the second argument is (changed and 3) != 2: changed
        // 2 passes false, changed 3 passes true. When t returns false, O is called and nothing
        // else is emitted.
        if (!composer.t(changed and 1, changed and 3 != 2)) {
            composer.O()
            return
        }
        // Every child modifier chain below starts from this same base value.
        val modifier = androidx.compose.ui.d_2.a_2.a
        // Outer box with the drawable background
        val boxModifier = ModifierUtils.drawableBackground(2131231007, 0, composer, R0_2.n(R0_2.c(modifier, 1f), 240f, 0f, 2))
        val boxPolicy = l_2.d(C0.b_2.a_2.a, false)
        // The hash of o() is computed before J and is written into the new node along with the
        // locals and composed modifier.
        val boxKeyHash = composer.o().hashCode()
        val boxLocals = composer.q()
        val boxComposed = ComposedModifierKt.c(composer, boxModifier)
        val constructor = ComposeUiNode.Companion.b
        if (composer.l() == null)
            j_2.b()

        composer.J()
        // h() chooses between building the node with the shared constructor through N and calling
        // r instead.
        if (composer.h())
            composer.N(constructor)
        else
            composer.r()

        // These writes run in a fixed order: policy, locals, key hash, then the k step, then the
        // composed modifier.
        c1_2.c(composer, boxPolicy, ComposeUiNode.Companion.g)
        c1_2.c(composer, boxLocals, ComposeUiNode.Companion.f)
        c1_2.c(composer, boxKeyHash, ComposeUiNode.Companion.j)
        c1_2.b(composer, ComposeUiNode.Companion.k)
        c1_2.c(composer, boxComposed, ComposeUiNode.Companion.d)
        // Column with the image, the texts and the button
        val columnModifier = R0_2.c(modifier, 1f)
        val columnPolicy = x_2.a(I.c_2.c, C0.b_2.a_2.n, composer, 0x30)
        val columnKeyHash = composer.o().hashCode()
        val columnLocals = composer.q()
        val columnComposed = ComposedModifierKt.c(composer, columnModifier)
        if (composer.l() == null)
            j_2.b()

        composer.J()
        if (composer.h())
            composer.N(constructor)
        else
            composer.r()

        c1_2.c(composer, columnPolicy, ComposeUiNode.Companion.g)
        c1_2.c(composer, columnLocals, ComposeUiNode.Companion.f)
        // Performs the key hash write and the k step in one call, where the box uses two separate
        // c1_2 calls.
        p_2.a(columnKeyHash, composer, ComposeUiNode.Companion.j, composer, ComposeUiNode.Companion.k)
        c1_2.c(composer, columnComposed, ComposeUiNode.Companion.d)
        // The image height comes from the imageSize field, and its width from
        // CongratDimens.imageWidth.
        l_2.a(0, composer, ModifierUtils.drawableImage(R0_2.j(x0_2.j(modifier, 0f, 24f, 0f, 0f, 13), CongratDimens.imageWidth, imageSize), image, true))
        val titleModifier = x0_2.j(R0_2.c(modifier, 1f), 24f, 40f, 24f, 0f, 8)
        // The title colour comes from the LocalColors composition local, the same source as the
        // button text further down.
        val titleColor = (composer.M(ColorLocals.LocalColors) as AppColors).textPrimary
        val titleAlign = w1.g_2(3)
        val titleBase = (composer.M(AppTypography.LocalTypography) as AppTypography.Styles).title
        val styleOption = w1.e_2.c
        // Copies the title style with a modified option set, then passes 20 and density to
        // withFontSize.
        val titleStyle = TextStyleUtils.withFontSize(TextStyle.a(titleBase, 0L, 0L, null, null, null, Wa.a_2.n(0), null, 0, 0, 0L, null, null, styleOption, 14679935), 20, density)
        c2_2.c(title, titleModifier, titleColor, 0L, 0L, titleAlign, 0L, 0, false, 0, 0, titleStyle, composer, 0x30, 0, 130040)
        val subtitleModifier = x0_2.j(R0_2.c(modifier, 1f), 24f, 4f, 24f, 0f, 8)
        // The subtitle colour comes from Palette rather than from LocalColors like the title and
        // the button text.
        val subtitleColor = Palette.textSecondary
        val subtitleAlign = w1.g_2(3)
        // Built inside-out: the copied subtitle style goes through withFontSize with 16, then
        // withLineHeight, then normalized, each using density.
        val subtitleStyle = TextStyleUtils.normalized(TextStyleUtils.withLineHeight(TextStyleUtils.withFontSize(TextStyle.a((composer.M(AppTypography.LocalTypography) as AppTypography.Styles).subtitle, 0L, 0L, androidx.compose.ui.text.font.l_2.k, null, null, Wa.a_2.n(0), null, 0, 0, 0L, null, null, styleOption, 14679931), 16, density), Wa.a_2.p(5), density, w1.f_2.a_2.d))
        c2_2.c(subtitle, subtitleModifier, subtitleColor, 0L, 0L, subtitleAlign, 0L, 0, false, 0, 0, subtitleStyle, composer, 0x1b0, 0, 130040)
        l_2.a(6, composer, C.g_2.b(R0_2.d(R0_2.c(x0_2.j(modifier, 0f, 40f, 0f, 0f, 13), 1f), 1f), Palette.divider, androidx.compose.ui.graphics.h_2.a))
        val buttonLabel = h1.f_2.b(2131886226, composer)
        // Takes the first locale of the current Configuration so the uppercase mapping follows the
        // user's language; under a Turkish locale, for example, i becomes İ rather than I.
        val locale = (composer.M(AndroidCompositionLocals_androidKt.a) as Configuration).getLocales().get(0)
        val buttonText = buttonLabel.uppercase(locale)
        val buttonPadding = x0_2.h(modifier, 0f, 25f, 1)
        var interactionSource = composer.D()
        // If the slot returned by D holds the a_2.a_3.a value, it is replaced by the result of
        // w_2.b before being cast to G.i_2.
        if (interactionSource == a_2.a_3.a)
            interactionSource = w_2.b(composer)

        // onContinue is the click handler here, with the highlight colour read from the theme's
        // colorControlHighlight attribute.
        val buttonModifier = C_2.b(buttonPadding, interactionSource as G.i_2, W0_2.a(3, ThemeAttrUtils.attrColor(android.R.attr.colorControlHighlight, 6, composer), false), false, null, j1.l_2(0), onContinue, 12)
        c2_2.c(buttonText, buttonModifier, (composer.M(ColorLocals.LocalColors) as AppColors).textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, TextStyleUtils.scaled((composer.M(AppTypography.LocalTypography) as AppTypography.Styles).button, density), composer, 0, 0, 131064)
        // Pairs with the column's J call, so the close button that follows is placed after the
        // column, at the box level.
        composer.w()
        // Close button in the top end corner of the box
        CloseButtons.closeButton(0, 12, composer, x0_2.j(q_2.a.a(modifier, C0.b_2.a_2.c), 0f, 12f, 12f, 0f, 9), onDismiss, false, false)
        // Pairs with the box's J call and ends the content emitted for this invocation.
        composer.w()
    }
}
