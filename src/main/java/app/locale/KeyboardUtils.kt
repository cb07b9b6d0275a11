package app.locale

import android.app.Activity
import com.velrato.lib_android_base.hideKeyboard
import com.velrato.lib_android_base.makeStatusBarTransparent

/**
 * The screens' keyboard and status bar calls; the work is done by the Activity helpers of
 * lib_android_base.
 */
object KeyboardUtils {
    /** Hides the soft keyboard of the activity's focused view. */
    @JvmStatic
    fun hideKeyboard(activity: Activity) = activity.hideKeyboard()

    /** Lets the content draw under a transparent status bar with dark icons. */
    @JvmStatic
    fun setTransparentStatusBar(activity: Activity) = activity.makeStatusBarTransparent()
}
