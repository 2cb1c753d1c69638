/*
 * Settings page that applies an incoming FrameInfo's params through handleState, keyed by the
 * frame's id and type.
 */
package app.sync

import model.FrameInfo
import settings.BaseSettingsPage

class StateSyncAction : BaseSettingsPage() {

    override fun applyState(frameInfo: FrameInfo) {
        handleState(frameInfo.getId(), frameInfo.getType()) { this@StateSyncAction.applyParams(frameInfo.getParams()) }
    }
}
