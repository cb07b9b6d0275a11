/*
 * Builds one node from J0_2.a and CheckoutScreenKt.DefaultCallbacks, holding an image from a fixed
 * resource id and then the stored string in the theme's summaryValue style. It follows the same
 * ordered setup as HeaderRowLambda, between composer.J and composer.w, but takes a plain String
 * instead of a TextItem.
 */
package checkout.compose;

import I.J0_2;
import I.L0_2;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;

import h0.c2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import l0.c1_2;
import l0.u0_2;

import androidx.compose.ui.text.TextStyle;

public final class PlaceholderRowLambda implements Function2 {
    public final long $color;
    public final String item;
    public final CheckoutScreenLabels theme;

    public PlaceholderRowLambda(String item, long color, CheckoutScreenLabels theme) {
        this.item = item;
        this.$color = color;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        // When composer.t returns false, only composer.O runs and nothing is emitted.
        if (!composer.t(intValue & 1, (intValue & 3) != 2)) {
            composer.O();
            return Unit.INSTANCE;
        }
        // Emits a row node holding an icon followed by the text.
        A3.a_2 alignment = CheckoutScreenKt.DefaultCallbacks;
        L0_2 measurePolicy = J0_2.a(I.c_2.a, alignment, composer, 48);
        // For example, a value of 0x100000001L folds to 1 ^ 1 = 0 under Long.hashCode.
        int hashCode = Long.hashCode(composer.o());
        u0_2 compositionLocalMap = composer.q();
        androidx.compose.ui.d_2 materialize = ComposedModifierKt.c(composer, androidx.compose.ui.d_2.a_2.a);
        ComposeUiNode.O.getClass();
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
        // A null from composer.l() leads to l0.j_2.b() and a thrown NullPointerException, so node
        // creation never starts without it.
        if (composer.l() == null) {
            l0.j_2.b();
            throw null;
        }
        composer.J();
        // composer.h() chooses between N with the constructor and r.
        if (composer.h()) {
            composer.N(constructor);
        } else {
            composer.r();
        }
        // Measure policy, locals map, hash and materialized modifier go to their setters in this
        // order before any child.
        c1_2.c(composer, measurePolicy, ComposeUiNode.Companion.g);
        c1_2.c(composer, compositionLocalMap, ComposeUiNode.Companion.f);
        c1_2.c(composer, hashCode, ComposeUiNode.Companion.j);
        c1_2.b(composer, ComposeUiNode.Companion.k);
        c1_2.c(composer, materialize, ComposeUiNode.Companion.d);
        // The image call precedes the text call, so the image is the first child.
        N5.n_2.b(N5.n_2.h(2131231673, null, composer, 0, 2), null, composer, 0, 2);
        TextStyle summaryValue = this.theme.summaryValue;
        c2_2.c(this.item, null, this.$color, 0L, 0L, null, 0L, 0, false, 0, 0, summaryValue, composer, 0, 0, 131066);
        // Closes the node opened by composer.J after both children.
        composer.w();
        return Unit.INSTANCE;
    }
}
