package app.api;

import app.network.HttpResponse;

import com.velrato.core_network.data.body.BinanceTokenRefreshRequest;
import com.velrato.core_network.data.entity.ResponseV5;
import com.velrato.core_network.data.responses.UpdateBinanceTokenResponse;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BinanceTokenApi {

    /**
     * Returns Object and may return null; the typed HTTP response is delivered through the
     * continuation passed as $completion.
     */
    @Nullable
    Object refreshBinanceToken(@NotNull BinanceTokenRefreshRequest body,
                               @NotNull Continuation<? super HttpResponse<ResponseV5<UpdateBinanceTokenResponse>>> $completion);
}
