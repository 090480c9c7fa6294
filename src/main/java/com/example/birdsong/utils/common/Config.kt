/*
 * Mutable top-level counters and a premium flag, starting at zero and false.
 */
package com.example.birdsong.utils.common

var image_count: Int = 0
var sound_count: Int = 0
var rate_point: Int = 0
var count_open_app: Int = 0
var isPremium : Boolean = false
