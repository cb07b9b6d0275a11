/*
 * Models the payment methods in the list as mutable UI state built on a core PaymentMethod. The
 * base class copies its constructor arguments into read-only properties. It leaves the badge,
 * subtitle and detail texts, and the checked, enabled and expanded setters, to four subclasses.
 * Only the card subclass stores all three flags. The saved-card subclass stores only checked,
 * while Google Pay and APS ignore every setter. Callers change state through the setters and read
 * fields directly; nothing here notifies observers.
 */
package com.renbero.msdk.ui.presentation.main.screens.paymentMethods.models

import com.renbero.msdk.core.domain.entities.customer.CustomerFieldValue
import com.renbero.msdk.core.domain.entities.init.PaymentMethod
import com.renbero.msdk.core.domain.entities.init.SavedAccount

abstract class UIPaymentMethod(
  id: Int,
  title: String,
  iconUrl: String?,
  paymentMethod: PaymentMethod,
) {
  val iconUrl: String? = iconUrl

  val paymentMethod: PaymentMethod = paymentMethod

  val id: Int = id

  val title: String = title

  /**
   * Starts empty and is replaced as a whole by callers; nothing in this hierarchy reads it.
   */
  var customerFieldValues: List<CustomerFieldValue> = emptyList()

  abstract var badge: String?

  abstract var subtitle: String?

  abstract var detail: String?

  var selected: Boolean = false

  /**
   * Some implementations do nothing here, so a flag passed to Google Pay or APS is dropped and
   * cannot be read back.
   */
  abstract fun setChecked(checked: Boolean)

  abstract fun setEnabled(enabled: Boolean)

  abstract fun setExpanded(expanded: Boolean)

  class UISavedCardPayPaymentMethod constructor(
    id: Int,
    title: String,
    savedAccount: SavedAccount,
    paymentMethod: PaymentMethod,
  ) : UIPaymentMethod(
    id = id,
    title = title,
    iconUrl = null,
    paymentMethod = paymentMethod
  ) {
    @JvmField
    var checked: Boolean = false

    // Holds the same value as savedAccount.id, captured once at construction.
    val accountId: Long = savedAccount.id

    val savedAccount: SavedAccount = savedAccount

    // Null when the saved account has no card expiry; otherwise it is the expiry's string value.
    override var subtitle: String? = savedAccount.cardExpiry?.stringValue

    override var detail: String? = savedAccount.number

    override var badge: String? = null

    override fun setChecked(checked: Boolean) {
      this.checked = checked
    }

    // Saved cards keep no enabled or expanded state, so this setter and the next have no effect.
    override fun setEnabled(enabled: Boolean) {
    }

    override fun setExpanded(expanded: Boolean) {
    }
  }

  /**
   * Google Pay entries always get id 0 instead of a caller-chosen id, and their icon comes from
   * the core method.
   */
  class UIGooglePayPaymentMethod constructor(
    title: String,
    paymentMethod: PaymentMethod,
  ) : UIPaymentMethod(
    id = 0,
    title = title,
    iconUrl = paymentMethod.iconUrl,
    paymentMethod = paymentMethod
  ) {
    override var subtitle: String? = null

    override var detail: String? = null

    override var badge: String? = null

    override fun setChecked(checked: Boolean) {
    }

    override fun setEnabled(enabled: Boolean) {
    }

    override fun setExpanded(expanded: Boolean) {
    }
  }

  /**
   * The class is open, but its overrides are final, so subclasses cannot change how the texts or
   * flags are stored.
   */
  public open class UICardPayPaymentMethod constructor(
    id: Int,
    title: String,
    paymentMethod: PaymentMethod,
  ) : UIPaymentMethod(
    id = id,
    title = title,
    iconUrl = paymentMethod.iconUrl,
    paymentMethod = paymentMethod
  ) {
    final override var subtitle: String? = null

    final override var detail: String? = null

    final override var badge: String? = null

    @JvmField
    var checked: Boolean = false

    @JvmField
    var expanded: Boolean = false

    @JvmField
    var enabled: Boolean = false

    var saveForFuture: Boolean = false

    /**
     * Empty until a caller fills it in; the name is held here, not in the core PaymentMethod.
     */
    var holderName: String = ""

    var showCvv: Boolean = false

    final override fun setChecked(checked: Boolean) {
      this.checked = checked
    }

    final override fun setEnabled(enabled: Boolean) {
      this.enabled = enabled
    }

    final override fun setExpanded(expanded: Boolean) {
      this.expanded = expanded
    }
  }

  /**
   * APS entries have no icon and, like Google Pay, keep no checked, enabled or expanded state.
   */
  class UIApsPaymentMethod constructor(
    id: Int,
    title: String,
    paymentMethod: PaymentMethod,
  ) : UIPaymentMethod(
    id = id,
    title = title,
    iconUrl = null,
    paymentMethod = paymentMethod
  ) {
    override var subtitle: String? = null

    override var detail: String? = null

    override var badge: String? = null

    override fun setChecked(checked: Boolean) {
    }

    override fun setEnabled(enabled: Boolean) {
    }

    override fun setExpanded(expanded: Boolean) {
    }
  }
}
