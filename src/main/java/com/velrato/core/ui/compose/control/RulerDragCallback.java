/*
 * Handles each drag delta for a ruler control. If the offset Animatable is running, it launches a
 * block built from it on the task scope. It then moves the shared offset state by the negative
 * delta, clamped to [0, maxValue]. It also fires haptic feedback when the rounded step index
 * changes. lastStep is a one-element array shared with the caller, so the last step carries over
 * between calls.
 */
package com.velrato.core.ui.compose.control;

import android.view.View;

import androidx.compose.animation.core.Animatable;

import math.FloatMath;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import runtime.FloatStateValue;

import tasks.TaskLaunchers;
import tasks.TaskScope;

public final class RulerDragCallback implements Function1 {
    public final Animatable offsetAnimatable;
    public final TaskScope scope;
    public final float maxValue;
    public final FloatStateValue offsetState;
    public final float stepSize;
    public final int[] lastStep;
    public final View view;

    public RulerDragCallback(Animatable animatable, TaskScope taskScope, float maxValue, FloatStateValue offsetState, float stepSize, int[] lastStep, View view) {
        this.offsetAnimatable = animatable;
        this.scope = taskScope;
        this.maxValue = maxValue;
        this.offsetState = offsetState;
        this.stepSize = stepSize;
        this.lastStep = lastStep;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = ((Float) obj).floatValue();
        Animatable animatable = this.offsetAnimatable;
        if (animatable.isRunning()) {
            RulerKt$Ruler$draggableState$1$1$1 block = new RulerKt$Ruler$draggableState$1$1$1(animatable, null);
            TaskLaunchers.start(this.scope, null, null, block, 3);
        }
        float f = this.maxValue;
        FloatStateValue state = this.offsetState;
        // Subtracting means a positive delta lowers the offset. For example, offset 10 with delta
        // 4 and max 100 gives 6, and delta -200 gives 100.
        state.setValue(RangesKt.coerceIn(state.getValue() - floatValue, 0.0f, f));
        int step = FloatMath.round(state.getValue() / this.stepSize);
        int[] iArr = this.lastStep;
        // Feedback fires only when the step changes, so small drags within one step give none.
        if (step != iArr[0]) {
            iArr[0] = step;
            this.view.performHapticFeedback(1, 2);
        }
        return Unit.INSTANCE;
    }
}
