/*
 * What a page of country bundles reports a tap to: the bundle tapped, or the bundle whose
 * coverage line was tapped (the bundle list adapter takes both as functions of the bundle).
 */
package com.velrato.feature_buy_mobile_data.presentation

import com.velrato.rep_plans.domain.EsimBundle

typealias FragmentItemClickListener = (EsimBundle) -> Unit
