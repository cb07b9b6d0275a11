/*
 * Holds one FakePaymentRepository in a read-only property.
 */
package app.payment2

class RepositoryHolder(val repository: FakePaymentRepository)
