/*
 * Binds each user record of a recycler list to one of two layouts held in the same item view: a
 * square grid cell or a full-width row. The isGrid preference picks the layout on every bind. Both
 * layouts load the avatar with Glide, show name, distance, online state and VIP badge, and open
 * UserActivity with the user's id when the item is tapped. The row layout adds a profile summary
 * line and a chat button. If the stored login flag is set, the chat button opens the chat screen
 * at once; otherwise it logs in through TUILogin on a background coroutine, sets the flag, starts
 * SetChatUserFullInfoService with the current user's name and avatar, then opens the chat.
 */
package com.brinevik.mansocia.adapter.nearby.left

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.ext.dip2px
import com.brinevik.mansocia.ext.getScreenWidth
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

class NewLeftFragmentPageAdapter : BaseRecyclerAdapter<RepoUser>(R.layout.home_left_grid_list_item_view) {


    /**
     * Does nothing when holder is null. When bean is null, visibility and sizing are still
     * applied, but no text, image or click listener is set, so the views keep whatever they held
     * before.
     */
    override fun bindView(holder: BaseByViewHolder<RepoUser>?, bean: RepoUser?, position: Int) {
        holder?.itemView?.let {
            val grid = it.findViewById<ConstraintLayout>(R.id.grid)
            val linear = it.findViewById<LinearLayout>(R.id.linear)
            // The preference is read on each bind, so rebinding after it changes switches the
            // layout. One half is shown and the other set to GONE, so only the chosen layout takes
            // space.
            if (PreferencesManager(it.context).isGrid) {
                grid.visibility = View.VISIBLE
                linear.visibility = View.GONE
                val name = it.findViewById<TextView>(R.id.name)
                val km = it.findViewById<TextView>(R.id.km)
                val online = it.findViewById<ImageView>(R.id.online)
                val bbbbb = it.findViewById<ImageView>(R.id.bbbbb)
                val vip = it.findViewById<ImageView>(R.id.vip)
                // The cell side is the screen width minus 40, divided by three, then converted by
                // dip2px. For example, a width of 1000 gives (1000 - 40) / 3 = 320 before
                // conversion.
                val kt = ((it.context.getScreenWidth() - 40) / 3).toFloat()
                val ds = kt.dip2px(it.context)
                // The item, bbbbb and grid all hold this same params instance, so the margins
                // written below, after assignment, apply to all three.
                val params = ViewGroup.MarginLayoutParams(ds, ds)
                it.layoutParams = params
                bbbbb.layoutParams = params
                grid.layoutParams = params
                params.topMargin = 10f.dip2px(it.context)
                params.bottomMargin = 0
                params.rightMargin = 0
                params.leftMargin = 0
                // The column comes from position % 3: column 0 gets an 11dp left margin, column 1
                // gets 7dp and column 2 gets 3dp. For example, position 7 gives 7 % 3 = 1, so 7dp.
                val results = position % 3
                when (results) {
                    0 -> {
                        params.leftMargin = 11f.dip2px(it.context)
                    }
                }
                when {
                    position == 1 || results == 1 -> {
                        params.leftMargin = 7f.dip2px(it.context)
                    }
                }
                when {
                    position == 2 || results == 2 -> {
                        params.leftMargin = 3f.dip2px(it.context)
                    }
                }
                if (bean != null) {
                    // The avatar shows de_header until loaded, then cross-fades in.
                    // DiskCacheStrategy.ALL keeps both the source and the decoded image on disk.
                    Glide.with(it.context).asBitmap().load(bean.headerUrl)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .placeholder(R.mipmap.de_header)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                            it.findViewById<ImageView>(R.id.headerIcon)
                        )
                    name.text = bean.userName
                    // When hideLocationStatus is 1, a fixed text replaces the distance. Otherwise
                    // the distance gets a km suffix, and an empty distance string shows as 0.0km.
                    km.text =
                        if (bean.hideLocationStatus == 1)"距离保密" else "${if (bean.distance.isEmpty()) "0.0" else bean.distance}km"
                    // The online icon appears only when onlineStatus is non-zero and location is
                    // not hidden, so a user who hides location is also shown as offline.
                    online.setImageResource(if (bean.onlineStatus != 0 && bean.hideLocationStatus != 1) R.drawable.online_icon else R.drawable.offline_icon)
                    bbbbb.setImageResource(R.mipmap.mmmmmm)
                    vip.visibility = if (bean.vip == 1) View.VISIBLE else View.GONE
                    // The profile screen is started from the application context, which is why
                    // FLAG_ACTIVITY_NEW_TASK is set. The userId extra tells it whose profile to
                    // open.
                    it.setOnClickListener {
                        val application = AppGlobals.application
                        val intent = Intent(application, UserActivity::class.java)
                        intent.putExtra("userId",bean.userId)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        application.startActivity(intent)
                    }
                }
            } else {
                grid.visibility = View.GONE
                linear.visibility = View.VISIBLE
                val name = it.findViewById<TextView>(R.id.linearname)
                val km = it.findViewById<TextView>(R.id.linearkm)
                val age = it.findViewById<ImageView>(R.id.linearonline)
                val vip = it.findViewById<ImageView>(R.id.linearvip)
                val info = it.findViewById<TextView>(R.id.info)
                val chat = it.findViewById<LinearLayout>(R.id.chat)
                // The row width is the screen width passed through dip2px, and the height is 75
                // converted the same way.
                val ds = it.context.getScreenWidth().toFloat().dip2px(it.context)
                val s = 75f.dip2px(it.context)
                val params = ViewGroup.LayoutParams(ds, s)
                it.layoutParams = params
                if (bean != null) {
                    Glide.with(it.context).asBitmap().load(bean.headerUrl)
                        .transition(BitmapTransitionOptions.withCrossFade())
                        .placeholder(R.mipmap.de_header)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                            it.findViewById<ImageView>(R.id.linearheaderIcon)
                        )
                    name.text = bean.userName
                    km.text = if (bean.hideLocationStatus == 1)"距离保密" else "${if (bean.distance.isEmpty()) "0.0" else bean.distance}km"
                    age.setImageResource(if (bean.onlineStatus != 0 && bean.hideLocationStatus != 1) R.drawable.online_icon else R.drawable.offline_icon)
                    vip.visibility = if (bean.vip == 1) View.VISIBLE else View.GONE
                    it.setOnClickListener {
                        val application = AppGlobals.application
                        val intent = Intent(application, UserActivity::class.java)
                        intent.putExtra("userId",bean.userId)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        application.startActivity(intent)
                    }

                    // The summary line fills the cm_kg string with the age derived from birthday,
                    // the height cut to a whole number, the weight as given, and the attribute
                    // mapped through toRole.
                    info.text = it.context.getString(R.string.cm_kg,bean.birthday.toAge(),"${bean.height.toInt()}","${bean.weight}",bean.attribute.toRole())

                    // The chatIsLogin flag decides between opening the chat directly and logging
                    // in to the chat SDK first.
                    chat.setOnClickListener {
                        val id = bean.userId
                        val url = bean.headerUrl
                        if (PreferencesManager(App.context).chatIsLogin){
                            val application = AppGlobals.application
                            val intent = Intent(application, TUIC2CChatActivity::class.java)
                            intent.putExtra("chatId",id)
                            // chatType 1 and chatPinned false are passed to the chat screen along
                            // with the peer's id and avatar URL.
                            intent.putExtra("chatType", 1)
                            intent.putExtra("chatPinned",false)
                            intent.putExtra("faceUrl",url)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            application.startActivity(intent)
                        } else {
                            // The login runs on a new IO coroutine scope that is not tied to this
                            // adapter or any screen. UserManager.getUser() supplies the current
                            // user's own profile for the service started after login.
                            CoroutineScope(Dispatchers.IO).launch {
                                val user = UserManager.getUser()
                                // The SDK app id, own user id and signature all come from stored
                                // preferences.
                                TUILogin.login(
                                    App.context,
                                    PreferencesManager(App.context).IM_SdkAppID,
                                    PreferencesManager(App.context).userId,
                                    PreferencesManager(App.context).userSig,
                                    object : TUICallback() {
                                        override fun onSuccess() {
                                            // Setting the flag here makes later taps on any chat
                                            // button skip the login step.
                                            PreferencesManager(App.context).chatIsLogin = true
                                            // 登录成功
                                            val intent = Intent(
                                                App.context,
                                                SetChatUserFullInfoService::class.java
                                            )
                                            // The service gets the current user's name and avatar.
                                            // If getUser returned null, both extras are null.
                                            intent.putExtra("chatName", user?.userName)
                                            intent.putExtra("faceUrl", user?.headerUrl)
                                            App.context.startService(intent)
                                            // The peer's id and avatar are taken from the bean
                                            // captured by this item, the same values the direct
                                            // path uses.
                                            val chatId = bean.userId
                                            val url = bean.headerUrl
                                            // The login above has just set the flag, so the chat opens.
                                            if (PreferencesManager(App.context).chatIsLogin){
                                                val application = AppGlobals.application
                                                val intent = Intent(application, TUIC2CChatActivity::class.java)
                                                intent.putExtra("chatId",chatId)
                                                intent.putExtra("chatType", 1)
                                                intent.putExtra("chatPinned",false)
                                                intent.putExtra("faceUrl",url)
                                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                application.startActivity(intent)
                                            } else {
                                                showToast("网络异常")
                                            }
                                        }

                                        // A login error only shows a toast and leaves chatIsLogin
                                        // unchanged, so the next tap tries to log in again.
                                        override fun onError(errorCode: Int, errorMessage: String?) {
                                            showToast("网络异常")
                                        }
                                    })
                            }
                        }
                    }
                }
            }
        }
    }
}
