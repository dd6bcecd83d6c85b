/*
 * Stand-in for the analytics SDK's field names, which no registry serves.
 */
package com.google.analytics.tracking.android;

public class Fields {
	public static final String HIT_TYPE = "hitType";
	public static final String SCREEN_NAME = "screenName";
}
