/*
 * Covers the image crop flow from ImageCropEngine through UCropActivity to its result, and checks
 * the start values of the dance-level and gender wheel pickers. The crop test writes a real PNG
 * into the cache and lets the engine start the crop screen from a fragment. It then builds that
 * screen from the recorded intent and confirms once the picture has loaded. The picker tests show
 * each dialog on a bare host and confirm it through the tap helper.
 */
package com.valneria.itiaowu.ui.common

import android.app.Activity
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.cache.CacheManager
import app.imageengine.ImageCropEngine
import com.cncoderx.wheelview.WheelView
import com.luck.picture.lib.config.Crop
import com.valneria.itiaowu.R
import com.valneria.itiaowu.entity.DanceLevelInfo
import com.valneria.itiaowu.ui.dialog.ChooseDanceLevelLandDialog
import com.valneria.itiaowu.ui.dialog.GenderSelectDialog
import com.valneria.itiaowu.ui.dialog.withDanceLevel
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.idleUntil
import testsupport.settle
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class CropAndPickersTest {
    /**
     * Searches only the views of added fragments, not the activity's own tree, so the target must
     * be inside a shown dialog. The second of idling lets a tap that follows another get past the
     * click debounce.
     */
    private fun FragmentActivity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // past the click debounce
        supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<View>(id) }.first().performClick()
        settle()
    }

    /** A picked photo is cropped to the exam photo's 413:626 ratio in the crop screen and handed back as a file in the crop folder. */
    @Test
    fun aPickedPhotoIsCroppedToTheAskedRatio() {
        // Writes a 400 by 400 RGB image, so the crop screen has a real bitmap to decode and crop.
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "photo.png").apply { ImageIO.write(BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB), "png", this) }
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val picker = Fragment().also { host.supportFragmentManager.beginTransaction().add(it, "picker").commitNow() }
        // The engine gets the target width and height. Their ratio, about 0.66, is what the result
        // must carry.
        ImageCropEngine(413f, 626f).onStartCrop(picker, Uri.fromFile(photo), null, null, 69)
        // The crop screen is started from the fragment, but the launch is recorded on, and read
        // from, its host activity.
        val started = shadowOf(host).nextStartedActivityForResult
        assertEquals(UCropActivity::class.java.name, started.intent.component!!.className)

        val crop = Robolectric.buildActivity(UCropActivity::class.java, started.intent).setup().get()
        // The confirm control is reached by position: the first child of the content view's first
        // child. A layout that reorders these breaks the test.
        val confirm = ((crop.findViewById<ViewGroup>(android.R.id.content)).getChildAt(0) as ViewGroup).getChildAt(0)
        // Waits until the image view inside the crop fragment has a drawable, so the picture is
        // decoded before confirming.
        idleUntil { (crop.supportFragmentManager.fragments.single().view as ViewGroup).let { (it.getChildAt(0) as android.widget.ImageView).drawable != null } }
        confirm.performClick()
        val result = shadowOf(crop)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result must carry the asked ratio, 413/626, to within 0.02.
        assertEquals(413f / 626f, result.resultIntent.getFloatExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 0f), 0.02f)
        val out = File(result.resultIntent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri::class.java)!!.path!!)
        // The output must be a non-empty file sitting directly in CacheManager.picCropDir.
        assertTrue(out.length() > 0 && out.parentFile!!.absolutePath == File(CacheManager.picCropDir).absolutePath)
    }

    /** The level picker starts on the child's level and confirms it; the gender picker confirms 男 unless the wheel is turned. */
    @Test
    fun pickersStartOnTheCurrentValue() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Levels are matched by state. Given state "2", the dialog starts on and confirms 二级.
        val levels = arrayListOf(DanceLevelInfo(state = "1", value = "一级"), DanceLevelInfo(state = "2", value = "二级"), DanceLevelInfo(state = "3", value = "三级"))
        var level: DanceLevelInfo? = null
        ChooseDanceLevelLandDialog().withDanceLevel("2", levels).apply { setLevelSelectedListener { level = it } }.show(host.supportFragmentManager, "level")
        settle()
        host.tap(R.id.tv_confirm)
        assertEquals("二级", level?.value)

        val genders = mutableListOf<String>()
        // Confirmed untouched, the gender wheel gives its first entry, 男. The second dialog is
        // turned to index 1 and gives 女, so the list holds both, in that order.
        val gender = GenderSelectDialog().apply { setOnGenderSelectedListener { genders.add(it) } }
        gender.show(host.supportFragmentManager, "gender")
        settle()
        host.tap(R.id.tv_confirm)
        val turned = GenderSelectDialog().apply { setOnGenderSelectedListener { genders.add(it) } }.apply { show(host.supportFragmentManager, "gender2") }
        settle()
        turned.requireView().findViewById<WheelView>(R.id.wd_gender).setCurrentIndex(1)
        host.tap(R.id.tv_confirm)
        assertEquals(listOf("男", "女"), genders)
    }
}
