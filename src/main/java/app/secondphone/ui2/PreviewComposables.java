/*
 * Creates four ComposableLambdaImpl instances once, during class initialisation, each with its own
 * fixed key, false as the second argument and a distinct content object. What each field shows
 * depends only on the object it wraps.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

public final class PreviewComposables {

    @NotNull
    public static final ComposableLambdaImpl previewDefault;

    @NotNull
    public static final ComposableLambdaImpl previewDialog;

    @NotNull
    public static final ComposableLambdaImpl previewEmpty;

    @NotNull
    public static final ComposableLambdaImpl previewLoading;

    static {
        EsimLoaderItem esimLoaderItem = new EsimLoaderItem();
        previewDefault = new ComposableLambdaImpl(409191800, false, esimLoaderItem);
        previewDialog = new ComposableLambdaImpl(1057160861, false, new SpacerItem());
        previewEmpty = new ComposableLambdaImpl(-1365062222, false, new SwitchLambda(0));
        previewLoading = new ComposableLambdaImpl(-1632112013, false, new MoreLabel(0));
    }
}
