// Stand-in for ironSource's IntegrationHelper (SDK not served): there is no SDK integration to check.
package com.ironsource.mediationsdk.integration;

import android.content.Context;

public class IntegrationHelper {
  /**
   * Does nothing here; the real helper logs its integration checks.
   */
  public static void validateIntegration(Context context) {}
}
