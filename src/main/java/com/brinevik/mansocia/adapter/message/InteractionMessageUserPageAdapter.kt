/*
 * Pages user records into a recycler list of visitor rows, diffed by user ID, and binds each row's
 * avatar, name, distance, profile info, VIP badge and visit time, with the constructor type
 * choosing between two visit-time strings. Tapping a row opens that user's profile page. Tapping
 * its chat button opens a one-to-one chat at once when the stored login flag is set; otherwise it
 * first logs in to the chat SDK from a background coroutine, and a successful login sets the flag
 * so later taps go straight to the chat.
 */
package com.brinevik.mansocia.adapter.message

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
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
import com.brinevik.mansocia.databinding.InteractionMessageUserItemViewBinding
import com.brinevik.mansocia.ext.formatDurationFromTimestamp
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

class InteractionMessageUserPageAdapter(private var type:Int):
    PagingDataAdapter<RepoUser, InteractionMessageUserPageAdapter.ViewHolder>(COMPARATOR){

    companion object {
        /**
         * Rows count as the same user when userId matches, and are rebound only when the records
         * differ by equals, so a changed field on the same user updates the row in place instead
         * of re-adding it.
         */
        private val COMPARATOR = object : DiffUtil.ItemCallback<RepoUser>() {
            override fun areItemsTheSame(oldItem: RepoUser, newItem: RepoUser): Boolean =
                oldItem.userId == newItem.userId

            override fun areContentsTheSame(oldItem: RepoUser, newItem: RepoUser): Boolean =
                oldItem == newItem
        }

        /**
         * Read once, when the companion is first initialised, so later changes to the stored
         * switch are not reflected here.
         */
        val systemSwitch = (PreferencesManager(App.context).systemSwitch == 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = InteractionMessageUserItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding,parent.context)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for a position that is not loaded yet when placeholders are in use;
        // such a row gets neither a click listener nor a bind.
        getItem(position)?.let { item ->
            holder.itemView.setOnClickListener {
                AppGlobals.startToAnotherPage {
                    val intent = Intent(it, UserActivity::class.java)
                    intent.putExtra("userId", item.userId)
                    // The new-task flag lets startActivity run even when the context handed to the
                    // lambda is not an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    it.startActivity(intent)
                }
            }

            holder.bind(item)
        }


    }

    /**
     * Declared inner so bind can read the adapter's type when choosing the visit-time string.
     */
    inner class ViewHolder(private val binding: InteractionMessageUserItemViewBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: RepoUser) = with(binding) {
            Glide.with(context)
                .asBitmap()
                .load(item.headerUrl)
                .transition(BitmapTransitionOptions.withCrossFade())
                .placeholder(R.mipmap.de_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(headerIcon)

            name.text = item.userName
            // An empty distance becomes "0.0", so the label reads "0.0km", while "3.5" gives
            // "3.5km"; when hideLocationStatus is 1, a fixed label replaces the distance.
            val distance = if (item.distance.isEmpty()) "0.0" else item.distance
            km.text = if (item.hideLocationStatus == 1) "距离保密" else "$distance" +
                    "km"
            info.text = context.getString(R.string.cm_kg, item.birthday.toAge(), item.height.toInt().toString(), item.weight.toString(), item.attribute.toRole())
            vip.isVisible = item.vip == 1
            // Type 0 picks look_you and any other type picks look_he; an empty visitTime is
            // treated as "0", which gives 0L before formatting.
            timeInfo.text = context.getString(if (type == 0) R.string.look_you else R.string.look_he, (if (item.visitTime.isEmpty()) "0" else item.visitTime).toLong().formatDurationFromTimestamp())


            chat.setOnClickListener {
                val chatId = item.userId
                val faceUrl = item.headerUrl
                // The chat ID and face URL come from this row's user, and the login flag in
                // preferences decides whether the chat opens now or only after a login.
                if(PreferencesManager(App.context).chatIsLogin){
                    AppGlobals.startToAnotherPage {
                        val intent = Intent(it, TUIC2CChatActivity::class.java)
                        intent.putExtra("chatId", chatId)
                        intent.putExtra("chatType", 1)//CHAT_TYPE_C2C
                        intent.putExtra("chatPinned", false)
                        intent.putExtra("faceUrl", faceUrl)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        it.startActivity(intent)
                    }
                }else{
                    // The stored user is read on the IO dispatcher, but the login uses the SDK app
                    // ID, user ID and signature from preferences, not values from that user.
                    CoroutineScope(Dispatchers.IO).launch {
                        val user = UserManager.getUser()

                        TUILogin.login(
                            App.context,
                            PreferencesManager(App.context).IM_SdkAppID,
                            PreferencesManager(App.context).userId,
                            PreferencesManager(App.context).userSig,
                            object : TUICallback() {
                                override fun onSuccess() {
                                    // Setting the flag here makes later taps skip the login; the
                                    // service is then started with the signed-in user's own name
                                    // and avatar, which are null if no stored user was found.
                                    PreferencesManager(App.context).chatIsLogin = true

                                    App.context.startService(
                                        Intent(
                                            App.context,
                                            SetChatUserFullInfoService::class.java
                                        ).apply {
                                            putExtra("chatName", user?.userName)
                                            putExtra("faceUrl", user?.headerUrl)
                                        })

                                    val chatId = item.userId
                                    val faceUrl = item.headerUrl
                                    // The login above has just set the flag, so the chat opens.
                                    if(PreferencesManager(App.context).chatIsLogin){
                                        AppGlobals.startToAnotherPage {
                                            val intent = Intent(it, TUIC2CChatActivity::class.java)
                                            intent.putExtra("chatId", chatId)
                                            intent.putExtra("chatType", 1)//CHAT_TYPE_C2C
                                            intent.putExtra("chatPinned", false)
                                            intent.putExtra("faceUrl", faceUrl)
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            it.startActivity(intent)
                                        }
                                    }else{
                                        "网络异常".showToast()
                                    }
                                }

                                // On failure the flag stays unset, so the next tap on chat tries
                                // the login again.
                                override fun onError(errorCode: Int, errorMessage: String) {
                                    "网络异常".showToast()
                                }

                            }

                        )
                    }
                }


            }
        }
    }
}
