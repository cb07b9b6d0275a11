/*
 * Declares the network calls the onboarding flow relies on: searching eSIM plans, fetching the
 * bundle for a chosen plan, and checking or activating eSIM data.
 */
package com.velrato.feature.adaptive_onboarding.domain

import com.velrato.feature.adaptive_onboarding.data.Product
import com.velrato.rep_plans.domain.EsimBundle

interface AdaptiveOnboardingNetworkService {
    suspend fun requestPlans(query: String, isPrimary: Boolean, isOnboardingPlan: Boolean): Result<List<EsimBundle>>
    suspend fun fetchEsimBundle(plan: Product.EsimPlan): EsimBundle
    suspend fun checkEsimData(data: Product.EsimPlan.Data): Result<Unit>
    suspend fun activateEsimData(data: Product.EsimPlan.Data): Result<Unit>
}
