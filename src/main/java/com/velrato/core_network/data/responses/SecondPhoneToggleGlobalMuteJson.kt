package com.velrato.core_network.data.responses

import vh.b_2

/*
{
  isGlobalMuteOn: true
}
 */
internal class SecondPhoneToggleGlobalMuteJson(
    @b_2("isGlobalMuteOn") val isGlobalMuteOn: Boolean
)
