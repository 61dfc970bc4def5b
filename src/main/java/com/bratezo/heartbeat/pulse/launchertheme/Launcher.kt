/*
 * Activity that starts a lazily built AppLayout with the saved state and gates the back action on
 * it.
 */
package com.bratezo.heartbeat.pulse.launchertheme

import android.app.Activity
import android.os.Bundle
import com.app.po20.AppLayout

class Launcher : Activity() {

  private val themeView by lazy {
    AppLayout(this)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    themeView.initialize(savedInstanceState)
  }

  /**
   * When canGoBack returns false, the press is swallowed here and the default back handling never
   * runs.
   */
  @Suppress("MissingSuperCall", "OverrideDeprecatedMigration")
  override fun onBackPressed() { if (themeView.canGoBack()) super.onBackPressed() }
}
