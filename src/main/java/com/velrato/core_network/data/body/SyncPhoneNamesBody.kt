/*
 * Accepts phones as a list of string pairs through its constructor.
 */
package com.velrato.core_network.data.body

class SyncPhoneNamesBody(val phones: List<Pair<String, String>>)
