/*
 * Chooses whether the mocked init reports no customer fields or all of them.
 */
package com.renbero.msdk.core.mock.init

enum class MockInitCustomerFieldsConfig {
    NONE,

    ALL
}
