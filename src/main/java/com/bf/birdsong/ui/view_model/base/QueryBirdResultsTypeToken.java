/*
 * Keeps the generic type DetectResponse of a QueryBirdResult list available at runtime so Gson can
 * parse it.
 */
package com.bf.birdsong.ui.view_model.base;

import com.bf.birdsong.data.remote.model.DetectResponse;
import com.bf.birdsong.data.remote.model.QueryBirdResult;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class QueryBirdResultsTypeToken extends TypeToken<DetectResponse<List<? extends QueryBirdResult>>> {
}
