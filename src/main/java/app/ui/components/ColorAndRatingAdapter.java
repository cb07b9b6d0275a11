/*
 * Implements three unrelated, stateless callbacks: an int offset, a sign-preserving curve on
 * doubles, and a Bundle-to-Rating factory.
 */
package app.ui.components;

import android.os.Bundle;

import color.ColorTransfer;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.HeartRating;
import com.google.android.exoplayer2.PercentageRating;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.StarRating;
import com.google.android.exoplayer2.ThumbRating;

import strings.ErrorMessages;

public final class ColorAndRatingAdapter implements C0.b_2.c_2, ColorTransfer, Bundleable.Creator {
    @Override // C0.b_2.c_2
    public int a(int start, int end) {
        // Gives half the span, not the midpoint: a(4, 10) gives 3, and integer division truncates,
        // so a(0, 5) gives 2.
        return (end - start) / 2;
    }

    @Override // color.ColorTransfer
    public double srgbToLinear(double d) {
        double abs = d < 0.0d ? -d : d;
        // The curve is applied to the magnitude and the sign is restored; below 0.04045 it is
        // linear, with 0.02 giving about 0.00155.
        return Math.copySign(abs >= 0.04045d ? Math.pow(0.9478672985781991d * abs + 0.05213270142180095d, 2.4d) : abs * 0.07739938080495357d, d);
    }

    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // With -1 as the default, a bundle lacking the type key reaches the exception; types 0 to
        // 3 delegate to the heart, percentage, star and thumb creators.
        int ratingType = bundle.getInt(Rating.a, -1);
        if (ratingType == 0) {
            return HeartRating.g.fromBundle(bundle);
        }
        if (ratingType == 1) {
            return PercentageRating.e.fromBundle(bundle);
        }
        if (ratingType == 2) {
            return StarRating.g.fromBundle(bundle);
        }
        if (ratingType == 3) {
            return ThumbRating.g.fromBundle(bundle);
        }
        throw new IllegalArgumentException(ErrorMessages.concat(ratingType, "Unknown RatingType: "));
    }
}
