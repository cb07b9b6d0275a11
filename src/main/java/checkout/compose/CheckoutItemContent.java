/*
 * Writes the plan's title, and its subtitle when one exists, inside a node made from
 * ComposeUiNode's factory. The steps run in a fixed order. First the values from I.x_2.a,
 * composer.o(), composer.q() and ComposedModifierKt.c are gathered, and composer.J() is called.
 * Next, N(factory) or r() is chosen by composer.h(). Then each value goes to c1_2 with a
 * ComposeUiNode.Companion member, the texts follow, and composer.w() comes last.
 */
package checkout.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import app.esim.theme.EsimColorDefaults;
import app.esim.theme.EsimColors;

import com.velrato.feature_user_checkout.presentation.UserCheckoutUiState;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l0.c1_2;
import l0.u0_2;

import androidx.compose.ui.text.TextStyle;

public final class CheckoutItemContent implements Function2 {
    public final UserCheckoutUiState.Plan item;
    public final CheckoutScreenLabels callbacks;
    public final long color;

    /**
     * color is the first parameter, unlike the field order, so callers must pass it first.
     */
    public CheckoutItemContent(long color, UserCheckoutUiState.Plan item, CheckoutScreenLabels callbacks) {
        this.item = item;
        this.callbacks = callbacks;
        this.color = color;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int changedFlags = (Integer) arg1;
        if (composer.t(changedFlags & 1, (changedFlags & 3) != 2)) {
            I.z_2 policy = I.x_2.a(I.c_2.c, C0.b_2.a_2.m, composer, 0);
            int compositionHash = Long.hashCode(composer.o());
            u0_2 context = composer.q();
            Modifier inlineModifier = ComposedModifierKt.c(composer, Modifier.a_2.a);
            ComposeUiNode.O.getClass();
            Function0<ComposeUiNode> factory = ComposeUiNode.Companion.b;
            // When l() returns null, l0.j_2.b() runs and throw null then raises a
            // NullPointerException, so nothing below is reached.
            if (composer.l() == null) {
                l0.j_2.b();
                throw null;
            }
            composer.J();
            if (composer.h()) {
                composer.N(factory);
            } else {
                composer.r();
            }
            c1_2.c(composer, policy, ComposeUiNode.Companion.g);
            c1_2.c(composer, context, ComposeUiNode.Companion.f);
            c1_2.c(composer, compositionHash, ComposeUiNode.Companion.j);
            c1_2.b(composer, ComposeUiNode.Companion.k);
            c1_2.c(composer, inlineModifier, ComposeUiNode.Companion.d);
            UserCheckoutUiState.Plan plan = this.item;
            String planName = plan.title;
            CheckoutScreenLabels planInfo = this.callbacks;
            TextStyle style = planInfo.planName;
            // The title uses the captured color and the planName style from the labels object.
            c2_2.c(planName, null, this.color, 0L, 0L, null, 0L, 1, false, 1, 0, style, composer, 0, 28032, 102394);
            String planAd = plan.subtitle;
            // Each branch calls Y with its own constant and then S, so either path makes exactly
            // one Y call and one matching S call.
            if (planAd == null) {
                composer.Y(-2091451172);
                composer.S();
            } else {
                composer.Y(-2091451171);
                // The subtitle color is textSecondary from the EsimColors read through composer.M,
                // not the captured color.
                long cp = ((EsimColors) composer.M(EsimColorDefaults.localColors)).textSecondary;
                TextStyle planInfoStyle = planInfo.planInfo;
                c2_2.c(planAd, null, cp, 0L, 0L, null, 0L, 1, false, 1, 0, planInfoStyle, composer, 0, 28032, 102394);
                composer.S();
            }
            composer.w();
        } else {
            composer.O();
        }
        return Unit.INSTANCE;
    }
}
