// Stand-in for customer.io 4.x Region (not served here): the data centre a workspace lives in.
package io.customer.sdk.data.model

sealed class Region(val code: String) {
    object US : Region("us")
    object EU : Region("eu")
}
