/*
 * Packs native-side data into a UnityParam, wraps it in a UnityResult tagged with a type string,
 * and delivers it to Unity. Both overloads serialize with one shared Gson instance and call the
 * "NativeCallUnity" method on the "CrossPlatform" game object. The overloads differ only in which
 * UnityParam fields they fill. The const strings are fixed names a caller can pass as that type
 * tag.
 */
package com.valneria.itiaowu.game.util

import androidx.annotation.Keep
import com.google.gson.Gson
import com.unity3d.player.UnityPlayer
import com.valneria.itiaowu.game.entity.UnityParam
import com.valneria.itiaowu.game.entity.UnityResult

@Keep
object UnityMethodUtil {
    private val tag = javaClass.simpleName

    /**
     * One Gson instance is reused for every message; Gson holds no per-call state, so sharing it
     * is fine.
     */
    private val gson = Gson()

    const val CAMERA = "CameraData"
    const val LANDMARK = "LandmarkData"

    /**
     * 后台接口跳转到Unity插件时
     */
    const val AGENT_OPEN_UNITY = "AgentOpenUnity"

    const val SCORE = "GuDingZiShiPanDingJieGuo"

    const val RHYTHM_SCORE = "JieZouPingFenJieGuo"

    /**
     * 游戏保持后台运行
     */
    const val HEART = "BackgroundRun"

    const val FILE_UPLOAD_PROGRESS = "FileUploadProgress"
    const val FILE_UPLOAD_RESULT = "FileUploadResult"
    const val SHARE_POSTER = "SharePosterResult"
    const val PRINCESS_ACTIVITY_ACTION = "InteractiveActionResult"


    //发送unity数据
    fun sendUnityData(
        type: String,
        callString: String? = null,
        ids :ArrayList<String>? = null,
        uploadUrl: String? = null,
        uploadFilePath: String? = null,
        action_id: String? = null,
        action_gif: String? = null,
        action_name: String? = null,
        action_previewImage: String? = null,
        money_num: String? = null,
        item_total_price: String? = null,
        original_total_price: String? = null,
        name: String? = null,
        children_id: String? = null,
        image_cloth: String? = null,
        recommendReason: String? = null,
        courseType: String? = null,
        user_height: String? = null,
        user_weight: String? = null,
        prop_image: String? = null,
        prop_height: String? = null,
        prop_width: String? = null,
        prop_height_ratio: String? = null,
        prop_width_ratio: String? = null,
        prop_rotation: String? = null,
        user_headpic: String? = null,
        image_background: String? = null,
        remaining_number: String? = null,
        is_red: String? = null,
        extra_info: String? = null
    ) {
        // Every argument is passed through unchanged. With a default Gson, fields left null are
        // left out of the JSON, so Unity sees only the fields the caller set.
        val unityParam = UnityParam(callString = callString, ids = ids,uploadUrl = uploadUrl, uploadFilePath = uploadFilePath, action_id = action_id, action_gif = action_gif,
            action_name = action_name ,action_previewImage=action_previewImage,
            money_num = money_num,item_total_price = item_total_price,original_total_price = original_total_price,
            name = name,children_id=children_id,image_background=image_background,
            image_cloth = image_cloth,recommendReason=recommendReason,courseType=courseType,user_height=user_height,user_weight=user_weight,
            prop_image = prop_image,prop_height=prop_height,prop_height_ratio=prop_height_ratio,prop_rotation=prop_rotation,
            prop_width=prop_width,prop_width_ratio=prop_width_ratio,user_headpic=user_headpic,remaining_number=remaining_number,is_red=is_red,
            extra_info = extra_info
        )
        // The type string sits beside the params in the JSON object, so the receiver can decide
        // how to read them.
        val result = UnityResult(type, unityParam)
        // Everything goes as one JSON string because UnitySendMessage carries only a single string
        // argument.
        UnityPlayer.UnitySendMessage("CrossPlatform", "NativeCallUnity", gson.toJson(result))
    }

    // The short form the callers use: a method name with a result, an uploaded file's url or a score.
    fun sendUnityData(unityMethodName: String, result: String? = null, url: String? = null, data2: String? = null) {
        // Only result, url and data2 are set; every other UnityParam field stays null and is
        // dropped from the default Gson output.
        val param = UnityParam(result = result, url = url, data2 = data2)
        // This uses the same target as the long form, so Unity receives both payload shapes
        // through one entry point.
        UnityPlayer.UnitySendMessage("CrossPlatform", "NativeCallUnity", gson.toJson(UnityResult(unityMethodName, param)))
    }
}
