/*
 * Drives the alert for incoming Twilio call invites as a started service. onStartCommand maps the
 * intent action to a code. An incoming call wakes the screen if it is off, plays the alert sound,
 * on API 26+ enters the foreground with a notification from buildNotification, and opens
 * CallActivity unless on API 29+ with the app in the background. Reject, cancel and accepted stop
 * the sound and leave the foreground; reject also rejects the invite, and cancel rebroadcasts the
 * intent inside the app. The invite, notification id and recipient phone travel as extras between
 * this service, the notification and CallActivity.
 */
package com.velrato.feature_second_phone_call.calls.twilio;

import app.alert.AlertSoundPlayer;

import app.notifications2.HighImportanceChannels;
import app.notifications2.LowImportanceChannels;
import app.notifications2.NotificationBuilders;
import app.notifications2.NotificationChannelLights;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;

import androidx.core.app.NotificationCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.velrato.feature_second_phone_call.calls.presentation.CallActivity;
import com.twilio.voice.CallInvite;

import logging.Logger2;

public class TwilioIncomingCallNotificationService extends Service {
    /**
     * Builds the incoming call notification for one invite. On API 26+ it registers a channel
     * chosen by importance and adds reject and accept actions plus a full-screen intent; below 26
     * it builds a simpler compat notification with no actions. The accept PendingIntent opens
     * CallActivity with ACTION_ACCEPT and all three extras.
     */
    public final Notification buildNotification(CallInvite callInvite, int notificationId, int importance, String recipientPhone) {
        Intent intent = new Intent(this, CallActivity.class);
        // str holds the accept action here and is reused on API 26+ for the channel id.
        String str = "ACTION_ACCEPT";
        intent.putExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", notificationId);
        intent.putExtra("EXTRA_INCOMING_CALL_INVITE", callInvite);
        intent.putExtra("EXTRA_RECIPIENT_PHONE", recipientPhone);
        // Intent.FLAG_ACTIVITY_NEW_TASK is required to start an activity from a service.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(str);
        // The reject intent uses the same request code with a different action, so the two pending
        // intents stay distinct.
        PendingIntent acceptIntent = PendingIntent.getActivity(this, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
        Bundle bundle = new Bundle();
        // The call SID rides in the notification extras under CALL_SID_KEY on both paths.
        bundle.putString("CALL_SID_KEY", callInvite.getCallSid());
        if (Build.VERSION.SDK_INT >= 26) {
            // The caller from getFrom fills the single format argument of the content string.
            String contentText = getString(2131886663, new Object[]{callInvite.getFrom()});
            // The high importance channel is built first and replaced when importance is low; both
            // use the same name string but different ids.
            NotificationChannel channel = HighImportanceChannels.create(getString(2131886633));
            // IMPORTANCE_LOW picks the low importance channel. Any other value, such as the
            // IMPORTANCE_HIGH sent from onStartCommand, picks the high one.
            if (importance == NotificationManager.IMPORTANCE_LOW) {
                channel = LowImportanceChannels.create(getString(2131886633));
                str = "notification-channel-low-importance";
            } else {
                str = "notification-channel-high-importance";
            }
            channel.enableLights(true);
            NotificationChannelLights.enableLight(channel);
            // VISIBILITY_PRIVATE makes the lock screen show only a redacted version of the
            // notification.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            ((NotificationManager) getSystemService("notification")).createNotificationChannel(channel);
            // The reject intent carries the invite and notification id but not the recipient
            // phone.
            Intent rejectIntent = new Intent(this, CallActivity.class);
            // With Intent.FLAG_ACTIVITY_SINGLE_TOP a CallActivity already on top receives the intent
            // instead of a new copy starting.
            rejectIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            rejectIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            rejectIntent.putExtra("EXTRA_INCOMING_CALL_INVITE", callInvite);
            rejectIntent.putExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", notificationId);
            rejectIntent.setAction("ACTION_REJECT");
            // Reject is added before accept. The notification is ongoing, in the call category,
            // auto-cancels on tap, and uses acceptIntent as its full-screen intent.
            return NotificationBuilders.createBuilder(getApplicationContext(), str).setSmallIcon(2131231616).setContentTitle(getString(2131886109)).setContentText(contentText).setCategory("call").setExtras(bundle).setAutoCancel(true).addAction(new Notification.Action.Builder(Icon.createWithResource(this, android.R.drawable.ic_menu_delete), getString(2131886662), PendingIntent.getActivity(this, notificationId, rejectIntent, PendingIntent.FLAG_IMMUTABLE)).build()).addAction(new Notification.Action.Builder(Icon.createWithResource(this, android.R.drawable.ic_menu_call), getString(2131886660), acceptIntent).build()).setOngoing(true).setFullScreenIntent(acceptIntent, true).build();
        }
        // Below API 26 there is no channel, so an empty id is given. Tapping opens acceptIntent,
        // the notification joins calls_notifications_group, and no reject action exists.
        return new NotificationCompat.Builder(this, "").setSmallIcon(2131231616).setContentTitle(getString(2131886109)).setContentText(getString(2131886663, new Object[]{callInvite.getFrom()})).setAutoCancel(true).setExtras(bundle).setContentIntent(acceptIntent).setGroup("calls_notifications_group").setFullScreenIntent(acceptIntent, true).setColor(Color.rgb(214, 10, 37)).build();
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null refuses binding, so the service is only driven through start commands.
        return null;
    }

    /**
     * Every path returns START_NOT_STICKY, so the system does not restart the service with a null
     * intent.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        byte actionType;
        CallInvite callInvite;
        int notificationId;
        // The alert player is obtained before the action is read, whatever the action turns out to
        // be.
        AlertSoundPlayer.getInstance(this);
        String action = intent.getAction();
        Logger2.LogTree logger = Logger2.tree;
        logger.tag("TwilioIncomingCallNotificationService");
        logger.debug("onStartCommand: action=" + action);
        // A null action skips all handling and falls to the final return.
        if (action != null) {
            callInvite = (CallInvite) intent.getParcelableExtra("EXTRA_INCOMING_CALL_INVITE");
            // A missing notification id defaults to 0. The invite and recipient phone may come
            // back null and are passed on unchecked; only reject checks the invite.
            notificationId = intent.getIntExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", 0);
            String recipientPhone = intent.getStringExtra("EXTRA_RECIPIENT_PHONE");
            // Unknown actions map to -1, which matches no case below, so only the log line runs.
            switch (action) {
                case "ACTION_ACCEPTED":
                    actionType = 2;
                    break;
                case "ACTION_INCOMING_CALL":
                    actionType = 3;
                    break;
                case "ACTION_CANCEL_CALL":
                    actionType = 1;
                    break;
                case "ACTION_REJECTED":
                    actionType = 0;
                    break;
                default:
                    actionType = -1;
                    break;
            }
            switch (actionType) {
                case 0:
                    AlertSoundPlayer.getInstance(this).stop();
                    // stopForeground(true) also removes the notification posted for the incoming
                    // call.
                    stopForeground(true);
                    if (callInvite != null) {
                        callInvite.reject(getApplicationContext());
                        break;
                    }
                    break;
                // Cancel stops the alert and the foreground state like reject, but leaves the
                // invite alone.
                case 1:
                    AlertSoundPlayer.getInstance(this).stop();
                    stopForeground(true);
                    // The same intent, extras included, is broadcast on within this app.
                    intent.setComponent(null);
                    intent.setPackage(getPackageName());
                    sendBroadcast(intent);
                    return START_NOT_STICKY;
                // Accepted only silences the alert and leaves the foreground; the invite is not
                // touched here.
                case 2:
                    AlertSoundPlayer.getInstance(this).stop();
                    stopForeground(true);
                    break;
                case 3:
                    // When the screen is off, a wake lock tagged id:wakeupscreen is held; acquire
                    // with a 3000 ms timeout releases it after three seconds.
                    PowerManager powerManager = (PowerManager) getSystemService("power");
                    if (!powerManager.isInteractive()) {
                        powerManager.newWakeLock(805306378, "id:wakeupscreen").acquire(3000L);
                    }
                    // The alert sound starts on every incoming call, whatever the API level.
                    AlertSoundPlayer.getInstance(this).play();
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 26) {
                        // Low importance while the app is in the foreground, high otherwise
                        int importance;
                        if (ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                            importance = NotificationManager.IMPORTANCE_LOW;
                        } else {
                            importance = NotificationManager.IMPORTANCE_HIGH;
                        }
                        // API 29 and later start the foreground state with the phone-call service
                        // type, while 26 to 28 call startForeground without one. Below 26 no foreground notification
                        // is posted here.
                        if (sdkInt >= 29) {
                            startForeground(notificationId, buildNotification(callInvite, notificationId, importance, recipientPhone), ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL);
                        } else {
                            startForeground(notificationId, buildNotification(callInvite, notificationId, importance, recipientPhone));
                        }
                    }
                    // On API 29+ with the app in the background, the activity is not started here
                    // and the method returns after posting the notification. Below 29, or with the
                    // app visible, CallActivity is started directly; below 26 this start is the
                    // only UI, since no notification was posted.
                    if (sdkInt >= 29 && !ProcessLifecycleOwner.get().getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        break;
                    }
                    // The activity receives ACTION_INCOMING_CALL with the same three extras the
                    // service got.
                    Intent callIntent = new Intent(this, CallActivity.class);
                    callIntent.setAction("ACTION_INCOMING_CALL");
                    callIntent.putExtra("EXTRA_INCOMING_CALL_NOTIFICATION_ID", notificationId);
                    callIntent.putExtra("EXTRA_INCOMING_CALL_INVITE", callInvite);
                    callIntent.putExtra("EXTRA_RECIPIENT_PHONE", recipientPhone);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(callIntent);
                    return START_NOT_STICKY;
            }
        }
        // Reached after reject, accepted, an unknown or null action, and the background incoming
        // call on API 29+.
        return START_NOT_STICKY;
    }
}
