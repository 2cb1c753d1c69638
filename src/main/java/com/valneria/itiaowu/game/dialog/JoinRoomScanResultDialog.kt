/*
 * Dialog that shows a scanned game room, lets the user join it, or sends them back to the scanner.
 * Once the view is ready it wires the three buttons and fetches the room by the code passed in its
 * arguments, filling cover, title, owner and head count. Joining calls the API and, when the
 * reply's type is empty, dismisses the dialog and opens the Unity game half a second later.
 * Rescanning asks for camera permission and hands off to the hosting GamePkActivity.
 */
package com.valneria.itiaowu.game.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.helpers.loadImage as loadImageSimple
import app.helpers.showDefaultToast
import app.helpers.showSuccessToast
import app.helpers.showWarningToast
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SpanUtils
import com.valneria.itiaowu.R
import com.valneria.itiaowu.base.dialog.BaseDialogFragment
import com.valneria.itiaowu.common.functions.getStringArgument
import com.valneria.itiaowu.common.functions.runOnMainThreadDelayed
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import by.kirich1409.viewbindingdelegate.viewBinding
import com.valneria.itiaowu.databinding.DialogJoinRoomScanResultBinding
import com.valneria.itiaowu.entity.param.CommonParam
import com.valneria.itiaowu.game.GamePkActivity
import com.valneria.itiaowu.game.GameUnityActivity
import com.valneria.itiaowu.game.entity.GameRoomInfo
import com.valneria.itiaowu.net.getApiService
import com.valneria.itiaowu.net.launchRequest
import com.valneria.itiaowu.utils.PermissionXUtil

class JoinRoomScanResultDialog : BaseDialogFragment(R.layout.dialog_join_room_scan_result, fullWidth = true) {

    /**
     * Binding is built by BindingFactory from requireView(), so it is usable only between view
     * creation and destruction.
     */
    val binding by viewBinding(BindingFactory())

    /**
     * Read once from the arguments on first access; both the info and the join requests send this
     * same code.
     */
    val roomCode by lazy {
        getStringArgument(ARG_ROOM_CODE)
    }

    @SuppressLint("SetTextI18n")
    fun fetchRoomInfo() {
        launchRequest(showLoading = true, request = {
            getApiService().getRoomInfo(CommonParam(roomCode = roomCode))
        }, onSuccess = {
            showRoomInfo(it)
        }, onError = {
            showFetchError(it)
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showRoomInfo(roomInfo: GameRoomInfo?) {
        if (roomInfo == null) {
            showWarningToast("获取房间信息失败")
        } else {
            binding.apply {
                ivCover.loadImageSimple(roomInfo.cover)
                SpanUtils.with(tvName)
                    .append("${roomInfo.itemName}·").setBold()
                    .append("${roomInfo.gameName}")
                    .create()
                tvHomeowner.text = roomInfo.studentName
                // Missing counts fall back to zero, so peopleCurrent null with peopleCount 4 shows
                // "0/4".
                tvPersonCount.text = "${roomInfo.peopleCurrent ?: 0}/${roomInfo.peopleCount ?: 0}"
            }
        }
    }

    private fun showFetchError(error: String) {
        showDefaultToast(error)
    }

    private fun requestScan() {
        val activity = activity
        // The permission callback keeps the captured activity because the dialog is dismissed
        // below right after the request, before any grant arrives.
        activity?.let {
            PermissionXUtil.requestOnlyCameraPermission(it, onGranted = {
                startScanner(it)
            })
        }
        dismiss()
    }

    private fun startScanner(activity: FragmentActivity) {
        // Only a GamePkActivity host can open the scanner; any other host gets a toast instead.
        if (activity is GamePkActivity) {
            activity.launchScanner()
        } else {
            showDefaultToast("启动扫码界面失败")
        }
    }

    private fun onJoinClick() {
        joinRoom()
    }

    private fun joinRoom() {
        launchRequest(showLoading = true, request = {
            getApiService().joinGameRoom(CommonParam(roomCode = roomCode))
        }, onSuccess = {
            onJoinResult(it)
        }, onError = {
            showJoinError(it)
        })
    }

    private fun onJoinResult(roomInfo: GameRoomInfo?) {
        if (roomInfo == null) {
            showWarningToast("加入房间失败")
        } else {
            // The dialog closes before the delayed navigation, which is why the later step looks
            // up the top activity instead of using this fragment's own.
            dismiss()
            // A null or empty type means the join succeeded; any other text is shown as a warning
            // and no game is opened.
            if (roomInfo.type.isNullOrEmpty()) {
                showSuccessToast("加入成功")
                runOnMainThreadDelayed(500) {
                    openGameUnity(roomInfo)
                }
            } else {
                showWarningToast(roomInfo.type)
            }
        }
    }

    private fun openGameUnity(roomInfo: GameRoomInfo) {
        // Uses whichever activity is on top when the 500 ms delay ends; if there is none, nothing
        // opens. A null gameId is sent as an empty string.
        ActivityUtils.getTopActivity()?.let {
            GameUnityActivity.start(
                it as FragmentActivity,
                roomInfo.gameId ?: "",
                typeCourse = "5",
                roomId = roomInfo.roomId, roomCode = roomInfo.roomCode, multipleGameEnterRoomType = "2"
            )
        }
    }

    private fun showJoinError(error: String) {
        showDefaultToast(error)
    }

    private fun dismissDialog() {
        dismiss()
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            ivClose.setSafeClickListener { dismissDialog() }
            btnScan.setSafeClickListener { requestScan() }
            btnJoin.setSafeClickListener { onJoinClick() }
        }

        fetchRoomInfo()
    }

    /**
     * Named factory type handed to the viewBinding delegate; it binds the fragment's existing root
     * view.
     */
    private class BindingFactory : (Fragment) -> DialogJoinRoomScanResultBinding {
        override fun invoke(fragment: Fragment): DialogJoinRoomScanResultBinding {
            return DialogJoinRoomScanResultBinding.bind(fragment.requireView())
        }
    }

    companion object {
        private const val ARG_ROOM_CODE = "room_code"
    }
}
