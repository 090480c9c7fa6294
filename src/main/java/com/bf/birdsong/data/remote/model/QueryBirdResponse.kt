/*
 * Holds the matches from a remote bird query, each a QueryBirdResult, in one data list.
 */
package com.bf.birdsong.data.remote.model

import com.bf.birdsong.common.KeepClass

@KeepClass
data class QueryBirdResponse(
    val data: List<QueryBirdResult>
)
