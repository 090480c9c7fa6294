/*
 * Holds one network Result across configuration changes, null until updateItem sets it.
 */
package com.example.birdsong.viewmodel

import androidx.lifecycle.ViewModel

import com.example.birdsong.network.model.Result

class ResultItemViewModel : ViewModel() {
    var item: Result? = null

    fun updateItem(newItem: Result) {
        item = newItem
    }
}
