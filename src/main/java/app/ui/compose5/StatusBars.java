/*
 * Works out the status bar height in dp during composition. It reads the context's resources, the
 * density and the current status bar top inset. The pixel value is cached in the composer's
 * remembered slot and is recomputed only on the first run or when the resources or the inset
 * change.
 */
package app.ui.compose5;

import androidx.core.view.WindowInsetsCompat;
import androidx.compose.ui.unit.Density;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;

import java.util.WeakHashMap;

import org.jetbrains.annotations.Nullable;

public final class StatusBars {
    @SuppressLint({"DiscouragedApi", "InternalInsetResource"})
    public static final float statusBarHeightDp(@Nullable Composer composer) {
        Resources resources = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources();
        Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
        WeakHashMap<View, WindowInsetsCompat> viewMap = WindowInsetsCompat.viewMap;
        int safeTopPx = WindowInsetsCompat.Companion.current(composer).statusBars.getInsets().top;
        // Non-short-circuit | makes both changed calls run. Each call records its value in the
        // composer's slot table, so skipping one would shift later slots.
        boolean invalid = composer.changed(resources) | composer.changed(safeTopPx);
        Object remembered = composer.rememberedValue();
        if (invalid || remembered == Composer.Companion.getEmpty()) {
            // Prefer the system dimension; fall back to the status bar inset.
            int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
            // getIdentifier returns 0 when the dimension is not found, and the inset is used
            // instead. For example, id 0 with an inset of 63 px stores 63.
            remembered = Integer.valueOf(resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : safeTopPx);
            composer.updateRememberedValue(remembered);
        }
        // The cached pixel count is converted with the current density. For example, 63 px at
        // density 2.625 gives 24 dp.
        return density.toDp(((Number) remembered).intValue());
    }
}
