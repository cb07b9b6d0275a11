/*
 * Acts as one of two composable functions chosen by kind: 0 returns a fresh ScopeValue(0), and any
 * other kind draws the settings content.
 */
package app.esim.ui2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import layout.ScopeValue;

import app.settings.SettingsScreenKt;

public final class ScopedContentLambda implements Function2 {
    public final int kind;

    public ScopedContentLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                composer.startReplaceGroup(1966577578);
                ScopeValue scope = new ScopeValue(0);
                composer.endReplaceGroup();
                return scope;
            default:
                Composer contentComposer = (Composer) p1;
                int it = ((Integer) p2).intValue();
                // When the low two bits of it equal 2 the composer may skip, and then
                // SettingsContent is not called at all.
                if (!contentComposer.shouldExecute((it & 3) != 2, it & 1)) {
                    contentComposer.skipToGroupEnd();
                } else {
                    SettingsScreenKt.SettingsContent(0, 1, contentComposer, null);
                }
                return Unit.INSTANCE;
        }
    }
}
