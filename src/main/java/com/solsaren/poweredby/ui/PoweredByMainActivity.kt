/*
 * Hosts the library's screens in an AppCompat activity with a light theme, a fixed title, and an
 * action bar up arrow that behaves like the back button.
 */
package com.solsaren.poweredby.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.solsaren.poweredby.R

/**
 * Main container Activity for the PoweredByLibrary.
 */
internal class PoweredByMainActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    // Theme and title are set before super.onCreate and setContentView, so the action bar and
    // inflated views use them.
    setTheme(R.style.Theme_AppCompat_Light)
    setTitle(R.string.dosh_theme_activity_title)
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_powered_by_main)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setHomeAsUpIndicator(R.drawable.dosh_ic_back)
    }
  }

  override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
    return if (menuItem.itemId == android.R.id.home) {
      onBackPressed()
      true
    } else {
      super.onOptionsItemSelected(menuItem)
    }
  }
}
