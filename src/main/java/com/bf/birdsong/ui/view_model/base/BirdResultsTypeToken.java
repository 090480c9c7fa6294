/*
 * Keeps the generic type DetectResponse of a BirdResult list available at runtime so Gson can
 * parse it.
 */
package com.bf.birdsong.ui.view_model.base;

import com.bf.birdsong.data.remote.model.BirdResult;
import com.bf.birdsong.data.remote.model.DetectResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BirdResultsTypeToken extends TypeToken<DetectResponse<List<? extends BirdResult>>> {
}
