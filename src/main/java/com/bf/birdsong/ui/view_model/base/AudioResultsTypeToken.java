package com.bf.birdsong.ui.view_model.base;

import com.bf.birdsong.data.remote.model.AudioResult;
import com.bf.birdsong.data.remote.model.DetectResponse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken subclass keeps the generic list type at runtime so Gson can parse detect
 * results.
 */
public final class AudioResultsTypeToken extends TypeToken<DetectResponse<List<? extends AudioResult>>> {
}
