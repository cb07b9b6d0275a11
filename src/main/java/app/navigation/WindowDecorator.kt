package app.navigation

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window

/**
 * Decorates the window of a route dialog: its own background is cleared, as the route dialogs draw
 * their own shape (the same as the other dialogs of the app do in onCreateDialog/onStart).
 */
internal object WindowDecorator {
    fun apply(window: Window) {
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
