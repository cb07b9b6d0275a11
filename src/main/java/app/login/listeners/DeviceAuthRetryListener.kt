/*
 * On any button press, sets K0's content view from o0(false), then passes Z0 to v0.
 */
package app.login.listeners

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog

class DeviceAuthRetryListener(
    val dialog: DeviceAuthDialog,
) : DialogInterface.OnClickListener {
    override fun onClick(
        `interface`: DialogInterface,
        i: Int,
    ) {
        val content = dialog.o0(false)
        // K0 or Z0 may be null, and then that step is skipped.
        dialog.K0?.setContentView(content)
        dialog.Z0?.let { dialog.v0(it) }
    }
}
