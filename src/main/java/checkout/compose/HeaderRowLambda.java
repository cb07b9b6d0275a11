/*
 * Builds one node whose measure policy comes from J0_2.a with CheckoutScreenKt.DefaultCallbacks.
 * Its children are an image from a fixed resource id, then the item's header in the theme's coins
 * style. Setup runs in a fixed order between composer.J and composer.w. PlaceholderRowLambda
 * repeats this sequence with another resource, text and style.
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

import com.velrato.feature_user_checkout.presentation.model.TextItem;

public final class HeaderRowLambda implements Function2 {
    public final long $color;
    public final TextItem item;
    public final CheckoutScreenLabels theme;

    public HeaderRowLambda(TextItem item, long color, CheckoutScreenLabels theme) {
        this.item = item;
        this.$color = color;
        this.theme = theme;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        int intValue = (Integer) changedObject;
        // A false result returns right after composer.O, so no node is started.
        if (!composer.t(intValue & 1, (intValue & 3) != 2)) {
            composer.O();
            return Unit.INSTANCE;
        }
        // Emits a row node holding an icon followed by the header text.
        A3.a_2 alignment = CheckoutScreenKt.DefaultCallbacks;
        L0_2 measurePolicy = J0_2.a(I.c_2.a, alignment, composer, 48);
        // Long.hashCode folds the value as (int)(v ^ (v >>> 32)), so 5 gives 5.
        int hashCode = Long.hashCode(composer.o());
        u0_2 compositionLocalMap = composer.q();
        androidx.compose.ui.d_2 materialize = ComposedModifierKt.c(composer, androidx.compose.ui.d_2.a_2.a);
        ComposeUiNode.O.getClass();
        Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.b;
        // When composer.l() is null, l0.j_2.b() runs and the null throw ends the call before any
        // node work.
        if (composer.l() == null) {
            l0.j_2.b();
            throw null;
        }
        composer.J();
        // composer.h() selects between handing the ComposeUiNode constructor to N and calling r.
        // The setters below run in both cases.
        if (composer.h()) {
            composer.N(constructor);
        } else {
            composer.r();
        }
        // Each value is paired with its ComposeUiNode.Companion setter, all before the children
        // are emitted.
        c1_2.c(composer, measurePolicy, ComposeUiNode.Companion.g);
        c1_2.c(composer, compositionLocalMap, ComposeUiNode.Companion.f);
        c1_2.c(composer, hashCode, ComposeUiNode.Companion.j);
        c1_2.b(composer, ComposeUiNode.Companion.k);
        c1_2.c(composer, materialize, ComposeUiNode.Companion.d);
        N5.n_2.b(N5.n_2.h(2131231677, null, composer, 0, 2), null, composer, 0, 2);
        String header = this.item.header;
        TextStyle coins = this.theme.coins;
        c2_2.c(header, null, this.$color, 0L, 0L, null, 0L, 0, false, 0, 0, coins, composer, 0, 0, 131066);
        // Pairs with composer.J above and comes after both children.
        composer.w();
        return Unit.INSTANCE;
    }
}
