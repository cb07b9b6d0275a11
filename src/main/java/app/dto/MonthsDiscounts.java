/*
 * Holds a single static map from two discount keys to their month counts, 3 and 12.
 */
package app.dto;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class MonthsDiscounts {

    @NotNull
    public static final Object discounts = MapsKt.mapOf(new Pair[]{new Pair<>("months_discount_3", 3), new Pair<>("months_discount_12", 12)});
}
