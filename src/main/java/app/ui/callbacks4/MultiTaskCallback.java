/*
 * Wraps one of four parameterless actions in a single Function0, with the constructor's kind
 * choosing the action and source holding the object that action needs. Kinds 0 to 2 return a
 * value: a bitmap, TRUE, or a screen-state item. Every other kind falls to the default branch,
 * which sends a duration-label click to a plan-details view model.
 */
package app.ui.callbacks4;

import android.graphics.Bitmap;

import app.media.BitmapSupplier;

import app.screenstate.ScreenStateHolder;
import app.screenstate.ScreenStateResult;
import app.screenstate.ScreenStateEmpty;
import app.screenstate.ButtonBorder;
import app.screenstate.items.ScreenStateItem;

import render.LocalValueReader;

import com.velrato.feature.mobile_data.api.ui.plan_details.PlanDetailsFragment;

import com.velrato.feature.mobile_data.internal.ui.plan_details.PlanDetailsAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiTaskCallback implements Function0 {
    public final int kind;
    public final Object source;

    public MultiTaskCallback(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // source is cast only here, so a source of the wrong type for its kind throws
        // ClassCastException at call time, not in the constructor.
        switch (this.kind) {
            case 0:
                return (Bitmap) ((BitmapSupplier) this.source).get();
            // Runs the wrapped Function0, discards its result and always reports Boolean.TRUE.
            case 1:
                ((Function0) this.source).invoke();
                return Boolean.TRUE;
            case 2:
                // A null result and a result with a null item both fall back to
                // ScreenStateEmpty.defaultItem.
                ScreenStateResult screenStateResult = (ScreenStateResult) LocalValueReader.read((ScreenStateHolder) this.source, ButtonBorder.instance);
                ScreenStateItem screenStateItem = screenStateResult == null ? null : screenStateResult.item;
                return screenStateItem == null ? ScreenStateEmpty.defaultItem : screenStateItem;
            default:
                ((PlanDetailsFragment) this.source).getViewModel().handleAction(PlanDetailsAction.OnDurationLabelClick.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
