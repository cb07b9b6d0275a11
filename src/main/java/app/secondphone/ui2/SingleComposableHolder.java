/*
 * Creates one ComposableLambdaImpl at class initialisation, wrapping PreviewContent variant 1 with
 * a fixed key and false as the second argument, and shares it through a static field.
 */
package app.secondphone.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import org.jetbrains.annotations.NotNull;

import previews.PreviewContent;

public final class SingleComposableHolder {

    @NotNull
    public static final ComposableLambdaImpl lambdaPreview;

    static {
        PreviewContent previewContent = new PreviewContent(1);
        lambdaPreview = new ComposableLambdaImpl(-565942292, false, previewContent);
    }
}
