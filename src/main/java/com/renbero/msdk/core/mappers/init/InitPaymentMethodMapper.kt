/*
 * Converts one init-response payment method into a domain PaymentMethod, building card type
 * entries and mapping its customer fields with the shared translations.
 */
package com.renbero.msdk.core.mappers.init

import com.renbero.msdk.core.data.source.network.entities.init.ApiPaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.PaymentMethodCard
import com.renbero.msdk.core.domain.entities.init.WalletSaveMode
import com.renbero.msdk.core.manager.card.CardTypesManager
import com.renbero.msdk.core.mappers.Mapper
import com.renbero.msdk.core.mappers.customer.CustomerFieldsMapper

/**
 * The translations map is handed to a CustomerFieldsMapper, which resolves the error text for each
 * customer field.
 */
internal class InitPaymentMethodMapper(
  private val translations: Map<String, Any>,
) : Mapper<ApiPaymentMethod, PaymentMethod> {

  /**
   * An absent code becomes "", an absent vatInfo becomes false, and a missing customer field list
   * becomes an empty list.
   */
  override fun transform(from: ApiPaymentMethod): PaymentMethod {
    // A new CustomerFieldsMapper is built on each call, and it reuses the same translations for
    // every field of this method.
    val customerFieldsMapper = CustomerFieldsMapper(translations = translations)
    // A missing card type list becomes empty, so availableCardTypes is empty as well.
    val cardTypes = from.cardTypes?.map { cardType ->
      PaymentMethodCard(
        code = cardType.code,
        regExp = cardType.regExp,
        minLength = cardType.minLength,
        maxLength = cardType.maxLength,
      )
    } ?: emptyList()
    // walletModeAsk is true only for the value 1. With no card types, cardTypesManager is null.
    // availableCardTypes collects the card type codes, not their regExp values.
    return PaymentMethod(
      walletModeAsk = from.walletModeAsk == 1,
      walletSaveMode = WalletSaveMode.from(from.walletSaveMode),
      code = from.code ?: "",
      name = from.name,
      isVatInfo = from.vatInfo ?: false,
      paymentUrl = from.paymentUrl,
      iconUrl = from.icons?.default,
      customerFields = from.customerField?.map { field -> customerFieldsMapper.transform(field) } ?: emptyList(),
      cardTypesManager = if (cardTypes.isNotEmpty()) CardTypesManager(cardTypes) else null,
      availableCardTypes = cardTypes.mapNotNull { cardType -> cardType.code },
    )
  }
}
