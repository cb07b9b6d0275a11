package com.velrato.core_network.domain
