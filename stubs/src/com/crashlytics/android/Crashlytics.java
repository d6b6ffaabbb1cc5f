// Stand-in for the Crashlytics crash-reporting kit, which no registry serves for this build: a
// plain object that BranebexApplication hands to Fabric.with. It reports nothing.
package com.crashlytics.android;

/**
 * Unlike the real kit, this extends no Kit class and has none of its static logging methods.
 */
public class Crashlytics {
}
