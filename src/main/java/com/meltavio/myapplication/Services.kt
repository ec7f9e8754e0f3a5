/*
 * Quick Settings tile that switches the system night mode between on and off. onCreate gets the
 * UiModeManager that onTileAdded and onClick use, and each click flips both the tile state and the
 * mode.
 */
package com.meltavio.myapplication

import android.app.UiModeManager
import android.content.Context
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService

class Services : TileService() {
    internal lateinit var uiModeManager: UiModeManager

    override fun onCreate() {
        super.onCreate()
        uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
    }

    override fun onClick() {
        super.onClick()
        updateSettings()
    }

    override fun onTileAdded() {
        super.onTileAdded()
        // Only MODE_NIGHT_YES counts as active, so a tile added while auto mode is on starts
        // inactive.
        qsTile.state = if (uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES) Tile.STATE_ACTIVE else Tile.STATE_INACTIVE
        qsTile.updateTile()
    }
    private fun updateSettings() {
        // The next mode is chosen from the tile's own state, not from uiModeManager.nightMode.
        if (qsTile.state == Tile.STATE_ACTIVE) {
            uiModeManager.nightMode = UiModeManager.MODE_NIGHT_NO
            qsTile.state = Tile.STATE_INACTIVE
            qsTile.updateTile()
        } else {
            uiModeManager.nightMode = UiModeManager.MODE_NIGHT_YES
            qsTile.state = Tile.STATE_ACTIVE
            qsTile.updateTile()
        }
    }


}
