/*
 * Callers fill a NumberRequest, pass it with a flag to one suspending call, and get back an
 * ApiResult wrapping a BoughtNumberDto for the number described.
 */
package app.data.api

import app.model.BoughtNumberDto
import app.model3.ProviderType
import com.velrato.core.domain.entry.AddressRequirements
import com.velrato.core.domain.entry.NumberType
import com.velrato.core_network.data.entity.ApiResult

public interface NumberApi {
  public suspend fun fetchNumberInfo(
    request: NumberRequest,
    flag: Boolean,
  ): ApiResult<BoughtNumberDto>

  /**
   * This is a plain holder that runs no checks. Its nullable fields, such as providerName, string,
   * seconds and hours, may be left null, but every other field must be supplied.
   */
  public class NumberRequest(
    public val phone: String,
    public val countryCode: String,
    public val numberType: NumberType,
    public val verification: Boolean,
    public val receivedMessageId: Boolean,
    public val phoneNumberId: Boolean,
    public val providerName: String?,
    public val sender: Int,
    public val string: String?,
    public val addressRequirements: AddressRequirements,
    public val provider: ProviderType,
    public val seconds: String?,
    public val remoteConfigRepository: Int?,
    public val buyContactInteractor: String?,
    public val hours: String?,
  )
}
