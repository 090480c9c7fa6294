/*
 * Holds service keys and base URLs behind native methods on a static Companion instance, so
 * callers use CppConfig.Companion. The native library that implements them must be loaded before
 * any call.
 */
package com.bf.birdsong.utils.system_utills;

import com.bf.birdsong.common.KeepClass;

@KeepClass
public final class CppConfig {
  public static final Companion Companion = new Companion();

  public static final class Companion {
    public final native String baseAudioKey();

    public final native String baseAudioURL();

    public final native String baseListBirdsKey();

    public final native String baseListBirdsURL();

    public final native String basePhotoURL();

    public final native String baseStepKey();

    public final native String baseStepURL();
  }
}
