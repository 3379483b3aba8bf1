/*
 * Plain stand-in for Google Play services: the result code that GoogleApiAvailability gives.
 */
package com.google.android.gms.common;

public class ConnectionResult {

    public static final int SUCCESS = 0;
}
