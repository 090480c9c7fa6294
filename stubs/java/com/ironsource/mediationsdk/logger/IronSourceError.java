// Stand-in for ironSource's IronSourceError (SDK not served): named by the listener callbacks.
package com.ironsource.mediationsdk.logger;

/**
 * Empty here; the SDK's error carries a code and a message.
 */
public class IronSourceError {}
