/*
 * Keeps a mutable copy of result items and sets every item's type to the file type that the caller
 * passes in.
 */
package com.example.birdsong.viewmodel

import androidx.lifecycle.ViewModel
import com.example.birdsong.network.model.Result
import javax.inject.Inject

class ResultViewModel @Inject constructor() : ViewModel() {
    fun updateItemList(updatedList: List<Result>, filetype: Int) {
        itemList = updatedList.toMutableList()
        (itemList as MutableList<Result>).forEach {
            it.type = filetype
        }
    }

    var itemList: List<Result>? = null
}
