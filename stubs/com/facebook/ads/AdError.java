// Stand-in for the Facebook Audience Network SDK (not served here): the members this app calls.
package com.facebook.ads;

public class AdError {
    public static final AdError NETWORK_ERROR = new AdError(1000, "Network Error");

    private final int errorCode;
    private final String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
