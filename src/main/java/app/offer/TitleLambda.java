/*
 * Restart body for MobileDataComposables.PlanCard. It replays the title, subtitle, two boolean
 * flags, modifier and composable content with the flags captured at construction.
 */
package app.offer;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean visible;
    public final Modifier modifier;
    /**
     * Passed through unchanged as PlanCard's content argument.
     */
    public final ComposableLambdaImpl content;
    public final int changedFlags;

    public TitleLambda(String title, String subtitle, boolean z, boolean z2, Modifier modifier, ComposableLambdaImpl content, int i) {
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = z;
        this.visible = z2;
        this.modifier = modifier;
        this.content = content;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The lowest bit is set on the stored flags before updateChangedFlags, so a stored 0
        // becomes 1.
        int updateChangedFlags = ChangedFlags.updateChangedFlags(changedFlags | 1);
        // enabled and visible are both booleans, so the compiler would accept them swapped. Their
        // order must match PlanCard's parameters.
        MobileDataComposables.PlanCard(title, subtitle, enabled, visible, modifier, content, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
