/*
 * Holds one UserPhoneJson, which Gson reads from the "phone" key named by the property.
 */
package com.velrato.core_network.data.responses

class SecondPhoneToggleNotificationsJson(val phone: UserPhoneJson)
