/*
 * Stand-in for Google Play services (not served here): the stand-in client always connects.
 */
package com.google.android.gms.common;

public class ConnectionResult {
}
