/*
 * Holds one shared composable lambda, created when the class loads, whose body is
 * PriceComparisonLambda in mode 0.
 */
package app.ui.placeholder;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class PriceComparisonComposables {
    @NotNull
    public static final ComposableLambdaImpl priceComparisonContent = new ComposableLambdaImpl(911296594, false, new PriceComparisonLambda(0));
}
