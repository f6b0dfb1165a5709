/*
 * Reads the push payload from the intent that launched it. It fills the layout's title, detail and
 * button text from the payload's cashBackReceived data. The logo goes to
 * PoweredByDosh.imageProcessor, which loads it into the image view.
 */
package com.solsaren.poweredby.ui

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.solsaren.poweredby.PoweredByDosh
import com.solsaren.poweredby.R
import com.solsaren.poweredby.model.push.DoshPushPayload

/**
 * Shows the cash-back push that PoweredByDosh found in a notification's intent: title, detail,
 * logo and one button, which closes the screen.
 */
class DoshPushActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dosh_activity_push)
        // getParcelableExtra with only a key is deprecated on newer API levels, hence the
        // suppression.
        @Suppress("DEPRECATION")
        val payload = intent.getParcelableExtra<DoshPushPayload>(PoweredByDosh.DOSH_PUSH_PAYLOAD)
        // Without a payload there is nothing to show, so the screen closes at once instead of
        // showing an empty layout.
        if (payload == null) {
            finish()
            return
        }
        val cashBack = payload.cashBackReceived
        findViewById<TextView>(R.id.pushTitle).text = cashBack.title
        findViewById<TextView>(R.id.pushDetail).text = cashBack.detail
        PoweredByDosh.imageProcessor.showLogo(findViewById<ImageView>(R.id.pushLogo), cashBack.logo)
        findViewById<Button>(R.id.pushButton).apply {
            text = cashBack.button.title
            setOnClickListener { finish() }
        }
    }
}
