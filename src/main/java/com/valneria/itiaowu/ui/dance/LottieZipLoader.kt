package com.valneria.itiaowu.ui.dance

import android.view.View
import com.valneria.itiaowu.entity.PromotionNode
import java.io.FileInputStream
import java.util.zip.ZipInputStream

private class LottieZipLoader(
    private val node: PromotionNode,
    private val activity: DrainageClassActivity
) {
    fun load() {
        val fis = FileInputStream(node.localAnimPath)
        val zipInputStream = ZipInputStream(fis)
        // The archive stream and its file path go to the view together.
        activity.createBinding().lottieAnim.setAnimation(zipInputStream, node.localAnimPath)
        // The view is shown only after the archive is passed in, and before playAnimation is called.
        activity.createBinding().lottieAnim.visibility = View.VISIBLE
        activity.createBinding().lottieAnim.playAnimation()
    }
}
