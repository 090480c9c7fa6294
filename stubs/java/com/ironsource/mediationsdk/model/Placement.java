// Stand-in for ironSource's Placement (SDK not served): the placement a rewarded callback is about.
package com.ironsource.mediationsdk.model;

/**
 * Empty here; the SDK's Placement carries the reward name and amount.
 */
public class Placement {}
