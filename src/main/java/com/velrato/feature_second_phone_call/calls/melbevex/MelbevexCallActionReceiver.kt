/*
 * Turns the incoming-call notification's answer and decline actions into call actions. An answer
 * opens CallActivity with the caller number and the answer flags copied over. A decline goes to
 * the Melbevex call provider, whose bindService rejects the active call and dismisses the
 * notification.
 */
package com.velrato.feature_second_phone_call.calls.melbevex

import dagger.hilt.EntryPoints
import app.telephony.di.TelephonyComponent
import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.velrato.feature_second_phone_call.calls.presentation.CallActivity
import logging.Logger2

class MelbevexCallActionReceiver : BroadcastReceiver() {
    @SuppressLint("ServiceCast")
    override fun onReceive(context: Context, intent: Intent) {
        // The provider is fetched through the Hilt entry point on the application context, because
        // the system creates this receiver with no injected fields.
        val component = EntryPoints.get(context.applicationContext, TelephonyComponent::class.java)
        val melbevexCallProvider = component.getMelbevexCallProvider()

        when (intent.action) {
            "melbevex.action.ANSWER" -> {
                Logger2.logger.debug("MelbevexCallActionReceiver: Answer clicked")
                val answerIntent = Intent(context, CallActivity::class.java).apply {
                    action = "melbevex.action.ANSWER"
                    putExtra("EXTRA_CALLER_PHONE", intent.getStringExtra("EXTRA_CALLER_PHONE"))
                    putExtra("is_incoming", true)
                    putExtra("melbevex.action.ANSWER", true)
                    // NEW_TASK is needed to start an activity from a receiver's context, and
                    // SINGLE_TOP lets a CallActivity already on top receive the intent.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
                context.startActivity(answerIntent)
            }

            "melbevex.action.DECLINE" -> {
                Logger2.logger.debug("MelbevexCallActionReceiver: Decline clicked")
                melbevexCallProvider.bindService(context)
            }
        }
    }
}
