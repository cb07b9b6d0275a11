/*
 * Abstract FrameLayout base whose subclasses must expose two flags that decide which swipe
 * directions dismiss the view.
 */
package com.velrato.core_resources.widgets.toast

import android.content.Context
import android.widget.FrameLayout

abstract class ToastViewBase(context: Context) : FrameLayout(context) {
    abstract var bottomSwipeEnabled: Boolean
    abstract var topSwipeEnabled: Boolean
}
