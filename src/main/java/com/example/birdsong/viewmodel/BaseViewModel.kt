/*
 * Plain holder of two boolean flags and one optional callback.
 */
package com.example.birdsong.viewmodel

import androidx.lifecycle.ViewModel

class BaseViewModel : ViewModel() {
    var isShowContinueWithAds = false
    var continueWithAds: (() -> Unit)? = null
    var isToCamera = true
}
