/*
 * Sealed generic base with no members; subclasses must share its package and module.
 */
package com.bf.birdsong.data.remote.model

import com.bf.birdsong.common.KeepClass

@KeepClass
sealed class BaseResponse<T>
