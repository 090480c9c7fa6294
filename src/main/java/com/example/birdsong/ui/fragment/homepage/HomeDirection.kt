/*
 * Navigation actions the home screen offers, one per destination.
 */
package com.example.birdsong.ui.fragment.homepage

interface HomeDirection {
    fun toCameraView()

    fun toAudioView()

    fun toCollectionView()

    fun toPremiumView()

    fun toSettingView()
}
