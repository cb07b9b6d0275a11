/*
 * Captures the layout values and three composable slots for FloatingHintTextFieldKt.MeasuredSlots
 * and replays that call on invoke. The Dimensions object goes through as one argument. Header,
 * footer and body are passed as stored and are not invoked here.
 */
package checkout.compose;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.velrato.feature_user_checkout.presentation.ui.FloatingHintTextFieldKt;

public final class GridContentLambda implements Function2 {
    public final float scale;
    public final Dimensions dimensions;
    public final Function2 body;
    public final int columns;
    public final float elevation;
    public final ComposableLambdaImpl footer;
    public final ComposableLambdaImpl header;
    public final int rows;
    public final int spacing;
    /**
     * The low bit is set on each invoke before Le.g_2.b, so 2 becomes 3.
     */
    public final int changedFlags;

    /**
     * This parameter order, not the field declaration order, is the order MeasuredSlots receives
     * the values in.
     */
    public GridContentLambda(float scale, Dimensions dimensions, float elevation, int columns, int rows, int spacing, ComposableLambdaImpl header, ComposableLambdaImpl footer, Function2 body, int changedFlags) {
        this.scale = scale;
        this.dimensions = dimensions;
        this.elevation = elevation;
        this.columns = columns;
        this.rows = rows;
        this.spacing = spacing;
        this.header = header;
        this.footer = footer;
        this.body = body;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        androidx.compose.runtime.a_2 composer = (androidx.compose.runtime.a_2) composerObject;
        ((Integer) changedObject).getClass();
        // The incoming changed value was only unboxed above; only the stored flags reach
        // MeasuredSlots.
        int updateChangedFlags = Le.g_2.b(this.changedFlags | 1);
        FloatingHintTextFieldKt.MeasuredSlots(this.scale, this.dimensions, this.elevation, this.columns, this.rows, this.spacing, this.header, this.footer, this.body, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
