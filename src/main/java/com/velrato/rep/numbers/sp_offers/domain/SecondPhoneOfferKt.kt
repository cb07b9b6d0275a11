package com.velrato.rep.numbers.sp_offers.domain
