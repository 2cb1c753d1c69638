/*
 * Shows an introduction dialog whose title and body are chosen by an int type argument that
 * defaults to TYPE_PK. The first when picks the title and, for TYPE_TEMP, also relabels tempText.
 * The second when fills contentText and uses SpanUtils for TYPE_TEMP so that one segment is bold.
 */
package com.valneria.itiaowu.ui.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SpanUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getIntArgument
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setDebouncedClick
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogOperationIntroBinding

class OperationIntroDialog : BaseDialogFragment(
    layoutRes = R.layout.dialog_operation_intro,
) {

    private val binding by viewBinding { fragment: Fragment ->
        DialogOperationIntroBinding.bind(fragment.requireView())
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val type = getIntArgument(KEY_TYPE, TYPE_PK)
        // An unknown type gives an empty title, and because the second when has no else branch,
        // contentText keeps its text from the layout.
        val title = when (type) {
            TYPE_PK -> "AI舞天使之梦幻对决"
            TYPE_HOMEWORK -> "作业打卡"
            TYPE_TEMP -> {
                binding.tempText.text = "活动须知"
                "AI舞无极限 龙腾拜大年"
            }

            else -> ""
        }
        when (type) {
            TYPE_PK -> binding.contentText.text = "小朋友们可以跟自己的同学进行1V1比赛，看谁跳的更好，排名更高的小朋友有机会获得现金大奖哦！AI舞天使之梦幻对决活动每周、每月结算一次，总排行榜在活动结束后进行结算。"
            TYPE_HOMEWORK -> binding.contentText.text = "小朋友们通过完成老师留下的作业，每天作业打卡，累计打卡天数，就能获得打卡奖励。"
            // create() applies the built spans to contentText; only the bracketed title segment is
            // bold.
            TYPE_TEMP -> SpanUtils.with(binding.contentText).append("1.")
                .append("【AI舞无极限，龙腾拜大年】").setBold()
                .append("活动由示例平台和机构共同举办\n2.制作拜年视频分为做封面、录视频、录祝贺词三个部分\n3.每完成一个拜年视频制作并分享完成可以获取一个拜年福袋了")
                .create()
        }
        binding.closeImage.setDebouncedClick { dismiss() }
        binding.titleText.text = title
    }

    companion object {
        /**
         * Values for the argument read under KEY_TYPE; any other value takes the else branch.
         */
        const val TYPE_PK = 1
        const val TYPE_HOMEWORK = 2
        const val TYPE_TEMP = 3

        private const val KEY_TYPE = "operation_intro"
    }
}
