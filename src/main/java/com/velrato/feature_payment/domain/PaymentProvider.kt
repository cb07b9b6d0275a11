package com.velrato.feature_payment.domain
