/*
 * Reply to sending a message: the new message id and the resulting balance.
 */
package com.velrato.core_network.data.responses

class SendMsgResponseJson(
    val message: MsgIdJson,
    val balance: Double
) {
    class MsgIdJson(
        val id: Int
    )

}
