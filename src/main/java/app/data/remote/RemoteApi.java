package app.data.remote;

import app.dto.KycDocumentUploadDto;
import app.dto.KycMeldarexRequirementDto;
import app.dto.KycTwilioRequirementDto;

import com.velrato.core_network.data.entity.ApiResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every method is a Kotlin suspend function in compiled form. The last parameter is the
 * continuation, and the nullable Object return is either the result or the coroutine suspension
 * marker.
 */
public interface RemoteApi {
    @Nullable
    Object fetchDetails(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull Continuation<? super ApiResult<? extends List<KycTwilioRequirementDto>>> continuation);

    @Nullable
    Object fetchList(@NotNull String str, @NotNull String str2, @NotNull Continuation<? super ApiResult<? extends List<KycMeldarexRequirementDto>>> continuation);

    @Nullable
    Object register(@NotNull String str, @NotNull String str2, @NotNull String str3, @NotNull String str4, @NotNull String str5, @NotNull String str6, @NotNull String str7, boolean flag, @NotNull Continuation<? super ApiResult<String>> continuation);

    @Nullable
    Object requestToken(@NotNull String str, @NotNull String str2, @NotNull Map<String, String> map, @NotNull Continuation<? super ApiResult<String>> continuation);

    @Nullable
    Object searchItems(@NotNull KycDocumentUploadDto kycDocumentUploadDto, @NotNull Continuation<? super ApiResult<? extends List<String>>> continuation);

    @Nullable
    Object submitItems(@NotNull String str, @NotNull String str2, @NotNull List<String> list, @NotNull Continuation<? super ApiResult<Unit>> continuation);

    /**
     * The ArrayList and the continuation are raw types, so element and result types are not
     * checked at compile time.
     */
    @Nullable
    Object uploadFiles(@NotNull String str, @NotNull ArrayList arrayList, @NotNull Continuation continuation);
}
