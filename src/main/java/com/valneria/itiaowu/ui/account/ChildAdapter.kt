/*
 * Renders a list of child profiles as cards, plus one entry flagged isAddBtn that opens
 * AddChildDialog to add a child. Child cards show the avatar, the name and the birthday with dots,
 * and a selection highlight that appears only outside edit mode. setEditMode switches every card
 * at once: the edit icons show and item clicks stop. Tapping a card's edit icon opens the same
 * dialog, prefilled through a Bundle that carries targetId. Tapping the card itself reaches the
 * listener only if the child has an id, is not already selected and edit mode is off.
 */
package com.valneria.itiaowu.ui.account

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.toColorInt
import app.helpers.loadImage
import app.helpers.showDefaultToast
import app.tracker.EventTracker
import com.chad.library.adapter4.BaseQuickAdapter
import com.valneria.itiaowu.R
import com.valneria.itiaowu.common.CommonHolder
import com.valneria.itiaowu.common.functions.setDebouncedClickListener as setSafeClickListener
import com.valneria.itiaowu.common.functions.showDialogOnTopActivity as showDialog
import com.valneria.itiaowu.databinding.ItemAccountChildBinding
import com.valneria.itiaowu.entity.UserInfo
import com.valneria.itiaowu.ui.dialog.AddChildDialog

class ChildAdapter : BaseQuickAdapter<UserInfo, CommonHolder<ItemAccountChildBinding>>() {

    /**
     * Only onChildItemClick invokes this, so the add entry never reaches it; while it is null,
     * taps on child cards do nothing.
     */
    private var itemClickListener: ((info: UserInfo) -> Unit)? = null
    /**
     * While true, edit icons are visible, the selection highlight is suppressed and card clicks
     * are ignored.
     */
    private var editMode = false

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int
    ): CommonHolder<ItemAccountChildBinding> {
        return CommonHolder(ItemAccountChildBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setEditMode(opened: Boolean) {
        editMode = opened
        // A full rebind is used because the edit icon and the highlight on every visible card
        // depend on this flag.
        notifyDataSetChanged()
    }

    fun setItemClickListener(listener: (UserInfo) -> Unit) {
        itemClickListener = listener
    }

    override fun onBindViewHolder(
        holder: CommonHolder<ItemAccountChildBinding>,
        position: Int,
        item: UserInfo?
    ) {
        // A null item leaves the recycled view exactly as it was last bound.
        item ?: return
        // The early return below skips all child-specific binding, so the add entry never gets an
        // avatar, a name or an edit listener.
        if (item.isAddBtn) {
            holder.binding.apply {
                ivSelect.visibility = View.GONE
                groupChild.visibility = View.GONE
                ivAdd.visibility = View.VISIBLE
                clContent.shapeDrawableBuilder.setStrokeColor("#E9E7E7".toColorInt()).intoBackground()
            }
            // The listener is reassigned on every bind because holders are recycled between the
            // add entry and child cards.
            holder.itemView.setSafeClickListener { showAddChildDialog() }
            return
        }
        holder.binding.apply {
            ivEdit.visibility = if (editMode) View.VISIBLE else View.GONE
            groupChild.visibility = View.VISIBLE
            ivAdd.visibility = View.GONE
            ivAvatar.loadImage(
                item.avatar, placeholderId = R.drawable.ic_default_avatar_pink_bg,
                errorId = R.drawable.ic_default_avatar_pink_bg
            )
            tvChildName.text = item.studentName
            // A value in "yyyy-MM-dd" form becomes "yyyy.MM.dd"; a null birthday leaves the text
            // null.
            tvBirthday.text = item.birthday?.replace("-", ".")
            // The same condition drives the stroke color below, so the tick and the colored border
            // always appear together.
            ivSelect.visibility = if (item.isItemSelect && !editMode) View.VISIBLE else View.GONE
            clContent.shapeDrawableBuilder.setStrokeColor(if (item.isItemSelect && !editMode) "#FF7575".toColorInt() else "#E9E7E7".toColorInt())
                .intoBackground()
            ivEdit.setSafeClickListener { showEditChildDialog(item) }
            // The adapter is passed explicitly because the companion helpers have no instance of
            // their own.
            holder.itemView.setSafeClickListener { onChildItemClick(item, this@ChildAdapter) }

        }
    }

    companion object {
        private fun showAddChildDialog() {
            showDialog(AddChildDialog())
            EventTracker.track(eventId = "settings_account_add_children_click", pageId = "settings")
        }

        /**
         * This prefills the dialog with the current values and the target id; the add path opens
         * it without a bundle.
         */
        private fun showEditChildDialog(item: UserInfo) {
            val args = Bundle().apply {
                putString("name", item.studentName)
                putString("birthday", item.birthday)
                putString("gender", item.gender)
                putString("targetId", item.id)
            }
            showDialog(AddChildDialog(), bundle = args)
        }

        /**
         * A click on the child that is already selected is ignored, so choosing the current child
         * again has no effect.
         */
        private fun onChildItemClick(info: UserInfo, adapter: ChildAdapter) {
            if (info.id.isNullOrEmpty()) {
                "id为空".showDefaultToast()
            } else if (!info.isItemSelect && !adapter.editMode) {
                adapter.itemClickListener?.invoke(info)
            }
        }
    }

}
