/*
 * Supplies an empty ListMeasureResult built once when the class loads, and a composable helper
 * that remembers a saveable LazyListState. The helper keeps a StateSupplier(0) in the composer,
 * which creates LazyListState(0, 0), and passes it with LazyListState.y to SaveableState.remember.
 */
package app.compose.lazy;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

import app.channel.HostCallbacks;
import app.units2.ConstraintsKt;

import density.DensityDefaults;

import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.K_2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;

import layout.AlignmentLine;
import layout.LayoutMeasureResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import saveable.SaveableState;

public final class LazyStateDefaults {

    @NotNull
    public static final ListMeasureResult EMPTY_INFO;

    static {
        // A measure result reporting width and height 0 and placing nothing, used as the layout
        // part of EMPTY_INFO.
        LayoutMeasureResult layoutMeasureResult = new LayoutMeasureResult() {
            public final Map<AlignmentLine, Integer> alignmentLines = K_2.d();

            @Override
            public int getHeight() {
                return 0;
            }

            @Override
            public int getWidth() {
                return 0;
            }

            @Override
            @NotNull
            public Map<AlignmentLine, Integer> getAlignmentLines() {
                return this.alignmentLines;
            }

            @Override
            public void place() {
            }
        };
        // Every number and flag argument is 0 or false, the item list is empty and the orientation
        // is Vertical.
        EMPTY_INFO = new ListMeasureResult(null, 0, false, 0.0f, layoutMeasureResult, 0.0f, false, kotlinx.coroutines.e_2.a(EmptyCoroutineContext.a), DensityDefaults.defaultDensity(), ConstraintsKt.createWithDefaults(0, 0, 0, 0, 15), EmptyList.a, 0, 0, 0, false, Orientation.Vertical, 0, 0);
    }

    @NotNull
    public static final LazyListState rememberLazyListState(@Nullable Composer composer) {
        Object[] inputs = new Object[0];
        HostCallbacks hostCallbacks = LazyListState.y;
        // A new StateSupplier is remembered when either changed call reports true or nothing was
        // remembered yet, so the first composition stores one.
        boolean changed = composer.changed(0) | composer.changed(0);
        Object remembered = composer.rememberedValue();
        if (changed || remembered == Composer.Companion.getEmpty()) {
            remembered = new StateSupplier(0);
            composer.updateRememberedValue(remembered);
        }
        return (LazyListState) SaveableState.remember(inputs, hostCallbacks, (Function0) remembered, composer, 0);
    }
}
