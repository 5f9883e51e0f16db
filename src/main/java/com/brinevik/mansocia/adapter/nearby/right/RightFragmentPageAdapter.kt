/*
 * Shows paged user rows: PagingDataAdapter compares incoming pages with COMPARATOR, and each
 * loaded item is passed to ViewHolder.bind, which fills the view-binding layout and wires the chat
 * button. onBindViewHolder adds the row tap that opens UserActivity and hides rows whose item is
 * still a null placeholder. The chat button opens a one-to-one TUI chat when the stored
 * chatIsLogin flag is set. Otherwise it logs into the IM SDK on an IO coroutine, sets the flag,
 * starts SetChatUserFullInfoService and then opens the chat.
 */
package com.brinevik.mansocia.adapter.nearby.right

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.databinding.HomeRightListItemViewBinding
import com.brinevik.mansocia.ext.toAge
import com.brinevik.mansocia.ext.toRole
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.mine.ot.UserActivity
import com.brinevik.mansocia.service.SetChatUserFullInfoService
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RightFragmentPageAdapter() :
    PagingDataAdapter<RepoUser, RightFragmentPageAdapter.ViewHolder>(COMPARATOR) {

    /**
     * getItem also tells the pager which position was reached, which can trigger loading further
     * pages; it returns null for a placeholder that is not loaded yet.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        if (item != null) {
            // The row is made visible again on every bind because a holder hidden for a
            // placeholder can be reused for a loaded item.
            holder.itemView.visibility = View.VISIBLE
            holder.itemView.setOnClickListener {
                val context = AppGlobals.getApplication()
                val intent = Intent(context, UserActivity::class.java)
                intent.putExtra("userId", item.userId)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
            holder.bind(item)
        }
        // With GONE, a placeholder row takes no space and gets no taps until its item loads and a
        // later bind shows it.
        if (item == null) {
            holder.itemView.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // attachToParent is false because RecyclerView adds the item view itself; the parent's
        // context is passed along for Glide and string lookup in bind.
        val binding = HomeRightListItemViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding, parent.context)
    }

    /**
     * Keeps the generated binding and the parent's context. The row tap is set by
     * onBindViewHolder, while bind sets the chat listener, which captures the user passed in.
     */
    class ViewHolder(private val binding: HomeRightListItemViewBinding, private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(user: RepoUser) {
            // Placeholder mipmap until the avatar bitmap arrives, cross-faded in;
            // DiskCacheStrategy.ALL stores both source and decoded image on disk.
            Glide.with(context).asBitmap().load(user.headerUrl)
                .transition(BitmapTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.de_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.headerIcon)
            binding.name.text = user.userName
            // The "km" suffix applies only to the else branch, so hideLocationStatus 1 shows the
            // fixed label alone; otherwise an empty distance gives "0.0km" and "3.1" gives
            // "3.1km".
            binding.km.text =
                if (user.hideLocationStatus == 1) "距离保密"
                else (if (user.distance.isEmpty()) "0.0" else user.distance.toString()) + "km"
            // Argument order must match the cm_kg placeholders: age from birthday, height as an
            // Int, weight, then the role text from attribute.
            binding.info.text = context.getString(
                R.string.cm_kg, toAge(user.birthday),
                user.height.toInt().toString(),
                user.weight.toString(),
                toRole(user.attribute)
            )

            // Only onlineStatus 0 selects the offline icon; every other value shows the online
            // one.
            binding.online.setImageResource(if (user.onlineStatus == 0) R.drawable.offline_icon else R.drawable.online_icon)

            binding.chat.setOnClickListener {

                val chatId = user.userId
                val chatFaceUrl = user.headerUrl
                // This is the persisted flag, not the SDK's live state; when it is set the chat
                // opens with the tapped user's id and avatar, and FLAG_ACTIVITY_NEW_TASK is needed
                // because the application context starts it.
                if (PreferencesManager(App.context).chatIsLogin) {
                    val context = AppGlobals.getApplication()
                    val intent = Intent(context, TUIC2CChatActivity::class.java)
                    intent.putExtra("chatId", chatId)
                    intent.putExtra("chatType", 1)
                    intent.putExtra("chatPinned", false)
                    intent.putExtra("faceUrl", chatFaceUrl)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                } else {
                    // The login path runs on an IO coroutine, and the user read from UserManager
                    // is kept for the success callback.
                    CoroutineScope(Dispatchers.IO).launch {
                        val userBean = UserManager.getUser()

                        // Uses the SDK app id, user id and signature stored in preferences; on
                        // error only a toast appears, the flag stays false and the next tap
                        // retries the login.
                        TUILogin.login(
                            App.context,
                            PreferencesManager(App.context).IM_SdkAppID,
                            PreferencesManager(App.context).userId,
                            PreferencesManager(App.context).userSig,
                            object : TUICallback() {
                                override fun onError(errorCode: Int, errorMsg: String) {
                                    showToast("网络异常")
                                }

                                override fun onSuccess() {
                                    // Set before anything else, so later taps on any row go
                                    // straight to the chat.
                                    PreferencesManager(App.context).chatIsLogin = true
                                    val intent = Intent(
                                        App.context,
                                        SetChatUserFullInfoService::class.java
                                    )
                                    // The service receives the name and avatar from
                                    // UserManager.getUser(), not from the tapped row; both are
                                    // null if that call returned null.
                                    intent.putExtra("chatName", userBean?.userName)
                                    intent.putExtra("faceUrl", userBean?.headerUrl)
                                    App.context.startService(intent)

                                    val chatId = user.userId
                                    val chatFaceUrl = user.headerUrl
                                    // The login above has just set the flag, so the chat opens.
                                    if (PreferencesManager(App.context).chatIsLogin) {
                                        val context = AppGlobals.getApplication()
                                        val intent = Intent(context, TUIC2CChatActivity::class.java)
                                        intent.putExtra("chatId", chatId)
                                        intent.putExtra("chatType", 1)
                                        intent.putExtra("chatPinned", false)
                                        intent.putExtra("faceUrl", chatFaceUrl)
                                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                        context.startActivity(intent)
                                    } else {
                                        showToast("网络异常")
                                    }
                                }
                            }
                        )
                    }
                }

            }

        }
    }

    companion object  {
        /**
         * Rows match by userId, so a user whose details change keeps its row; equals on the whole
         * object then decides whether that row is rebound. For example, the same userId with a new
         * distance counts as the same item with changed contents, so only that row rebinds.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<RepoUser>() {
            override fun areItemsTheSame(
                oldItem: RepoUser,
                newItem: RepoUser
            ): Boolean =
                oldItem.userId == newItem.userId
            override fun areContentsTheSame(
                oldItem: RepoUser,
                newItem: RepoUser
            ): Boolean =
                oldItem == newItem

        }

        /**
         * Read from preferences once, when the companion object is initialized; a stored 1 gives
         * true, any other value false, and later changes to the preference do not change it.
         */
        val systemSwitch: Boolean = PreferencesManager(App.context).systemSwitch == 1

    }

}
