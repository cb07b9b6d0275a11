/*
 * WebChromeClient that turns a WebView file-chooser request into an Intent and hands it to the
 * launcher function. It keeps the WebView's result callback in JsBridge.filePathCallback,
 * replacing any earlier one.
 */
package app.support.ui;

import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import kotlin.jvm.functions.Function1;

import timber.log.Timber;

public final class FileChooserChromeClient extends WebChromeClient {
    public final Function1 launcher;
    public final JsBridge holder;

    public FileChooserChromeClient(JsBridge holder, Function1 launcher) {
        this.holder = holder;
        this.launcher = launcher;
    }

    @Override // android.webkit.WebChromeClient
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        JsBridge jsBridge = this.holder;
        ValueCallback previousCallback = jsBridge.filePathCallback;
        // A pending earlier callback is answered with null before it is replaced, so the request
        // it belongs to is not left waiting.
        if (previousCallback != null) {
            previousCallback.onReceiveValue(null);
        }
        jsBridge.filePathCallback = filePathCallback;
        try {
            Intent intent = fileChooserParams != null ? fileChooserParams.createIntent() : null;
            // Missing params and an intent that createIntent could not build both end up in the
            // catch below.
            if (intent == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            this.launcher.invoke(intent);
            return true;
        } catch (Exception e) {
            Timber.tag("SupportChat").d(e);
            jsBridge.filePathCallback = null;
            return false;
        }
    }
}
