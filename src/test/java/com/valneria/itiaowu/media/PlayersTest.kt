package com.valneria.itiaowu.media

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.cache.BackgroundMusicManager
import app.user.UserSession
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.ui.account.PersonalCenterActivity
import com.valneria.itiaowu.ui.common.VideoPlayActivity
import com.valneria.itiaowu.widget.AlphaVideoView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.logIn
import testsupport.settle
import java.io.File
import java.time.Duration

/** The app's own decisions around ExoPlayer (which item, when it plays, pauses, stops, is released); a sound from a file really plays here. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class PlayersTest {
    private val app = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun <T> field(o: Any, name: String): T = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(o) as T

    @After
    fun stopMusic() = BackgroundMusicManager.removeListeners()

    private fun FragmentActivity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        (supportFragmentManager.fragments.reversed().mapNotNull { it.view?.findViewById<View>(id) } + listOfNotNull(findViewById(id))).first().performClick()
        settle()
    }

    /**
     * Home starts the music; it plays on listed pages (the personal center), stops on others and when switched off in settings.
     * Robolectric cannot open a raw resource's file descriptor for ExoPlayer, so where the music should be heard the test
     * feeds the same sound from a file into the manager's player.
     */
    @Test
    fun backgroundMusicPlaysOnListedPagesAndFollowsTheSetting() {
        SPUtils.getInstance().clear(true)
        logIn(fresh = true)
        assertTrue(UserSession.is_open_music) // on by default
        BackgroundMusicManager.setupListeners() // as home does when it opens
        val exo: ExoPlayer = field(field<MusicPlayer>(BackgroundMusicManager, "musicPlayer"), "player")
        fun startedMusic() = exo.playWhenReady && exo.currentMediaItem!!.localConfiguration!!.uri.lastPathSegment == R.raw.background_music.toString()
        val sound = MediaItem.fromUri(Uri.fromFile(File(app.filesDir, "music.wav").apply { writeBytes(app.resources.openRawResource(R.raw.background_music).readBytes()) }))
        fun heard() { exo.setMediaItem(sound); exo.prepare(); exo.play(); settle(); assertTrue(exo.isPlaying) }
        assertTrue(startedMusic())
        heard()

        val other = Robolectric.buildActivity(Activity::class.java).setup() // a page not on the list
        settle()
        assertFalse(exo.isPlaying)
        assertEquals(Player.STATE_IDLE, exo.playbackState) // faded out and stopped
        other.pause()
        val center = Robolectric.buildActivity(PersonalCenterActivity::class.java,
            Intent(app, PersonalCenterActivity::class.java).putExtra("bundle_key_start_activity", bundleOf("key_personal_center_position" to 3))).setup()
        settle()
        assertTrue(startedMusic())
        heard()

        center.get().tap(R.id.fl_music_switch_off) // settings: music off
        assertFalse(UserSession.is_open_music)
        assertEquals(Player.STATE_IDLE, exo.playbackState)
        center.pause().resume() // back on a listed page, the switch keeps it silent
        settle()
        assertEquals(sound, exo.currentMediaItem)
        center.get().tap(R.id.fl_music_switch_off) // and on again
        assertTrue(startedMusic())
        center.pause().stop().destroy()
        other.stop().destroy()
    }

    /** The video screen hands its url to the player and releases it when closed. */
    @Test
    fun videoScreenPlaysItsUrlAndReleasesItsPlayerWhenClosed() {
        val url = "http://develop.sample-dev.example/v/1.mp4"
        val intent = Intent(app, VideoPlayActivity::class.java)
            .putExtra("bundle_key_start_activity", Bundle().apply { putStringArrayList("key_video_url_list", arrayListOf(url)) })
        val screen = Robolectric.buildActivity(VideoPlayActivity::class.java, intent).setup()
        val exo: ExoPlayer = field(field<Lazy<VideoPlayer>>(screen.get(), "videoPlayer\$delegate").value, "player")
        assertEquals(url, exo.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertTrue(exo.playWhenReady)
        screen.pause().stop().destroy()
        assertTrue(exo.isReleased)
    }

    /** The alpha video view plays its file through the AlphaPlayer stand-in and tells its caller when it starts, or that it failed. */
    @Test
    fun alphaVideoReportsStartAndErrorToItsCaller() {
        Utils.init(app)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val events = mutableListOf<String>()
        fun view(path: String) = AlphaVideoView(host).apply {
            init(host)
            setVideoPlayListener(object : VideoPlayerListener {
                override fun onStartAction() { events += "startAction" }
                override fun onPlayStart() { events += "start" }
                override fun onError(errorMsg: String) { events += "error" }
            })
            setDataSource(path)
        }
        val file = File(app.filesDir, "alpha.wav").apply { writeBytes(app.resources.openRawResource(R.raw.background_music).readBytes()) }
        val playing = view(file.path)
        settle()
        assertEquals(listOf("startAction", "start"), events.take(2))
        playing.release()
        events.clear()
        view(File(app.filesDir, "broken.mp4").apply { writeText("not a video") }.path)
        settle()
        assertEquals(listOf("error"), events)
    }
}
