package com.example.birdsong.utils

/**
 * Enum used to define preference keys.
 */
enum class PreferenceKey {
    /**
     * Renaming or reordering entries changes their names and ordinals.
     */
    COUNT_OPEN_APP,
    IS_PREMIUM_USER,
    IMAGE_RENDER_COUNT,
    AUDIO_RENDER_COUNT,
    RATE_POINT
}
