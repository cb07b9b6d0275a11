/*
 * Which capabilities the requested numbers must have: calls and SMS (Default), SMS only or voice
 * only.
 */
package com.velrato.feature.second_phone.internal.domain.entry

enum class NumberCapabilityFilterEntry {
    Default,
    SmsOnly,
    VoiceOnly
}
