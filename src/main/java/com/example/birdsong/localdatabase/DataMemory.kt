/*
 * Holds mutable in-memory state: bird collections, the current selection, a cropped image Uri, a
 * network response, saved birds and two flags. Nothing is persisted, and DatabaseModule shares one
 * instance.
 */
package com.example.birdsong.localdatabase

import android.net.Uri
import com.example.birdsong.localdatabase.domain.entity.BirdInfo
import com.example.birdsong.network.model.Data
import com.example.birdsong.network.model.Result

class DataMemory {
    var listCollection: List<BirdInfo>? = null
    var selectedCollection: BirdInfo? = null
    var selectedBird: Result? = null
    var cropImagePath: Uri? = null
    var birdResponse: Data? = null
    var listSavedBird: MutableList<Result> = mutableListOf()
    var isRateApp = false
    var isAutoShowIap: Boolean = true

}
