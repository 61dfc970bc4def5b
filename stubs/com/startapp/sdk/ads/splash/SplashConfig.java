// Stand-in for the StartApp SDK: no ad network is in reach here.
package com.startapp.sdk.ads.splash;

/**
 * Keeps no state: setTheme ignores its theme and only returns this, while the StartApp SDK keeps
 * the chosen theme.
 */
public class SplashConfig {
    public enum Theme { ASHEN_SKY }

    public SplashConfig setTheme(Theme theme) {
        return this;
    }
}
