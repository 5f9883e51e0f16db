/*
 * Shows another user's profile page and lets the viewer follow, chat with, add a remark to or
 * share that user. The profile is requested through UserViewModel, and the header is filled only
 * after its skeleton animation finishes, so `users` must be set before that animation is stopped.
 * Follow and unfollow send a request, then react to the isFollow and isUnFollow results by
 * swapping buttons and adjusting the fan count shown on screen. An app bar offset listener
 * switches the toolbar between a transparent style and a white style as the header collapses,
 * using `updateToolBar` and `isShow` so each switch runs once. `userId` is read in onCreate before
 * init and listen, because both pass it to fragments, view models and intents.
 */
package com.brinevik.mansocia.pages.mine.ot

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.enableEdgeToEdge
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.databinding.ActivityUserBinding
import com.brinevik.mansocia.ext.formatDurationFromTimestamp
import com.brinevik.mansocia.ext.toAge
import com.brinevik.mansocia.ext.toRole
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.pages.BaseCompatActivity
import com.brinevik.mansocia.pages.ImagePreviewActivity
import com.brinevik.mansocia.service.AddUserChatFriendService
import com.brinevik.mansocia.service.SetChatUserFullInfoService
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.user.MineViewModel
import com.brinevik.mansocia.viewmodel.user.UserViewModel
import com.brinevik.mansocia.views.dialog.LoadingDialog
import com.brinevik.mansocia.views.dialog.ShareUserDialog
import io.rmiri.skeleton.SkeletonViewGroup
import kotlinx.coroutines.launch

class UserActivity : BaseCompatActivity() {

    private lateinit var binding: ActivityUserBinding

    /**
     * Set in initView to 1 when the signature has at most 38 characters and to 3 otherwise. The
     * check-more click handler acts only when this is greater than 2.
     */
    private var length = 0

    /**
     * 0 after the transparent toolbar style was requested, 1 after the white style was applied.
     * updateToolbarView and initToolbarView each check it, so repeated offset callbacks on the
     * same side of the threshold redraw nothing.
     */
    private var updateToolBar = 0

    private val viewModel: UserViewModel by lazy {
        ViewModelProvider(this).get(UserViewModel::class.java)
    }

    /**
     * The user this view model emits is compared with `userId` in init. On a match, the follow and
     * chat buttons are hidden.
     */
    private val mineViewModel: MineViewModel by lazy {
        ViewModelProvider(this).get(MineViewModel::class.java)
    }

    var userId = ""


    private val fragments = ArrayList<Fragment>()
    private val tabs = arrayOf("资料")


    /**
     * True until initToolbarView runs, and true again each time updateToolbarView runs. The offset
     * listener calls initToolbarView only while this is true.
     */
    private var isShow = true
    /**
     * The app bar's total scroll range, read on the first offset callback. -1 means it has not
     * been read yet.
     */
    private var scrollRange = -1
    /**
     * Age, height and weight joined by slashes in initView and used as the share description. It
     * stays empty until the profile has been shown.
     */
    private var description = ""

    /**
     * One dialog instance is shared by follow, unfollow and remark requests. Each of their result
     * observers dismisses it.
     */
    val loadingDialog = LoadingDialog()

    /**
     * The last profile that passed the empty-id check in listen. Until then it is a default
     * RepoUser, which the chat and share handlers would read as is.
     */
    var users = RepoUser()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        App.addActivity(this)

