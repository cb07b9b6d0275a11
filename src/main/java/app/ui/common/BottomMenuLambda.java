/*
 * Composable callback that renders BottomMenuContentKt.BottomMenuItem from a captured int, two
 * strings and a Function0.
 */
package app.ui.common;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;

import com.velrato.core.ui.widgets.BottomMenuContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BottomMenuLambda implements Function2 {
    public final int $i;
    public final String $s;
    public final String $title;
    /**
     * Forwarded as-is to BottomMenuItem; invoke never calls it.
     */
    public final Function0 $titleText;

    public BottomMenuLambda(int i, String str, String str2, Function0 function0, int changed) {
        this.$i = i;
        this.$s = str;
        this.$title = str2;
        this.$titleText = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The second argument must be a non-null Integer, yet its value is dropped. The flags are
        // fixed at updateChangedFlags(1) on every call.
        int changed = ChangedFlags.updateChangedFlags(1);
        BottomMenuContentKt.BottomMenuItem(this.$i, this.$s, this.$title, this.$titleText, composer, changed);
        return Unit.INSTANCE;
    }
}
