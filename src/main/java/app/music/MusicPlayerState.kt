/*
 * Session state that carries the music playback time, gets its channel lazily from the shared
 * music engine, and packs the time into a FrameInfo snapshot.
 */
package app.music

import engine.MusicEngine
import services.AppServices
import app.session.Session
import model.BundlePath
import model.FrameInfo

class MusicPlayerState(bundlePath: BundlePath) : Session(bundlePath) {
    override val channel: MusicEngine by lazy { AppServices.getInstance().getMusicEngine() }
    var musicTime = 0.0
        set(value) {
            field = value
            setValue("music_time", value)
        }

    override fun createState(): FrameInfo =
        FrameInfo(context, collectParams(), isEnabled)

    override fun collectParams(): LinkedHashMap<String, Any> = linkedMapOf<String, Any>().apply {
        put("music_time", musicTime)
    }
}
