package app.theme;

import lambdas.DefaultShapeLambda;

import androidx.compose.runtime.CompositionLocal;

import org.jetbrains.annotations.NotNull;

public final class LocalSwitchShape {
    /**
     * Switch shape looked up through composition, with its default supplied by DefaultShapeLambda.
     */
    @NotNull
    public static final CompositionLocal LocalSwitchShape = new CompositionLocal<>(new DefaultShapeLambda(1));
}
