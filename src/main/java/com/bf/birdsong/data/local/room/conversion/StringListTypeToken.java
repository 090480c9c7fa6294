/*
 * Gson type token whose subclassing captures the generic type List<? extends String>.
 */
package com.bf.birdsong.data.local.room.conversion;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class StringListTypeToken extends TypeToken<List<? extends String>> {
}
