// Stand-in for the StartApp SDK: no ad network is in reach here, so it shows nothing.
package com.startapp.sdk.adsbase;

import android.app.Activity;
import android.os.Bundle;
import com.startapp.sdk.ads.splash.SplashConfig;

/**
 * Both methods do nothing here, whereas the StartApp SDK shows a splash screen or an ad for the
 * given activity.
 */
public class StartAppAd {
    public static void showSplash(Activity activity, Bundle savedInstanceState, SplashConfig config) {}

    public static void showAd(Activity activity) {}
}
