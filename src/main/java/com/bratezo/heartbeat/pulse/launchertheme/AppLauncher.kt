/*
 * Sets up the theme's launcher screen: a third-party splash ad, the layout, three lists with their
 * adapters, a rate-popup flag in ThemeState and the apply/share buttons. Views and adapters come
 * from a LauncherHolder, which lazy builds once and shares with the loader thread and listeners.
 */
package com.bratezo.heartbeat.pulse.launchertheme

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.startapp.sdk.ads.splash.SplashConfig
import com.startapp.sdk.adsbase.StartAppAd
import java.util.Random
import launcher.theme.main.ApplyThemeClickListener
import launcher.theme.main.LauncherHolder
import launcher.theme.main.LayoutLoader
import launcher.theme.main.ShareClickListener
import launcher.theme.main.ThemeState

class AppLauncher : Activity() {
    /**
     * Built on first access to value, after the Activity exists; later accesses return the same
     * holder.
     */
    val holder = lazy { LauncherHolder(this) }

    override fun onBackPressed() {
        with(holder.value) {
            if (llGoogleAds.visibility == View.VISIBLE) {
                llGoogleAds.visibility = View.GONE

                // Only when the ads panel was visible, about half of back presses show an ad, and
                // the screen closes either way.
                if (Random().nextBoolean()) {
                    StartAppAd.showAd(this.activity)
                }
            }

            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(holder.value) {
            StartAppAd.showSplash(
                activity,
                savedInstanceState,
                SplashConfig().setTheme(SplashConfig.Theme.ASHEN_SKY)
            )
            activity.setContentView(R.layout.layout)

            rvScreens.value.adapter = screensAdapter.value
            rvLayout2.value.adapter = layout2Adapter.value
            rvGrid.value.adapter = gridAdapter.value

            // Offer the rate popup only after a theme was applied since the last rating,
            // at most a few times, and not more often than once an hour
            ThemeState.showRatePopup = (activity.getSharedPreferences("FILE_PREFERENCES", Context.MODE_PRIVATE)
                .run {
                    val applyingDate = getLong("KEY_applying_timestamp", 0L)
                    // A zero applying time means no theme was applied, so no popup. Example: a
                    // rate count of 3 passes, 4 fails; a popup shown 3,600,001 ms ago passes.
                    applyingDate != 0L
                            && applyingDate > getLong("KEY_rate_timestamp", 0L)
                            && getInt("KEY_rate_count", 0) <= 3
                            && System.currentTimeMillis() - getLong(
                        "KEY_popup_timestamp",
                        0L
                    ) > 3_600_000L
                })

            // LayoutLoader runs on its own thread, so onCreate returns without waiting for it.
            Thread(LayoutLoader(this)).start()

            val grid: RecyclerView = rvGrid.value
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                grid.isNestedScrollingEnabled = false
            } else {
                grid.isNestedScrollingEnabled = false
            }

            // Both listeners get the same holder that owns the views.
            btnApplyTheme.value.setOnClickListener(ApplyThemeClickListener(this))
            ibShare.value.setOnClickListener(ShareClickListener(this))
        }
    }
}