        binding = ActivityUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // String?.toString() turns a missing extra into the text "null", not an empty string. The
        // later isEmpty check on userId therefore does not catch a missing extra.
        userId = intent.getStringExtra("userId").toString()
        mineViewModel.getUser_2()
        init()
        listen()
    }


    private fun init() {

        // `fragments` and `tabs` must stay the same length, since the mediator indexes the
        // titles by page position.
        fragments.add(OtTagInfoFragment(userId))

        binding.viewPager2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        TabLayoutMediator(binding.tabLayout, binding.viewPager2) { tab, position ->
            tab.text = tabs[position]
        }.attach()

        // Toggles the signature between two lines and unlimited lines, and swaps the button label
        // to match. It only acts when initView found the signature longer than 38 characters.
        binding.userHead.checkMore.setOnClickListener {
            if (length > 2) {
                if (binding.userHead.indo.maxLines == Integer.MAX_VALUE) {
                    binding.userHead.indo.maxLines = 2
                    binding.userHead.checkMore.text = getString(R.string.check_more)
                } else {
                    binding.userHead.indo.maxLines = Integer.MAX_VALUE
                    binding.userHead.checkMore.text = getString(R.string.expand)
                }
            }
        }

        // Only the request is sent here. Button state, the fan count and the dialog are updated by
        // the isFollow observer in listen.
        binding.userHead.following.setOnClickListener {
            loadingDialog.show(supportFragmentManager, "load")
            viewModel.behaviorAct(userId)
        }
        binding.userHead.unfollowing.setOnClickListener {
            loadingDialog.show(supportFragmentManager, "load")
            viewModel.behaviorRemoveAct(userId)
        }

        mineViewModel.user.observe(this@UserActivity) { user ->
            if (user.userId == userId) {
                binding.userHead.following.visibility = View.GONE
                binding.userHead.chat.visibility = View.GONE
            }
        }
    }

    private fun listen() {

        // The result arrives through viewModel.user. A null user or an empty userId is treated as
        // unavailable: a toast is shown and the page closes.
        viewModel.getUser(userId)
        viewModel.user.observe(this) { user ->
            if ((user?.userId ?: "").isEmpty()) {
                showToast("该用户异常,无法查看")
                finish()
                return@observe
            }
            // The header is not filled here. Stopping the skeleton animation fires
            // onFinishAnimation below, which calls initView with the user stored on this line.
            users = user!!
            binding.userHead.skeletonGroup.finishAnimation()

        }

        binding.userHead.skeletonGroup.setSkeletonListener(object : SkeletonViewGroup.SkeletonListener {
            override fun onStartAnimation() {}

            override fun onFinishAnimation() {
                initView(users)
            }
        })

        // Result of updateRemark from the remark dialog. It closes the loading dialog and shows a
        // success or failure toast.
        viewModel.isRemark.observe(this@UserActivity) { isLogin ->
            loadingDialog.dismiss()
            if (isLogin) {
                showToast("修改备注成功")
            } else {
                showToast("网络异常")
            }
        }


        viewModel.isFollow.observe(this@UserActivity) {
            loadingDialog.dismiss()
            if (it) {
                setFollowView(true)
                showToast("关注成功")
                // The new count is computed from the displayed text, so "12" becomes "13", and the
                // change is also reported through updateUserFollowCount.
                binding.userHead.fans.text = (binding.userHead.fans.text.toString().toInt() + 1).toString()
                viewModel.updateUserFollowCount(1)
            } else {
                showToast("网络异常")
            }
        }

        viewModel.isUnFollow.observe(this@UserActivity) {
            loadingDialog.dismiss()
            if (it) {
                setFollowView(false)
                showToast("取消关注成功")
                // The decrement is clamped at zero, so a displayed "0" becomes -1, which the clamp
                // turns back into 0.
                binding.userHead.fans.text = (binding.userHead.fans.text.toString().toInt() - 1).let { r ->
                    if (r < 0) 0 else r
                }.toString()
                viewModel.updateUserFollowCount(-1)
            } else {
                showToast("网络异常")
            }
        }

        // The offset is 0 when the bar is fully expanded and goes down to minus totalScrollRange
        // when collapsed. For a range of 1000, an offset of -650 leaves 350, which is below 400,
        // so the white style is applied.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            if (scrollRange == -1) {
                scrollRange = binding.appBarLayout.totalScrollRange
            }
            if (scrollRange + offset < 400) {
                updateToolbarView()
                updateToolBar = 1
            } else if (isShow) {
                initToolbarView()
                updateToolBar = 0
            }
        })


        // Opens a one-to-one chat with this user, using the avatar from `users`. If the stored
        // chat login flag is false, it first logs in to TUI with the stored app id, user id and
        // signature.
        binding.userHead.chat.setOnClickListener {
            if (userId.isEmpty()) return@setOnClickListener

            val headerUrl = users.headerUrl
            val chatId = userId
            val chatType = 1
            val chatPinned = false

            if (PreferencesManager(App.context).chatIsLogin) {
                // 用户已登录，跳转到聊天界面
                val cxt = AppGlobals.application

                val intent = Intent(cxt, TUIC2CChatActivity::class.java).apply {
                    putExtra("chatId", chatId)
                    putExtra("chatType", chatType)
                    putExtra("chatPinned", chatPinned)
                    putExtra("faceUrl", headerUrl)
                    // The activity is started from the application context, not from an activity,
                    // so a new task flag is required.
                    setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }

                cxt.startActivity(intent)
            } else {

                // UserManager.getUser runs in the lifecycle scope. Its name and avatar are sent to
                // SetChatUserFullInfoService once the login succeeds.
                lifecycleScope.launch {
                    val user = UserManager.getUser()
                    TUILogin.login(
                        App.context,
                        PreferencesManager(App.context).IM_SdkAppID,
                        PreferencesManager(App.context).userId,
                        PreferencesManager(App.context).userSig,
                        object : TUICallback() {
                            override fun onSuccess() {
                                val intent = Intent(App.context, SetChatUserFullInfoService::class.java)
                                intent.putExtra("chatName", user?.userName)
                                intent.putExtra("faceUrl", user?.headerUrl)
                                App.context.startService(intent)
                                val chatId = userId
                                val headerUrl = users.headerUrl
                                val chatType = 1
                                val chatPinned = false

                                // The login flag is read again after login. If it is still false,
                                // a toast is shown instead of opening the chat.
                                if (PreferencesManager(App.context).chatIsLogin) {
                                    // 用户已登录，跳转到聊天界面
                                    val cxt = AppGlobals.application

                                    val intent = Intent(cxt, TUIC2CChatActivity::class.java).apply {
                                        putExtra("chatId", chatId)
                                        putExtra("chatType", chatType)
                                        putExtra("chatPinned", chatPinned)
                                        putExtra("faceUrl", headerUrl)
                                        setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                    }

                                    cxt.startActivity(intent)
                                } else {
                                    showToast("网络异常")

                                }
                            }

                            override fun onError(errorCode: Int, errorMessage: String?) {
                                showToast("网络异常")
                            }
                        })
                }

            }

        }
        binding.toolbar.setNavigationOnClickListener { finish() }

        // The share menu item opens ShareUserDialog. Returning false leaves the click marked as
        // not consumed.
        binding.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.share) {
                val listener = object : ShareUserDialog.DialogListener {
                    // Starts AddUserChatFriendService for this user before sending the remark. The
                    // outcome comes back through isRemark in listen.
                    override fun remark(title: String) {
                        loadingDialog.show(supportFragmentManager, "remark")
                        val intent = Intent(this@UserActivity, AddUserChatFriendService::class.java)
                        intent.putExtra("chatId", userId)
                        this@UserActivity.startService(intent)
                        viewModel.updateRemark(userId, title)

                    }

                    override fun share(type: Int) {
                        shareUm(type)
                    }
                }
                ShareUserDialog(userId,supportFragmentManager, listener).show(supportFragmentManager, "share")

            }
            false
        }
    }


    /**
     * Fills the header from the profile. It is called only from the skeleton listener, after
     * listen has stored the user.
     */
    private fun initView(user: RepoUser) {
        binding.title.text = user.userName
        binding.userHead.nickName.text = user.userName
        // Height is cut to an integer here while weight is shown as it is stored. For example,
        // 175.8 and 62.5 display as "175" and "62.5".
        binding.userHead.cusInfo.text = getString(
            R.string.cm_kg,
            toAge(user.birthday),
            user.height.toInt().toString(),
            user.weight.toString(),
            toRole(user.attribute)
        )
        // Both numbers are cut to integers for the share text, so 175.8 and 62.5 become "175/62".
        description = toAge(user.birthday) + "/" + user.height.toInt() + "/" + user.weight.toInt()
        binding.userHead.dynamic.text = user.dynamic.toString()
        binding.userHead.follow.text = user.followCount.toString()
        binding.userHead.fans.text = user.fans.toString()
        val ipAddress = user.ipAddress
        binding.userHead.ip.visibility = if (ipAddress.isNotEmpty()) View.VISIBLE else View.GONE
        // When hideLocationStatus is 1, the IP line shows the hidden text in place of the address.
        // The line is still hidden whenever ipAddress is empty.
        binding.userHead.ip.text = if (user.hideLocationStatus == 1) "IP: 保密" else "IP:" + ((ipAddress.ifEmpty { "未知" }))


        binding.userHead.infoL.visibility = if (user.autograph.isNotEmpty()) View.VISIBLE else View.GONE

        binding.userHead.km.visibility = if (user.distance.isNotEmpty()) View.VISIBLE else View.VISIBLE
        val distance = user.distance
        // An empty distance is shown as "0.0km" unless location is hidden.
        binding.userHead.km.text = if (user.hideLocationStatus == 1) "距离保密" else ((distance.ifEmpty { "0.0" }) + "km")
        // An empty nowTime is treated as "0" before parsing. The "mi" view is hidden when the
        // formatted result is empty.
        val longDistance =
            formatDurationFromTimestamp(((user.nowTime.ifEmpty { "0" }).toLong()))
        binding.userHead.mi.visibility = if (longDistance.isNotEmpty()) View.VISIBLE else View.GONE
        binding.userHead.mi.text = if (user.hideTimeStatus == 1) "在线保密" else longDistance
        binding.userHead.vip.visibility = if (user.vip == 1) View.VISIBLE else View.GONE
        binding.userHead.indo.text = user.autograph
        // Signatures longer than 38 characters start collapsed to two lines with the check-more
        // label, and `length` is set so the toggle works.
        if (user.autograph.length <= 38) {
            binding.userHead.checkMore.text = ""
            length = 1
        } else {
            length = 3
            binding.userHead.indo.maxLines = 2
            binding.userHead.checkMore.text = getString(R.string.check_more)
        }
        setFollowView(user.following == 1)

        Glide.with(this)
            .asBitmap()
            .load(user.headerUrl)
            .transition(BitmapTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(getDrawable(R.mipmap.de_header))
            .into(binding.userHead.headerIcon)
        // Loads the avatar again through loadPhotoView so that tapping it opens the image preview.
        // No placeholder view is passed here.
        loadPhotoView(binding.userHead.headerIcon, user.headerUrl, null, R.mipmap.de_bg)

        Glide.with(this)
            .asBitmap()
            .load(user.backgroundUrl)
            .transition(BitmapTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(getDrawable(R.mipmap.de_bg))
            .into(binding.ivImage)

        // The photo strip is shown only if at least one album URL is present. Each slot with an
        // empty URL is left as laid out.
        if (user.foodPhotosUrl.isNotEmpty() ||
            user.hobbyPhotosUrl.isNotEmpty() ||
            user.travelPhotosUrl.isNotEmpty() ||
            user.beautifulMomentPhotosUrl.isNotEmpty() ||
            user.petPhotosUrl.isNotEmpty()
        ) {
            binding.userHead.photosScrollView.visibility = View.VISIBLE
            loadPhotoView(binding.userHead.im1, user.foodPhotosUrl, binding.userHead.ev1)
            loadPhotoView(binding.userHead.im2, user.hobbyPhotosUrl, binding.userHead.ev2)
            loadPhotoView(binding.userHead.im3, user.travelPhotosUrl, binding.userHead.ev3)
            loadPhotoView(binding.userHead.im4, user.beautifulMomentPhotosUrl, binding.userHead.ev4)
            loadPhotoView(binding.userHead.im5, user.petPhotosUrl, binding.userHead.ev5)
        }
    }

    /**
     * The buttons are swapped only while the chat button is visible. After the own-profile check
     * in init hides chat, they are left alone. The dialog is dismissed here too when it is
     * showing.
     */
    private fun setFollowView(isFollow: Boolean) {

        if (loadingDialog.isVisible) loadingDialog.dismiss()
        if (binding.userHead.chat.visibility == View.VISIBLE) {
            binding.userHead.unfollowing.visibility = if (isFollow) View.VISIBLE else View.GONE
            binding.userHead.following.visibility = if (isFollow) View.GONE else View.VISIBLE
        }
    }

    /**
     * An empty URL returns at once and changes nothing. Otherwise the optional placeholder view is
     * hidden, the image is shown and loaded, and a tap opens ImagePreviewActivity with the URL.
     */
    private fun loadPhotoView(imageView: ImageView, url: String, ev: View?, placeHolder: Int = R.mipmap.de_bg) {
        if (url.isEmpty()) return
        ev?.visibility = View.GONE
        imageView.visibility = View.VISIBLE
        Glide.with(this)
            .asBitmap()
            .placeholder(placeHolder)
            .load(url)
            .transition(BitmapTransitionOptions.withCrossFade())
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .into(imageView)

        imageView.setOnClickListener {
            val cxt = AppGlobals.application
            val intent = Intent(cxt, ImagePreviewActivity::class.java).apply {
                putExtra("url", url)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            cxt.startActivity(intent)
        }

    }

    /**
     * Applies the white toolbar style: visible title, dark icons, white background and dark status
     * bar text. It does this only when the transparent style was last in effect.
     */
    private fun updateToolbarView() {
        if (updateToolBar == 0) {
            binding.title.alpha = 1F
            isShow = true
            binding.toolbar.navigationIcon = getDrawable(R.mipmap.toolbar_back_icon)
            binding.toolbar.menu.findItem(R.id.share).icon = getDrawable(R.mipmap.icon_more)
            binding.toolbar.background = getDrawable(R.color.white)
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init()
        }
    }

    /**
     * Applies the transparent style: hidden title, light icons and light status bar text. It does
     * this only when the white style was last applied.
     */
    private fun initToolbarView() {
        if (updateToolBar == 1) {
            binding.title.alpha = 0F
            isShow = false
            binding.toolbar.navigationIcon = getDrawable(R.mipmap.icon_back)
            binding.toolbar.menu.findItem(R.id.share).icon = getDrawable(R.mipmap.icon_md)
            binding.toolbar.background = getDrawable(R.color.transparent)
            ImmersionBar.with(this).statusBarColor(R.color.transparent).statusBarDarkFont(false).init()
        }
    }


    /**
     * Shares a web link carrying this user's id as a query parameter. It uses the avatar as the
     * thumbnail and `description` as the text, so both are blank until initView has run.
     */
    fun shareUm(type: Int) {

        val listener = object : UMShareListener {
            override fun onStart(p0: SHARE_MEDIA?) {

            }

            override fun onResult(p0: SHARE_MEDIA?) {
                showToast("分享成功")


            }

            override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
                showToast("分享失败")
            }

            override fun onCancel(p0: SHARE_MEDIA?) {
                showToast("取消分享")
            }

        }

        val web = UMWeb("http://share.example/app?s_userId=" + userId)

        web.description = description
        web.thumb = UMImage(this, users.headerUrl) //缩略图

        web.title = "我发现了一个不错的小哥哥～你觉得怎么样"

        // A type of 0 maps to WEIXIN, 1 to WEIXIN_CIRCLE and 2 to QQ. Any other value falls back
        // to WEIXIN.
        val s = if (type == 0) {
            SHARE_MEDIA.WEIXIN
        } else if (type == 1) {
            SHARE_MEDIA.WEIXIN_CIRCLE
        } else if (type == 2) {
            SHARE_MEDIA.QQ
        } else {
            SHARE_MEDIA.WEIXIN
        }

        ShareAction(this).setPlatform(s).withMedia(web).setCallback(listener).share()
    }
}
