/*
 * Dialog button listener that passes the stored user id, permissions, access token and both dates
 * to dialog.n0, whichever button was pressed.
 */
package app.login.listeners

import android.content.DialogInterface
import com.facebook.login.DeviceAuthDialog
import java.util.Date

class DeviceAuthConfirmListener(
    val dialog: DeviceAuthDialog,
    val userId: String,
    val permissions: DeviceAuthDialog.b_2,
    val accessToken: String,
    val expirationDate: Date?,
    val refreshDate: Date?,
) : DialogInterface.OnClickListener {
    override fun onClick(
        `interface`: DialogInterface,
        i: Int,
    ) {
        dialog.n0(userId, permissions, accessToken, expirationDate, refreshDate)
    }
}
