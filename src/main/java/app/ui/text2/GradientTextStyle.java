/*
 * Text span that paints characters with a shader brush at a fixed alpha. The shader is held in a
 * state object created from an OnboardingActionLambda bound to this span, next to a mutable state
 * that starts at an unspecified packed value. On each draw pass the alpha is applied to the paint
 * first and then the current shader is set.
 */
package app.ui.text2;

import I0.PackedOffsetState;

import J0.ShaderBrush;

import M6.OnboardingActionLambda;

import android.graphics.Shader;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

import androidx.compose.runtime.n_2;

import l0.DerivedState;
import androidx.compose.runtime.MutableState;

import org.jetbrains.annotations.NotNull;

import t1.TextPaintUtils;

public final class GradientTextStyle extends CharacterStyle implements UpdateAppearance {

    @NotNull
    public final ShaderBrush brush;
    public final float alpha;

    @NotNull
    public final MutableState color$delegate;

    @NotNull
    public final DerivedState shader$delegate;

    public GradientTextStyle(@NotNull ShaderBrush brush, float alpha) {
        MutableState mutableStateOf$default;
        this.brush = brush;
        this.alpha = alpha;
        // packed pair of NaN floats (unspecified)
        mutableStateOf$default = n_2.f(new PackedOffsetState(9205357640488583168L));
        this.color$delegate = mutableStateOf$default;
        this.shader$delegate = n_2.c(new OnboardingActionLambda(this, 3));
    }

    @Override
    public final void updateDrawState(@NotNull TextPaint textPaint) {
        // Alpha goes on before the shader is set, and the shader state is read on every call, so
        // each draw picks up its current value.
        TextPaintUtils.applyAlpha(textPaint, this.alpha);
        textPaint.setShader((Shader) this.shader$delegate.getValue());
    }
}
