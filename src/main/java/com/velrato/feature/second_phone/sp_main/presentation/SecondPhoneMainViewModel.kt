package com.velrato.feature.second_phone.sp_main.presentation
