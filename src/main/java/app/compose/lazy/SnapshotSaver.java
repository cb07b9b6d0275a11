/*
 * Function2 with two behaviors chosen by kind: the no-argument constructor gives kind 0, which
 * passes a LazyListState's h() and i() to s_2.k and returns the result, and the int constructor
 * gives kind 1, which draws EsimQrTitle.
 */
package app.compose.lazy;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import app.ui.layout3.EsimQrScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SnapshotSaver implements Function2 {
    public final int kind;

    /**
     * The argument is ignored; any value yields kind 1.
     */
    public SnapshotSaver(int unused) {
        this.kind = 1;
    }

    public SnapshotSaver() {
        this.kind = 0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                // Kind 0 ignores first and needs second to be a LazyListState.
                LazyListState lazyListState = (LazyListState) second;
                return kotlin.collections.s_2.k(Integer.valueOf(lazyListState.h()), Integer.valueOf(lazyListState.i()));
            default:
                Composer composer = (Composer) first;
                ((Integer) second).getClass();
                EsimQrScreen.EsimQrTitle(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
        }
    }
}
