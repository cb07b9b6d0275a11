/*
 * Caches line-height metrics for one combination of layout direction, resolved text style, density
 * and font family resolver, and turns a line count into height constraints. Factory.obtain first
 * reuses the caller's previous cache, then the single process-wide lastCached instance, and only
 * builds a new one when neither matches, storing it back into lastCached. computeOffset measures
 * one-line and two-line sample text once per instance, keeps the first line height and the
 * per-line increment, and derives a height for any line count from them.
 */
package app.foundation.text;

import androidx.compose.ui.unit.LayoutDirection;

import app.text.style.ParagraphFactory;
import app.text.style.TextStyle;
import app.text.style.TextStyles;
import app.units2.Constraints;
import app.units2.ConstraintsKt;
import app.units2.Density;
import app.units2.DensityImpl;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextLayoutCache {
    /**
     * One shared slot, overwritten by each newly built cache; it is the second match source when
     * the caller's own cache differs.
     */
    @Nullable
    public static TextLayoutCache lastCached;
    /**
     * Height of one line of sample text; NaN until computeOffset first measures.
     */
    public float firstLineHeight;
    /**
     * Height each added line contributes, the two-line height minus the one-line height; NaN until
     * measured.
     */
    public float lineHeightDelta;
    @NotNull
    public final DensityImpl densityInfo;
    @NotNull
    public final androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver;
    @NotNull
    public final TextStyle resolvedStyle;
    @NotNull
    public final LayoutDirection layoutDirection;
    /**
     * Holds the style as passed to the constructor, which obtain has already resolved; the match
     * checks compare against this field.
     */
    @NotNull
    public final TextStyle textStyle;

    public static final class Factory {
        @NotNull
        public static TextLayoutCache obtain(@Nullable TextLayoutCache lastLayoutCache, @NotNull LayoutDirection layoutDirection, @NotNull TextStyle textStyle, @NotNull Density density, @NotNull androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver) {
            // A match needs the same direction, a resolved style equal to the stored one, an equal
            // density value and the identical resolver object.
            if (lastLayoutCache != null && layoutDirection == lastLayoutCache.layoutDirection
                    && TextStyles.resolveDefaults(textStyle, layoutDirection).equals(lastLayoutCache.textStyle)
                    && density.getDensity() == lastLayoutCache.densityInfo.density
                    && fontFamilyResolver == lastLayoutCache.fontFamilyResolver) {
                return lastLayoutCache;
            }
            TextLayoutCache cachedInstance = TextLayoutCache.lastCached;
            if (cachedInstance != null && layoutDirection == cachedInstance.layoutDirection
                    && TextStyles.resolveDefaults(textStyle, layoutDirection).equals(cachedInstance.textStyle)
                    && density.getDensity() == cachedInstance.densityInfo.density
                    && fontFamilyResolver == cachedInstance.fontFamilyResolver) {
                return cachedInstance;
            }
            // Neither cache matched, so a new one is built with a fresh DensityImpl copying
            // density and font scale, and published as lastCached.
            TextStyle resolvedStyle2 = TextStyles.resolveDefaults(textStyle, layoutDirection);
            float intrinsicsColumnsRenamed = density.getDensity();
            float fontScale = density.getFontScale();
            DensityImpl densityInfo = new DensityImpl(intrinsicsColumnsRenamed, fontScale);
            TextLayoutCache newCache = new TextLayoutCache(layoutDirection, resolvedStyle2, densityInfo, fontFamilyResolver);
            TextLayoutCache.lastCached = newCache;
            return newCache;
        }
    }

    public TextLayoutCache(@NotNull LayoutDirection layoutDirection, @NotNull TextStyle textStyle, @NotNull DensityImpl densityInfo, @NotNull androidx.compose.ui.text.font.e_2.a_2 fontFamilyResolver) {
        this.layoutDirection = layoutDirection;
        this.textStyle = textStyle;
        this.densityInfo = densityInfo;
        this.fontFamilyResolver = fontFamilyResolver;
        // The stored style is resolved again for the given direction, and this result is what the
        // measurements use.
        this.resolvedStyle = TextStyles.resolveDefaults(textStyle, layoutDirection);
        this.lineHeightDelta = Float.NaN;
        this.firstLineHeight = Float.NaN;
    }

    public final long computeOffset(int lineCount, long baseConstraints) {
        float intrinsicsColumnsRenamed = this.firstLineHeight;
        float lineHeightDelta = this.lineHeightDelta;
        // NaN in either field means not measured yet; both are filled together, so one pair of
        // paragraphs is built per instance.
        if (Float.isNaN(intrinsicsColumnsRenamed) || Float.isNaN(lineHeightDelta)) {
            // measure one and two lines once and cache the heights
            intrinsicsColumnsRenamed = ParagraphFactory.create(TextConstants.singleLineText, this.resolvedStyle, ConstraintsKt.createDefault(0, 0, 0, 0, 15), this.densityInfo, this.fontFamilyResolver, null, 1, 96).getHeight();
            lineHeightDelta = ParagraphFactory.create(TextConstants.twoLineText, this.resolvedStyle, ConstraintsKt.createDefault(0, 0, 0, 0, 15), this.densityInfo, this.fontFamilyResolver, null, 2, 96).getHeight() - intrinsicsColumnsRenamed;
            this.firstLineHeight = intrinsicsColumnsRenamed;
            this.lineHeightDelta = lineHeightDelta;
        }
        int textHeight = 0;
        // A single line keeps the incoming min height without using the cached measurements.
        if (lineCount == 1) {
            textHeight = Constraints.getMinHeight(baseConstraints);
        } else {
            int textHeight_1 = Math.round((lineHeightDelta * (lineCount - 1)) + intrinsicsColumnsRenamed);
            textHeight = textHeight_1 >= 0 ? textHeight_1 : 0;
            int maxHeight = Constraints.getMaxHeight(baseConstraints);
            if (textHeight > maxHeight) {
                textHeight = maxHeight;
            }
        }
        // Both widths and the max height pass through unchanged; the computed height becomes the
        // min height.
        return ConstraintsKt.create(Constraints.getMinWidth(baseConstraints), Constraints.getMaxWidth(baseConstraints), textHeight, Constraints.getMaxHeight(baseConstraints));
    }
}
