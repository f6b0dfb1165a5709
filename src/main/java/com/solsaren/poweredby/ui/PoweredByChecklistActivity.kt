/*
 * Builds a RecyclerView in code as the whole content view. It then starts PoweredByChecklist with
 * the SDK instance and a ThemeChecker bound to this activity. Each list of checks it reports is
 * handed to the adapter's update.
 */
package com.solsaren.poweredby.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.checklist.PoweredByChecklist
import com.solsaren.poweredby.checklist.ThemeChecker

/**
 * The integration checklist opened by PoweredByDosh.presentIntegrationChecklist: one row per check
 * (theme, JWT request, JWT validation), updated as each check reports.
 */
class PoweredByChecklistActivity : AppCompatActivity() {

    private val adapter = ChecklistAdapter()
    /**
     * Handler on the main looper, so reports from any thread reach the adapter one after another,
     * in the order they were posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(RecyclerView(this).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        })
        // Checks report from network and timer threads; the rows change on the main thread only.
        PoweredByChecklist(PoweredByDosh.instance, ThemeChecker(this)).runChecks { checks ->
            mainHandler.post { adapter.update(checks) }
        }
    }
}
