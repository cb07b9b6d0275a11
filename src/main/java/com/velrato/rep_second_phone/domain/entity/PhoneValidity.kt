/*
 * Which of the user's numbers a list or request is about: those still in service or the expired
 * ones.
 */
package com.velrato.rep_second_phone.domain.entity

enum class PhoneValidity {
    Active,
    Expired
}
