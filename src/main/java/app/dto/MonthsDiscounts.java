package app.dto;

import kotlin.Pair;
import kotlin.collections.K_2;

import org.jetbrains.annotations.NotNull;

public final class MonthsDiscounts {

    /**
     * Each key pairs with the month count its suffix names, 3 and 12.
     */
    @NotNull
    public static final Object discounts = K_2.h(new Pair[]{new Pair<>("months_discount_3", 3), new Pair<>("months_discount_12", 12)});
}
