/*
 * One Function2 class serving two composable callbacks, picked by $r8$classId; the captured object
 * is cast to the type that branch expects, and the integer argument only gets a null check.
 */
package app.ui.placeholder;

import app.runtime.ChangedFlags;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import host.ContentHost;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaWrapper implements Function2 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$1;

    public /* synthetic */ ComposableLambdaWrapper(int ignored, int classId, Object captured) {
        this.$r8$classId = classId;
        this.f$1 = captured;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // classId 0 calls content on the captured StatusPlaceholder with updateChangedFlags(1);
        // any other value passes updateChangedFlags(55) and the captured ComposableLambdaImpl to
        // ContentHost.wrap. The constructor's first int is dropped.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                ((StatusPlaceholder) this.f$1).content(ChangedFlags.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) first;
                ((Integer) second).getClass();
                ContentHost.wrap(ChangedFlags.updateChangedFlags(55), composer2, (ComposableLambdaImpl) this.f$1);
                return Unit.INSTANCE;
        }
    }
}
