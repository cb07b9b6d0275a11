/*
 * Request body holding the number for which a ticket is generated.
 */
package com.velrato.core_network.data.body

class GenerateTicketBody(val number: String)
