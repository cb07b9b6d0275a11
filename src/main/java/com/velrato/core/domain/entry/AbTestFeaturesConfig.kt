package com.velrato.core.domain.entry

/** The same type as com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig, which the older screens use. */
typealias AbTestFeaturesConfig = com.velrato.rep_remote_config.domain.entity.AbTestFeaturesConfig
