// Stand-in for the ironSource SDK (not served): no ad network; a load makes an ad ready at once,
// a show reports opened then closed on the main thread so the app's continuation runs.
package com.ironsource.mediationsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public class IronSource {
  public enum AD_UNIT {
    INTERSTITIAL,
    REWARDED_VIDEO
  }

  private static volatile LevelPlayInterstitialListener interstitialListener;
  private static volatile LevelPlayRewardedVideoListener rewardedVideoListener;
  private static volatile boolean interstitialReady;
  private static volatile boolean rewardedVideoAvailable;

  /**
   * This ignores the app key and the ad units, whereas the real SDK starts initializing for them.
   */
  public static void init(Context context, String appKey, AD_UNIT... adUnits) {}

  public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
    interstitialListener = listener;
  }

  public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {
    rewardedVideoListener = listener;
  }

  public static void loadInterstitial() {
    interstitialReady = true;
    new Handler(Looper.getMainLooper())
        .post(() -> interstitialListener.onAdReady(new AdInfo()));
  }

  public static boolean isInterstitialReady() {
    return interstitialReady;
  }

  public static void showInterstitial() {
    interstitialReady = false;
    AdInfo adInfo = new AdInfo();
    Handler main = new Handler(Looper.getMainLooper());
    main.post(() -> {
      interstitialListener.onAdOpened(adInfo);
      interstitialListener.onAdShowSucceeded(adInfo);
    });
    main.post(() -> interstitialListener.onAdClosed(adInfo));
  }

  public static void loadRewardedVideo() {
    rewardedVideoAvailable = true;
    new Handler(Looper.getMainLooper())
        .post(() -> rewardedVideoListener.onAdAvailable(new AdInfo()));
  }

  public static boolean isRewardedVideoAvailable() {
    return rewardedVideoAvailable;
  }

  /**
   * Every show here grants the reward before closing, whereas the real SDK rewards only a user who
   * watches the video through.
   */
  public static void showRewardedVideo() {
    rewardedVideoAvailable = false;
    AdInfo adInfo = new AdInfo();
    Handler main = new Handler(Looper.getMainLooper());
    main.post(() -> {
      rewardedVideoListener.onAdOpened(adInfo);
      rewardedVideoListener.onAdRewarded(new Placement(), adInfo);
    });
    main.post(() -> rewardedVideoListener.onAdClosed(adInfo));
  }
}
