package com.velrato.core.domain.entry

/** The same type as com.velrato.rep_second_phone.domain.entity.PhoneValidity, which the older screens use. */
typealias PhoneValidity = com.velrato.rep_second_phone.domain.entity.PhoneValidity
