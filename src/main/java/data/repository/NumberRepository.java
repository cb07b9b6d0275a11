/*
 * Declares the suspending calls for a user's numbers: paged listing, renew, release, status,
 * details and a billing list. Seen from Java, each takes a Continuation that receives the result
 * and returns an Object. The typed methods wrap their result in ApiResult.
 */
package data.repository;

import kotlin.coroutines.Continuation;

import app.subscriptions2.SubscriptionBillingDto;
import app.subscriptions2.SubscriptionPhonesPageDto;

import com.velrato.core_network.data.entity.ApiResult;

import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface NumberRepository {
    /**
     * page, pageSize and forceRefresh go to the implementation as given.
     */
    @Nullable
    Object fetchPage(int page, int pageSize, boolean forceRefresh,
                     @NotNull Continuation<? super ApiResult<SubscriptionPhonesPageDto>> continuation);

    /**
     * renewNumber and releaseNumber report only success or failure, since their result type is
     * ApiResult of Unit.
     */
    @Nullable
    Object renewNumber(int id, @NotNull Continuation<? super ApiResult<Unit>> continuation);

    @Nullable
    Object releaseNumber(int id, @NotNull Continuation<? super ApiResult<Unit>> continuation);

    /**
     * This method and fetchNumberDetails take an untyped Continuation, so this interface fixes no
     * result type for them.
     */
    @Nullable
    Object fetchNumberStatus(int id, @NotNull Continuation continuation);

    @Nullable
    Object fetchNumberDetails(int id, @NotNull Continuation continuation);

    @Nullable
    Object fetchNumbers(@NotNull Continuation<? super ApiResult<? extends List<SubscriptionBillingDto>>> continuation);
}
