// A stand-in for Crashlytics (crash reporting), written for this build: it reports nothing.
package com.crashlytics.android;

public class Crashlytics {
}
