/*
 * Two activity callbacks: the nav host's window insets (the screens pad the top themselves with
 * the status bar height, the host keeps its content above the navigation bar), and AppsFlyer's
 * deep links, whose value is handled like a deep link intent of the activity.
 */
package com.velrato

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult

class BottomSheetDismissListener(private val activity: MainActivity) : OnApplyWindowInsetsListener, DeepLinkListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        v.updatePadding(bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)
        return insets
    }

    override fun onDeepLinking(result: DeepLinkResult) {
        if (result.status != DeepLinkResult.Status.FOUND) return
        val value = result.deepLink?.deepLinkValue?.takeIf { it.isNotBlank() } ?: return
        activity.checkAction(Intent(Intent.ACTION_VIEW, Uri.parse(value)))
    }
}
