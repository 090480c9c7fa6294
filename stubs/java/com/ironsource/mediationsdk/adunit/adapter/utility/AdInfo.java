// Stand-in for ironSource's AdInfo (SDK not served): the ad a LevelPlay callback is about.
package com.ironsource.mediationsdk.adunit.adapter.utility;

/**
 * Empty here; the SDK's AdInfo carries details such as the ad network.
 */
public class AdInfo {}
