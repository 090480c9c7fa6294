/*
 * Callbacks that the collection adapter invokes when a row, or the row's delete button, is tapped.
 */
package com.example.birdsong.ui.fragment.collection.adapter

import com.example.birdsong.localdatabase.domain.entity.BirdInfo

interface OnItemClickListener {
    fun onItemClick(item: BirdInfo)
    fun onDeleteItemClicked(item: BirdInfo)
}
