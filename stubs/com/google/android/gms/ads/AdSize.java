// Stand-in for Google Mobile Ads (not served here): the members this app calls.
package com.google.android.gms.ads;

public enum AdSize {
    SMART_BANNER
}
