/*
 * Draws an animated wave in Jetpack Compose. Tables built at class load hold two WaveCurve values,
 * each made from four packed (x, y) float pairs, and seven color stops placed between 0 and 1. The
 * composable remembers one Animatable that starts at 0. It runs an effect and draws through a
 * remembered DispatchFunction1, and both are given that same Animatable. mixColors and hashNoise
 * are standalone float and integer helpers.
 */
package com.velrato.core.ui.compose.animation;

import animatables.AnimatableFactory;

import app.lambdas2.DispatchFunction1;
import waves.RecomposeLambda;
import waves.WaveCurve;

import draw.DrawModifiers;
import app.ui.draw.ModifierPadding;

import layout.EmptyBox;

import graphics.ColorUtils;
import graphics.ColorValue;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.h_2;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.s_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.EffectHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EsimWaveAnimation {
    @NotNull
    public static final WaveCurve waveColorStart;
    @NotNull
    public static final WaveCurve waveColorEnd;
    @NotNull
    public static final List<Pair<Float, ColorValue>> colorStops;

    static {
        // Each argument packs two floats into one long: the first in the high 32 bits, the second in the low 32 bits.
        waveColorStart = new WaveCurve((long) Float.floatToRawIntBits(0.107f) << 32 | Float.floatToRawIntBits(0.0678f) & 4294967295L, (long) Float.floatToRawIntBits(0.5398f) << 32 | Float.floatToRawIntBits(-0.0139f) & 4294967295L, (long) Float.floatToRawIntBits(1.3151f) << 32 | Float.floatToRawIntBits(0.5589f) & 4294967295L, (long) Float.floatToRawIntBits(0.6605f) << 32 | Float.floatToRawIntBits(0.8814f) & 4294967295L);
        waveColorEnd = new WaveCurve((long) Float.floatToRawIntBits(0.3395f) << 32 | Float.floatToRawIntBits(0.2421f) & 4294967295L, (long) Float.floatToRawIntBits(0.8814f) << 32 | Float.floatToRawIntBits(0.257f) & 4294967295L, (long) Float.floatToRawIntBits(0.6567f) << 32 | Float.floatToRawIntBits(0.7455f) & 4294967295L, (long) Float.floatToRawIntBits(0.3698f) << 32 | Float.floatToRawIntBits(0.862f) & 4294967295L);
        // Stop positions rise from 0.0 to 1.0, and each color is built by ColorUtils.fromArgb from
        // a long constant.
        colorStops = s_2.k(new Pair[]{new Pair(Float.valueOf(0.0f), new ColorValue(ColorUtils.fromArgb(4279274751L))), new Pair(Float.valueOf(0.34f), new ColorValue(ColorUtils.fromArgb(4280190719L))), new Pair(Float.valueOf(0.46f), new ColorValue(ColorUtils.fromArgb(4288099583L))), new Pair(Float.valueOf(0.58f), new ColorValue(ColorUtils.fromArgb(4288107519L))), new Pair(Float.valueOf(0.7f), new ColorValue(ColorUtils.fromArgb(4286686975L))), new Pair(Float.valueOf(0.84f), new ColorValue(ColorUtils.fromArgb(4286363903L))), new Pair(Float.valueOf(1.0f), new ColorValue(ColorUtils.fromArgb(4288493823L)))});
    }

    public static final void EsimWaveAnimation(final int i, @Nullable Composer composer, @Nullable final Modifier modifier) {
        Composer restartGroup = composer.startRestartGroup(-1200201815);
        // (i & 3) != 2 is false only when the low two bits of i equal 2. For example, i = 2 gives
        // false, while i = 0 or i = 3 gives true. Together with i & 1, this decides whether the
        // body runs or the group is skipped.
        if (restartGroup.t(i & 1, (i & 3) != 2)) {
            Object remembered = restartGroup.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The Animatable is created only on the first composition, while the slot still holds
            // Composer's empty marker. Later recompositions reuse the stored instance and keep its
            // value.
            if (remembered == empty) {
                remembered = AnimatableFactory.create(0.0f);
                restartGroup.updateRememberedValue(remembered);
            }
            final Animatable animatable = (Animatable) remembered;
            Unit unit = Unit.INSTANCE;
            boolean animatableChanged = restartGroup.F(animatable);
            Object effect = restartGroup.rememberedValue();
            // A new effect lambda is stored when animatableChanged is true or on the first
            // composition; otherwise the stored lambda is reused.
            if (animatableChanged || effect == empty) {
                effect = new EsimWaveAnimationKt$EsimWaveAnimation$1$1(animatable, null);
                restartGroup.updateRememberedValue(effect);
            }
            EffectHandler.run(restartGroup, unit, (Function2) effect);
            Modifier padded = ModifierPadding.apply(modifier);
            boolean animatableChangedAgain = restartGroup.F(animatable);
            Object onDraw = restartGroup.rememberedValue();
            // The draw callback follows the same caching rule. It is built around the same
            // Animatable as the effect.
            if (animatableChangedAgain || onDraw == empty) {
                onDraw = new DispatchFunction1(animatable, 0);
                restartGroup.updateRememberedValue(onDraw);
            }
            EmptyBox.render(restartGroup, DrawModifiers.drawWith(padded, (Function1) onDraw));
        } else {
            // When the body is skipped, the composer moves past this group, so the content it
            // emitted before stays as it was.
            restartGroup.skipToGroupEnd();
        }
        h_2 scope = restartGroup.m();
        if (scope != null) {
            // When the scope is non-null, it is given a RecomposeLambda built from the same i and
            // modifier.
            scope.d = new RecomposeLambda(i, 0, modifier);
        }
    }

    // Multiplies two packed (x, y) values component-wise; only x is also scaled by the fraction.
    public static final long mixColors(float fraction, long first, long second) {
        // Example: fraction 0.5, first (2, 3), second (4, 5). Then x = 2 × (4 × 0.5) = 4 and y = 3
        // × 5 = 15, repacked with x in the high bits and y in the low bits.
        float scaledX = Float.intBitsToFloat((int) (second >> 32)) * fraction;
        float x = Float.intBitsToFloat((int) (first >> 32)) * scaledX;
        float secondY = Float.intBitsToFloat((int) (second & 4294967295L));
        float y = Float.intBitsToFloat((int) (first & 4294967295L)) * secondY;
        long xBits = Float.floatToRawIntBits(x);
        return Float.floatToRawIntBits(y) & 4294967295L | xBits << 32;
    }

    // Deterministic integer hash of (x, y) mapped to the range [-1, 1].
    public static final float hashNoise(int x, int y) {
        // int multiplication wraps on overflow here, and the result stays deterministic for the
        // same inputs.
        int hash = (x * 374761393) + (y * 668265263);
        int mixed = ((hash >> 13) ^ hash) * 1274126177;
        // Keeping the low 16 bits gives 0 to 65535. Dividing by 65535 maps that to [0, 1], and
        // times 2 minus 1 maps it to [-1, 1]. For example, 0 gives -1 and 65535 gives 1.
        return (((mixed ^ (mixed >> 16)) & 65535) / 65535.0f) * 2.0f - 1.0f;
    }
}
