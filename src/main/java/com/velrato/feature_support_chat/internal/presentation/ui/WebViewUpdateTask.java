/*
 * A Runnable that hands one web message to a support-chat bridge as an OnWidgetMessage action,
 * using the bridge, web view and message captured at construction.
 */
package com.velrato.feature_support_chat.internal.presentation.ui;

import android.webkit.WebView;

import app.support.ui.JsBridge;

import com.velrato.feature_support_chat.internal.presentation.SupportChatAction;

import web.messages.WebMessage;

public final class WebViewUpdateTask implements Runnable {
    public final WebMessage message;
    public final JsBridge bridge;
    public final WebView webView;

    public WebViewUpdateTask(JsBridge jsBridge, WebView webView, WebMessage webMessage) {
        this.bridge = jsBridge;
        this.webView = webView;
        this.message = webMessage;
    }

    @Override
    public final void run() {
        // Only forwards the message if the bridge is still attached to the same web view.
        if (this.bridge.webView == this.webView) {
            // If the bridge now points at another web view, the message is dropped, with no retry.
            this.bridge.onAction.invoke(new SupportChatAction.OnWidgetMessage(this.message));
        }
    }
}
