/*
 * Binds one user row of a plain list to the home_right_list_item_view layout: the avatar through
 * Glide, the name, distance, online and VIP icons, and a formatted profile line. Tapping the row
 * opens UserActivity for that user. Tapping the chat area opens a one-to-one TUI chat, and when
 * the stored chatIsLogin flag is false it first logs into the IM SDK on an IO coroutine. That
 * persisted flag is the state shared between taps: a successful login sets it so later taps go
 * straight to the chat, while a failed login leaves it unset so the next tap tries again.
 */
package com.brinevik.mansocia.adapter.nearby.right

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.UserManager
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
import me.jingbin.library.adapter.BaseByViewHolder
import me.jingbin.library.adapter.BaseRecyclerAdapter

class NewRightFragmentPageAdapter : BaseRecyclerAdapter<RepoUser>(R.layout.home_right_list_item_view) {

    /**
     * Called for each bound position; holder and bean are both nullable, and when either is null
     * no view is touched.
     */
    override fun bindView(holder: BaseByViewHolder<RepoUser>?, bean: RepoUser?, position: Int) {
        // 初始化控件
        if (holder?.itemView != null) {
            val name: TextView = holder.itemView.findViewById(R.id.name);
            val km: TextView = holder.itemView.findViewById(R.id.km);
            val info: TextView = holder.itemView.findViewById(R.id.info);
            val online: ImageView = holder.itemView.findViewById(R.id.online);
            val vip: ImageView = holder.itemView.findViewById(R.id.vip);
            val chatLayout: LinearLayout = holder.itemView.findViewById(R.id.chat)

            if(bean != null) {
                // Loads the avatar as a bitmap with a cross-fade and shows the de_header mipmap
                // until it arrives; DiskCacheStrategy.ALL keeps both the source and the decoded
                // image on disk, so scrolling back reuses them.
                Glide.with(holder.itemView.context).asBitmap().load(bean.headerUrl)
                    .transition(BitmapTransitionOptions.withCrossFade())
                    .placeholder(R.mipmap.de_header)
                    .diskCacheStrategy( DiskCacheStrategy.ALL)
                    .into(holder.itemView.findViewById(R.id.headerIcon))

                name.text = bean.userName

                // The "km" suffix belongs to the else branch only, so a hidden location shows the
                // fixed label alone; for example an empty distance gives "0.0km" and "2.5" gives
                // "2.5km".
                km.text =
                    if (bean.hideLocationStatus == 1) "距离保密" else (if (bean.distance.isEmpty()) "0.0" else bean.distance.toString()) + "km"
                // Only onlineStatus 0 counts as offline; any other value shows the online icon.
                online.setImageResource(if (bean.onlineStatus == 0) R.drawable.offline_icon else R.drawable.online_icon)
                // Only vip == 1 shows the badge, and GONE rather than INVISIBLE lets the row
                // reclaim the badge's space.
                vip.visibility = if (bean.vip == 1) View.VISIBLE else View.GONE
                holder.itemView.setOnClickListener {
                    val context = AppGlobals.getApplication()
                    val intent = Intent(context, UserActivity::class.java)
                    intent.putExtra("userId", bean.userId)
                    // The application context is not an Activity, so Android requires
                    // FLAG_ACTIVITY_NEW_TASK to start an activity from it.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
                // Fills the cm_kg format with the age derived from birthday, the height as an Int,
                // the weight and the role text from attribute; the argument order must match the
                // placeholders in that string resource.
                info.text = holder.itemView.context.getString(
                    R.string.cm_kg, toAge(bean.birthday),
                    bean.height.toInt().toString(),
                    bean.weight.toString(),
                    toRole(bean.attribute)
                )

                chatLayout.setOnClickListener {
                    val chatId = bean.userId
                    val chatFaceUrl =  bean.headerUrl
                    // chatIsLogin is a stored preference, not a live check of the SDK; when it is
                    // true the chat opens at once with the tapped user's id and avatar.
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
                        // The login path runs on an IO coroutine, and the user it reads from
                        // UserManager is kept for the success callback.
                        CoroutineScope(Dispatchers.IO).launch {
                            val userBean = UserManager.getUser()

                            // Logs in with the SDK app id, user id and signature held in
                            // preferences; on error only a toast is shown, the flag stays false
                            // and no chat is opened.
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
                                        // Setting the flag first makes every later tap, on any
                                        // row, skip the login.
                                        PreferencesManager(App.context).chatIsLogin = true
                                        val intent = Intent(
                                            App.context,
                                            SetChatUserFullInfoService::class.java
                                        )
                                        // The service gets the name and avatar of the user
                                        // returned by UserManager.getUser(), not those of the
                                        // tapped user; both extras are null if that call returned
                                        // null.
                                        intent.putExtra("chatName", userBean?.userName)
                                        intent.putExtra("faceUrl", userBean?.headerUrl)
                                        App.context.startService(intent)

                                        // These are the same id and avatar of the tapped user that
                                        // were read when the chat area was clicked.
                                        val chatId = bean.userId
                                        val chatFaceUrl = bean.headerUrl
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
    }

}
