/*
 * Lets the user pick the system night mode with three radio buttons, and shows banner and
 * interstitial ads. onCreate loads the ads, reads the current UiModeManager night mode to
 * preselect a button, then adds a listener that writes the chosen mode back and repaints the
 * background layout. Pressing back shows the interstitial if it has loaded.
 */
package com.meltavio.myapplication

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.widget.LinearLayout
import android.widget.RadioGroup

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class Darkmode : AppCompatActivity() {
    @SuppressLint("WrongConstant")
    internal lateinit var uiModeManager:UiModeManager
    internal lateinit var radioGroup:RadioGroup
    private lateinit var mInterstitialAd: InterstitialAd
    lateinit var mAdView : AdView

    override fun onBackPressed() {
        // The interstitial is shown only if the load started in onCreate has finished; finish()
        // runs in both branches, so back always closes the screen.
        if (mInterstitialAd.isLoaded) {
            mInterstitialAd.show()
        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.")
        }
        finish()

    }
    override fun onCreate(savedInstanceState:Bundle?){

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dark_mode)
        mAdView = findViewById(R.id.adView)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000")
        // The interstitial starts loading as soon as the screen opens, so it may be ready by the
        // time back is pressed.
        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-0000000000000000/0000000000"
        mInterstitialAd.loadAd(AdRequest.Builder().build())
        radioGroup=findViewById(R.id.radioGroup)
        uiModeManager=getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

        // The check happens before the listener is set, so preselecting does not write the mode
        // back; a nightMode value other than these three leaves no button checked.
        when(uiModeManager.nightMode)
        {
            UiModeManager.MODE_NIGHT_AUTO ->radioGroup.check(R.id.radioAuto)
            UiModeManager.MODE_NIGHT_YES ->radioGroup.check(R.id.radioNight)
            UiModeManager.MODE_NIGHT_NO ->radioGroup.check(R.id.radioDay)

        }
        // Each choice sets the matching UiModeManager mode and the linbackgr background: white for
        // auto and day, dark grey for night.
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId) {
                R.id.radioAuto -> {
                    uiModeManager.nightMode=UiModeManager.MODE_NIGHT_AUTO
                   findViewById<LinearLayout>(R.id.linbackgr).setBackgroundColor(Color.parseColor("#FFFFFF"))
                }
                R.id.radioDay -> {uiModeManager.nightMode=UiModeManager.MODE_NIGHT_NO
                    findViewById<LinearLayout>(R.id.linbackgr).setBackgroundColor(Color.parseColor("#FFFFFF"))

                }
                R.id.radioNight -> {uiModeManager.nightMode=UiModeManager.MODE_NIGHT_YES
                    findViewById<LinearLayout>(R.id.linbackgr).setBackgroundColor(Color.parseColor("#38393B"))}
            }

        }





    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_settings -> super.onOptionsItemSelected(item)
            else -> super.onOptionsItemSelected(item)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true makes the inflated menu visible.
        menuInflater.inflate(R.menu.menu, menu)
        return true
    }
}
