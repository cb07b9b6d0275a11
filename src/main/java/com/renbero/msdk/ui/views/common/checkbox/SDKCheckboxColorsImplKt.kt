package com.renbero.msdk.ui.views.common.checkbox
