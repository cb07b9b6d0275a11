/*
 * Receiver for an ordered broadcast's result. When the result code is RESULT_OK and the intent
 * carries an HCPushDataModel under data, it gives the constructor's intent list to the customer
 * notifications helper. It then loads the bold custom font, with FontLoadFunction, holding the
 * push data, helper and context, as the load callback.
 */
package com.synevik.library.core

import fontcallbacks.FontLoadFunction
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.synevik.library.repository.models.push.HCPushDataModel
import com.synevik.library.utils.extensions.CustomFont
import com.synevik.library.utils.extensions.loadFont
import com.synevik.library.utils.hcKoin
import com.synevik.library.utils.notifications.HcNotificationsHelper
import kotlin.LazyThreadSafetyMode
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.qualifier.named

open class HcNotificationResultReceiver(
    private val items: List<Intent>
) : BroadcastReceiver(), KoinComponent {

    private val customerQualifier = named("customer")

    private val notificationsHelperLazy: Lazy<HcNotificationsHelper> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        if (this is KoinScopeComponent) {
            scope.get<HcNotificationsHelper>(customerQualifier)
        } else {
            hcKoin().get<HcNotificationsHelper>(customerQualifier)
        }
    }

    final override fun getKoin(): Koin {
        return hcKoin()
    }

    override fun onReceive(
        context: Context,
        i: Intent
    ) {
        // resultCode is whatever earlier receivers of the ordered broadcast left; any value other
        // than RESULT_OK, or a missing data extra, makes this receiver do nothing.
        val resultCode = resultCode
        val data = i.getParcelableExtra<HCPushDataModel>("data")
        if (data != null && resultCode == Activity.RESULT_OK) {
            val helper = notificationsHelperLazy.value
            // Assigned before loadFont, so the helper already holds these items when
            // FontLoadFunction receives it.
            helper.items = items
            context.loadFont(CustomFont.hc_font_bold, FontLoadFunction(data, helper, context, 0))
        }
    }
}
