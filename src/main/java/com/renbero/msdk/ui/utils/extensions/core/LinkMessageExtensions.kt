package com.renbero.msdk.ui.utils.extensions.core
