/*
 * Exposes the stored bird list as a StateFlow and hands inserts, updates and deletes to
 * BirdRepository, each on a fresh IO coroutine in viewModelScope. Network Result objects are
 * converted to the domain type, then to entities, before storage. Writes do not refresh allBirds,
 * so callers call queryAllBirds again to see changes.
 */
package com.example.birdsong.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.localdatabase.domain.extention.toEntity
import com.example.birdsong.localdatabase.roomplatform.repository.BirdRepository
import com.example.birdsong.network.model.Result
import com.example.birdsong.utils.common.converter.jsonToDomain

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DatabaseViewModel @Inject constructor(
    private val birdRepository: BirdRepository
) : ViewModel() {

    /**
     * Starts empty, so collectors see an empty list until the first query finishes.
     */
    private val _allBirds = MutableStateFlow<List<BirdInfo>>(emptyList())
    val allBirds: StateFlow<List<BirdInfo>> = _allBirds

    /**
     * Returns the Job so a caller can join or cancel it, and the fetched list replaces the
     * previous value wholesale.
     */
    fun queryAllBirds() = viewModelScope.launch(Dispatchers.IO) {
        val birdList = birdRepository.queryAll()
        _allBirds.value = birdList
    }

    fun insertBird(result: Result) = viewModelScope.launch(Dispatchers.IO) {
        val birdInfo = jsonToDomain.convertJsonToDomain(result)
        birdRepository.insert(birdInfo.toEntity())
    }

    fun updateBird(birdInfo: BirdInfo) = viewModelScope.launch(Dispatchers.IO) {
        birdRepository.update(birdInfo.toEntity())
    }

    fun deleteBird(birdInfo: BirdInfo) = viewModelScope.launch(Dispatchers.IO) {
        birdRepository.delete(birdInfo.toEntity())
    }

    fun insertListOfBird(birds: List<Result>) {
        // One coroutine inserts the whole list in order, so an exception stops the remaining
        // inserts.
        viewModelScope.launch(Dispatchers.IO) {
            birds.forEach { birdGroundTruth ->
                val birdInfo = jsonToDomain.convertJsonToDomain(birdGroundTruth)
                birdRepository.insert(birdInfo.toEntity())
            }
        }
    }
}
