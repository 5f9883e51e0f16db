/*
 * Settings screen for a chat with one other user. It shows the peer's avatar and name and lets the
 * user pin the conversation, block or unblock the peer, clear history, report the peer or open
 * their profile. The peer id, conversation id, avatar, name and pin state arrive as intent extras
 * in onCreate. The pin and block switches call the IM SDK, and its callbacks report the result
 * through toasts. The block switch's starting state comes from an async blacklist fetch, and that
 * fetch also unlocks both switch listeners through isInit.
 */
package com.brinevik.uicommon

import android.content.Intent
import android.os.Bundle

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.util.ToastUtil
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import com.brinevik.uicommon.databinding.ActivityChatSetBinding

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatSetActivity : AppCompatActivity() {

    private val binding: ActivityChatSetBinding by lazy{ ActivityChatSetBinding.inflate(layoutInflater) }

    /**
     * Stays false unless the blacklist fetch finds toUserId.
     */
    private var isBlack = false
    /**
     * Gate for both switch listeners. It becomes true 500 ms after the blacklist callback returns,
     * on success or on error.
     */
    internal var isInit = false
    private var pinned = false
    private var toUserId = ""
    private var conversationID = ""
    private var faceUrl = ""
    private var name = ""

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        // Missing extras become empty strings, and pinned defaults to false.
        toUserId = intent.getStringExtra("toUserId") ?: ""
        conversationID = intent.getStringExtra("conversationID") ?: ""
        faceUrl = intent.getStringExtra("faceUrl") ?: ""
        name = intent.getStringExtra("name") ?: ""

        pinned = intent.getBooleanExtra("pinned", false)
        binding.backImage.setOnClickListener {
            finish()
        }
        binding.reportButton.setOnClickListener {
            val intent = Intent(this, ReportUserActivity::class.java)
            intent.putExtra("toUserId", toUserId)
            startActivity(intent)
        }
        loadHeader(faceUrl)
        binding.header.setOnClickListener {
            val intent = Intent()
            // The profile page is opened by action name rather than by class, with the peer id
            // passed as userId.
            intent.action = "com.brinevik.mansocia.pages.mine.ot.UserActivity"
            intent.putExtra("userId", toUserId)
            startActivity(intent)
        }
        binding.remark.setText(name)
        // Set before the listener is attached at the next switch setup, so this initial value
        // makes no pin call.
        binding.pinnedSwitchButton.isChecked = pinned

        // isBlack is still false here because the blacklist has not been fetched yet.
        binding.blackSwitchButton.isChecked = isBlack
        binding.pinnedSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isInit) {
                V2TIMManager.getConversationManager()
                    .pinConversation(conversationID, isChecked, object : V2TIMCallback {
                        override fun onSuccess() {
                            ToastUtil.toastShortMessage(if (isChecked) "已置顶" else "已取消置顶")
                        }

                        override fun onError(code: Int, desc: String) {
                            ToastUtil.toastShortMessage("设置置顶失败,请重新尝试")
                        }
                    })

            }
        }
        binding.blackSwitchButton.setOnCheckedChangeListener { _, isChecked ->
            if (isInit) {
                // Checked adds toUserId to the blacklist and unchecked removes it. Each call
                // passes a one-element list.
                if (isChecked) {
                    V2TIMManager.getFriendshipManager()
                        .addToBlackList(arrayListOf(toUserId),
                            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                                // The toast ignores the per-user results in t, so success here
                                // means only that the call itself succeeded.
                                override fun onSuccess(t: List<V2TIMFriendOperationResult>?) {
                                    ToastUtil.toastShortMessage("已拉黑该用户")
                                }

                                override fun onError(code: Int, desc: String?) {
                                    ToastUtil.toastShortMessage("拉黑该用户失败,请重新尝试")
                                }
                            })
                } else {
                    V2TIMManager.getFriendshipManager().deleteFromBlackList(arrayListOf(toUserId),
                        object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                            override fun onSuccess(t: List<V2TIMFriendOperationResult>?) {
                                ToastUtil.toastShortMessage("已解除拉黑该用户")
                            }

                            override fun onError(code: Int, desc: String?) {
                                ToastUtil.toastShortMessage("解除拉黑该用户失败,请重新尝试")
                            }

                        })
                }
            }

        }

        binding.messageButton.setOnClickListener {
            HistoryMessageDialog(){
                // Only sets a clear-message flag in TIMPreferencesManager; no messages are deleted
                // in this method.
                TIMPreferencesManager(this).setClearMessage(true)
                ToastUtil.toastShortMessage("已清空聊天记录")
            }.show(supportFragmentManager, "me")
        }
        // The switch listeners only act once the initial blacklist state has been applied
        V2TIMManager.getFriendshipManager().getBlackList(object :
            V2TIMValueCallback<List<V2TIMFriendInfo>> {
            override fun onSuccess(t: List<V2TIMFriendInfo>) {
                // Scans the whole list. A match marks the peer as blocked and posts the switch
                // update to the UI thread.
                for (data in t) {
                    if (data.userID == toUserId) {
                        isBlack = true
                        runOnUiThread {
                            binding.blackSwitchButton.isChecked = isBlack
                        }
                    }
                }
                // The delay lets the switch change posted above reach the listener while isInit is
                // still false. For example, if the peer is blocked, the switch turns on, the
                // listener sees isInit false and makes no addToBlackList call, and 500 ms later
                // the switches go live.
                lifecycleScope.launch {
                    delay(500)
                    isInit = true
                }
            }

            // If the fetch fails, the block switch stays off but both switches still become active
            // after the same delay.
            override fun onError(code: Int, desc: String) {
                lifecycleScope.launch {
                    delay(500)
                    isInit = true
                }
            }

        })
    }


    /**
     * The placeholder image shows while the avatar loads.
     */
    private fun loadHeader(faceUrl: String) {
        Glide.with(this).asBitmap().load(faceUrl)
            .placeholder(R.mipmap.de_header).into(binding.header)
    }
}
