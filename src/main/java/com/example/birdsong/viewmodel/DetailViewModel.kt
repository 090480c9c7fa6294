/*
 * Keeps the currently shown bird record across configuration changes. It is null until updateItem
 * assigns one.
 */
package com.example.birdsong.viewmodel

import androidx.lifecycle.ViewModel

import com.example.birdsong.localdatabase.domain.entity.BirdInfo

class DetailViewModel : ViewModel() {
    var item: BirdInfo? = null

    fun updateItem(newItem: BirdInfo) {
        item = newItem
    }
}
