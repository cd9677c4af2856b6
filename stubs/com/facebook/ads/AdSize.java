// Stand-in for the Facebook Audience Network SDK (not served here): the members this app calls.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
