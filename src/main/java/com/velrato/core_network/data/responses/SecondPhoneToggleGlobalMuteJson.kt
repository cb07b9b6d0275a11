package com.velrato.core_network.data.responses

import com.google.gson.annotations.SerializedName

/*
{
  isGlobalMuteOn: true
}
 */
class SecondPhoneToggleGlobalMuteJson(
    @SerializedName("isGlobalMuteOn") val isGlobalMuteOn: Boolean
)
