/*
 * Robolectric tests that drive the Darkmode activity and the Services quick settings tile against
 * the same UiModeManager, checking that each one reads and writes its night mode. Each test sets
 * the mode on the manager or performs a click, back press or tile callback, and then asserts on
 * the radio group, the background colour, the log or the tile state.
 */
package com.meltavio.myapplication

import android.app.UiModeManager
import android.app.UiModeManager.*
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.service.quicksettings.Tile.*
import android.service.quicksettings.TileService
import android.view.View
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class NightModeTest {
    private val uiModeManager = RuntimeEnvironment.getApplication().getSystemService(UiModeManager::class.java)

    /**
     * setup() carries the activity through creation and resume, so its radio group, toolbar menu
     * and back handling are ready when it is returned.
     */
    private fun open() = Robolectric.buildActivity(Darkmode::class.java).setup().get()

    /**
     * Only create() runs here, so tests call onTileAdded and onClick themselves.
     */
    private fun tile() = Robolectric.buildService(Services::class.java).create().get()

    @Test
    fun openingChecksTheButtonOfTheCurrentMode() {
        for ((mode, button) in listOf(MODE_NIGHT_YES to R.id.radioNight, MODE_NIGHT_NO to R.id.radioDay,
                MODE_NIGHT_AUTO to R.id.radioAuto)) {
            // The mode is set before open(), so each pass builds a new activity that must read
            // this mode while it is being set up.
            uiModeManager.nightMode = mode
            assertEquals(button, open().radioGroup.checkedRadioButtonId)
        }
    }

    @Test
    fun pickingAButtonSetsTheModeAndTheBackground() {
        val activity = open()
        // Day and auto both expect white, and only night expects the dark colour.
        for ((button, mode, color) in listOf(Triple(R.id.radioDay, MODE_NIGHT_NO, Color.WHITE),
                Triple(R.id.radioNight, MODE_NIGHT_YES, Color.parseColor("#38393B")),
                Triple(R.id.radioAuto, MODE_NIGHT_AUTO, Color.WHITE))) {
            activity.findViewById<View>(button).performClick()
            assertEquals(mode, uiModeManager.nightMode)
            assertEquals(color, (activity.findViewById<View>(R.id.linbackgr).background as ColorDrawable).color)
        }
    }

    @Test
    fun backShowsTheLoadedInterstitialAndCloses() {
        val activity = open()
        // The first press shows the loaded interstitial, which marks it as not loaded, so the
        // second press logs the message instead.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty())
        activity.onBackPressed()
        assertEquals("The interstitial wasn't loaded yet.", ShadowLog.getLogsForTag("TAG").single().msg)
    }

    @Test
    fun settingsFallsThroughToTheDefaultHandling() {
        val activity = open()
        val item = activity.findViewById<Toolbar>(androidx.appcompat.R.id.action_bar).menu.findItem(R.id.action_settings)
        assertEquals("Settings", item.title)
        assertFalse(activity.onOptionsItemSelected(item))
    }

    @Test
    fun theTileHostFindsTheService() {
        val found = tile().packageManager.queryIntentServices(Intent(TileService.ACTION_QS_TILE), 0).single()
        assertEquals(Services::class.java.name, found.serviceInfo.name)
    }

    @Test
    fun anAddedTileShowsNightMode() {
        val service = tile()
        // AUTO maps to STATE_INACTIVE: only MODE_NIGHT_YES makes the tile active.
        for ((mode, state) in listOf(MODE_NIGHT_YES to STATE_ACTIVE, MODE_NIGHT_AUTO to STATE_INACTIVE)) {
            uiModeManager.nightMode = mode
            service.onTileAdded()
            assertEquals(state, service.qsTile.state)
        }
    }

    @Test
    fun aTapTogglesFromTheTilesOwnState() {
        val service = tile()
        uiModeManager.nightMode = MODE_NIGHT_YES
        // The tile is left inactive while the mode is YES, so the first tap proves that the toggle
        // follows the tile state (inactive to active, setting YES), not the manager's mode.
        service.qsTile.state = STATE_INACTIVE
        for ((mode, state) in listOf(MODE_NIGHT_YES to STATE_ACTIVE, MODE_NIGHT_NO to STATE_INACTIVE)) {
            service.onClick()
            assertEquals(mode, uiModeManager.nightMode)
            assertEquals(state, service.qsTile.state)
        }
    }
}
