package com.example.birdsong.utils

/**
 * Holds the values copied in by RemoteHelper after a successful fetch.
 */
data object RemoteModel {
    var imageFreeCount: Int = 3 // Default value
    var audioFreeCount: Int = 1 // Default value
    var iapType: Int = 1 // Default value
    var use_full_ads: Int = 1 // Default value
}
