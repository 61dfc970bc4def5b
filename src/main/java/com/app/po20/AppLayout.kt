/*
 * Sends the given activity on to AppLauncher only on a fresh start, then always finishes it, so
 * canGoBack reports true afterwards.
 */
package com.app.po20

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bratezo.heartbeat.pulse.launchertheme.AppLauncher

class AppLayout(private val activity: Activity) {

  fun initialize(savedInstanceState: Bundle?) {
    if (savedInstanceState == null) activity.startActivity(Intent(activity, AppLauncher::class.java))
    activity.finish()
  }

  fun canGoBack() = activity.isFinishing
}
