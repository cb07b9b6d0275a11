package app.alert;

import app.model3.ProviderType;

import android.content.Context;
import android.content.Intent;

import com.velrato.feature_second_phone_call.calls.presentation.CallViewModel;

import org.jetbrains.annotations.NotNull;

/**
 * Every object parameter and getSession's result are marked NotNull, so null breaks the contract.
 */
public interface CallController {
    @NotNull
    ProviderType getSession();

    void bindViewModel(@NotNull CallViewModel viewModel);

    void setMuted(boolean queuedCallState);

    void startCall(@NotNull Context context, @NotNull String callTimeoutMs, @NotNull String maxCallDurationMs, @NotNull String trafficDirection);

    void disconnect();

    void unbindService(@NotNull Context context);

    void sendDtmf(@NotNull String from);

    void bindService(@NotNull Context context);

    void handleIntent(@NotNull Intent intent);
}
