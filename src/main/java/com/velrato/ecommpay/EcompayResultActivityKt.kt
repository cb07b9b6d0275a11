package com.velrato.ecommpay
