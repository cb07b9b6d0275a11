/*
 * The action a profile card's button offers, picked from the profile's kind and status.
 */
package com.velrato.feature_esim_setup.mobile_data.data

enum class ActionBtnType {
    TopUp,
    AddMore,
    Activate,
    Reactivate,
    Renew
}
