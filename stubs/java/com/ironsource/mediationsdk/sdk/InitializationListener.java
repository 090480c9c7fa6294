// Stand-in for ironSource's InitializationListener (SDK not served).
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
  void onInitializationComplete();
}
