package com.velrato.rep_plans.domain
