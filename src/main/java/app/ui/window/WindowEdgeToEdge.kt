package app.ui.window

import android.view.Window
import androidx.core.view.WindowCompat

/** Lets the window's content draw behind the system bars (the content handles the insets). */
fun Window.edgeToEdge() {
    WindowCompat.setDecorFitsSystemWindows(this, false)
}
