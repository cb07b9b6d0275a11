/*
 * Forwards every click to dialog.p0(), whatever the clicked view.
 */
package app.login.listeners

import android.view.View
import com.facebook.login.DeviceAuthDialog

class DeviceAuthClickListener(
    val dialog: DeviceAuthDialog,
) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.p0()
    }
}
