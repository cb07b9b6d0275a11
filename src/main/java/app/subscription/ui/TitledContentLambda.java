/*
 * Re-invokes FeatureRow for recomposition with the captured index, title, subtitle, elevation,
 * TextRow and modifier, deriving the changed argument from the captured mask.
 */
package app.subscription.ui;

import androidx.compose.runtime.Composer;

import app.runtime.ChangedFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

final public class TitledContentLambda implements Function2 {

    final public int index;

    final public String title;

    final public String subtitle;

    /**
     * Passed to FeatureRow unchanged, with no scaling by density here.
     */
    final public float elevation;

    final public TextRow callbacks;

    final public androidx.compose.ui.Modifier modifier;

    final public int changed;

    public TitledContentLambda(int index, String title, String subtitle, float elevation, TextRow callbacks, androidx.compose.ui.Modifier modifier, int i) {
        this.index = index;
        this.title = title;
        this.subtitle = subtitle;
        this.elevation = elevation;
        this.callbacks = callbacks;
        this.modifier = modifier;
        this.changed = i;
    }

    @Override
    final public Object invoke(Object p0, Object p1) {
        Object p1Integer = p1;
        Composer composer = (Composer) p0;
        ((Integer) p1Integer).intValue();
        // Sets the lowest bit of the captured mask; the result is the last argument, after the
        // modifier.
        int updatedChanged = ChangedFlags.updateChangedFlags(this.changed | 1);
        SubscriptionScreenKt.FeatureRow(this.index, this.title, this.subtitle, this.elevation, this.callbacks, this.modifier, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
