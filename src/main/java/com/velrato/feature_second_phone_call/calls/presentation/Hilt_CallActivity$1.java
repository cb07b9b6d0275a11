/*
 * Listener registered by both Hilt_CallActivity constructors that performs one-time injection when
 * the activity's context becomes available. The owner's injected flag is set before the component
 * is requested, so later callbacks skip the work entirely.
 */
package com.velrato.feature_second_phone_call.calls.presentation;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_CallActivity$1 implements OnContextAvailableListener {
  public final Hilt_CallActivity owner;

  public Hilt_CallActivity$1(Hilt_CallActivity owner) {
    this.owner = owner;
  }

  @Override
  public final void onContextAvailable(Context context) {
    Hilt_CallActivity owner = this.owner;
    if (!owner.injected) {
      owner.injected = true;
      // Only the component and activity types are checked; nothing else is injected.
      CallActivity_GeneratedInjector injector = (CallActivity_GeneratedInjector) owner.generatedComponent();
      CallActivity activity = (CallActivity) owner;
    }
  }
}
