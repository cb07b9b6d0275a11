package com.renbero.msdk.ui.utils
