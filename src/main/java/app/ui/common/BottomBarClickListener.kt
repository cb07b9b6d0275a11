/*
 * Handles a bottom bar item click by replaying a quarter-turn spin on its icon, then passes the
 * item to the bar's select listener.
 */
package app.ui.common

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import app.dispatch.DispatchRunnable2
import com.velrato.core.ui.widgets.BottomBar

class BottomBarClickListener(
    val bottomBar: BottomBar,
    val icon: ImageView,
    val item: BottomBar.Item
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Cancelling and resetting rotation first makes rapid repeated clicks restart the spin
        // from 0.
        icon.animate()
            .cancel()
        icon.rotation = 0F
        icon.animate()
            .rotation(90F)
            .setDuration(300L)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction(DispatchRunnable2(icon, 1))
            .start()
        bottomBar.itemSelectListener?.invoke(item)
    }
}
