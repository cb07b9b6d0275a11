package com.velrato.lib_android_base

import androidx.fragment.app.Fragment

/** Permission requests made on behalf of one fragment. */
class FragmentPermissionManager(val fragment: Fragment)
