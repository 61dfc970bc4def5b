/*
 * Robolectric tests drive AppLauncher through its holder: the redirect from Launcher, asset lists
 * loading, back handling, and the apply and share buttons. Each test gets a freshly set-up
 * AppLauncher from the field initialisers.
 */
package com.bratezo.heartbeat.pulse.launchertheme

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View.GONE
import launcher.theme.main.ThemeState
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.setupActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = setupActivity(AppLauncher::class.java)
    private val holder = app.holder.value

    @Test fun start() {
        val launcher = setupActivity(Launcher::class.java)
        assertEquals(AppLauncher::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
        assertTrue(launcher.isFinishing)
    }

    @Test fun lists() = with(holder) {
        // Waits up to about two seconds (99 × 20 ms), idling the main looper each time so the
        // posted adapter updates can run.
        repeat(99) { Thread.sleep(20); shadowOf(getMainLooper()).idle() }
        // Expects 3, 2 and 4 images in the screens, layout2 and grid asset folders.
        assertEquals(listOf(3, 2, 4), listOf(rvScreens, rvLayout2, rvGrid).map { it.value.adapter?.itemCount })
    }

    @Test fun back() {
        app.onBackPressed()
        assertEquals(GONE, holder.llGoogleAds.visibility)
        assertTrue(app.isFinishing)
    }

    @Test fun apply() {
        holder.btnApplyTheme.value.performClick()
        assertTrue(shadowOf(app).nextStartedActivity.hasCategory(Intent.CATEGORY_HOME))
        // The test expects a second launch after applying to set showRatePopup.
        setupActivity(AppLauncher::class.java)
        assertTrue(ThemeState.showRatePopup)
    }

    @Test fun share() {
        holder.ibShare.value.performClick()
        val send = shadowOf(app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)
        assertTrue(send!!.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith(app.packageName))
    }
}
