/*
 * Reads the incoming CallInvite extra with the typed getParcelableExtra lookup.
 */
package app.call.ui;

import android.content.Intent;

import com.twilio.voice.CallInvite;

public final class IncomingInviteExtras {
    public static Object getIncomingInvite(Intent intent) {
        return intent.getParcelableExtra("EXTRA_INCOMING_CALL_INVITE", CallInvite.class);
    }
}
