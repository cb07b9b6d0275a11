/*
 * Holds one shared ComposableLambdaImpl, keyed 125859312 with tracking off, whose body is a
 * SectionItemRenderer built with 2.
 */
package app.countryselect;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

import app.secondphone.ui2.SectionItemRenderer;

public final class ComposableLambdas {

    @NotNull
    public static final ComposableLambdaImpl composableLambda = new ComposableLambdaImpl(125859312, false, new SectionItemRenderer(2));
}
