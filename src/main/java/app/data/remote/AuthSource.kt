package app.data.remote

import app.dto.PriceComparisonDto
import com.velrato.core_network.data.entity.ApiResult

/** The price comparison's remote calls (implemented by PriceComparisonRemoteDataSourceImpl). */
interface AuthSource {
    suspend fun loadOffers(query: String): ApiResult<List<PriceComparisonDto.OfferDto>>
    suspend fun loadCompanies(): ApiResult<List<PriceComparisonDto.CompanyDto>>
}
