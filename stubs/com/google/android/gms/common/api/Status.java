// Stand-in for Play services' Status (GMS is not served): only passed on to StatusException.
package com.google.android.gms.common.api;

public class Status {
}
