/*
 * Shows the user's chat conversations as a list, with search, pull-to-refresh, four shortcut
 * buttons that open an interaction screen, tap-to-chat and delete from an item menu. The view
 * model's messageUsers LiveData fills both the visible list and a full backup copy. Search results
 * from queryMessageUsers replace only the visible list, and clearing the search text restores it
 * from the copy. init must run before initClick and getMessageUsers, because both use the lateinit
 * adapter that init creates. Tapping an item opens the chat screen, first logging in to the chat
 * SDK if a stored flag says that has not happened yet.
 */
package com.brinevik.mansocia.pages.message

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.brinevik.mansocia.App
import com.brinevik.mansocia.R
import com.brinevik.mansocia.adapter.message.MessageFragmentPageAdapter
import com.brinevik.mansocia.cache.dao.DELETED_SYSTEM_CONVERSATION_TYPE
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.databinding.EmptyGridFooterBinding
import com.brinevik.mansocia.databinding.FragmentNotificationsBinding
import com.brinevik.mansocia.model.message.MessageUser
import com.brinevik.mansocia.service.AddUserChatFriendService
import com.brinevik.mansocia.service.MessageUserService
import com.brinevik.mansocia.service.SetChatUserFullInfoService
import com.brinevik.mansocia.utils.AppGlobals
import com.brinevik.mansocia.utils.PreferencesManager
import com.brinevik.mansocia.utils.showToast
import com.brinevik.mansocia.viewmodel.message.MessageUserViewModel
import com.brinevik.mansocia.views.dialog.ExitDialog
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask

/**
 * 消息固定部分
 */
class NotificationsFragment : Fragment(), MessageFragmentPageAdapter.IMessageFragmentPageAdapterListener {

    /**
     * Assigned in onCreateView, so it must not be touched before the view exists.
     */
    lateinit var binding: FragmentNotificationsBinding
    /**
     * Created on first use and scoped to this fragment, so the data outlives the view while the
     * fragment stays alive.
     */
    private val viewModel: MessageUserViewModel by lazy {
        ViewModelProvider(this)[MessageUserViewModel::class.java]
    }

    /**
     * Inflated without being attached, then added as the list footer in init.
     */
    private lateinit var emptyGridFooterBinding: EmptyGridFooterBinding
    /**
     * The adapter holds this exact list, so it is changed in place and then followed by
     * notifyDataSetChanged, never reassigned.
     */
    private val messageUsers = ArrayList<MessageUser>()
    /**
     * Full unfiltered list kept so the visible list can be restored after a search is cleared.
     */
    private val messageUsersCopy = ArrayList<MessageUser>()
    private lateinit var adapter: MessageFragmentPageAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNotificationsBinding.inflate(inflater, container, false)
        emptyGridFooterBinding = EmptyGridFooterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: init creates the adapter, which the listeners and observers below depend
        // on.
        init()
        initClick()
        getMessageUsers()
    }

    private fun initClick() {
        binding.top.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }


            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or null text restores the full list from the copy locally, without asking
                // the view model.
                if (s == null || s.isEmpty()) {
                    messageUsers.clear()
                    messageUsers.addAll(messageUsersCopy)
                    adapter.notifyDataSetChanged()
                } else {
                    // Results arrive later through the queryMessageUsers observer, which replaces
                    // only the visible list and leaves the copy untouched.
                    viewModel.queryMessageUsers(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Normally the spinner stops when the messageUsers observer fires and calls finishRefresh.
        binding.smartRefreshLayout.setOnRefreshListener {
            requireContext().startService(
                Intent(
                    requireContext(),
                    MessageUserService::class.java
                )
            )

            // Fallback: after 4000 ms the spinner is stopped if it is still running, and the timer
            // is cancelled so its thread ends.
            val timer = Timer()
            timer.schedule(object : TimerTask() {
                override fun run() {
                    if (binding.smartRefreshLayout.isRefreshing) {
                        binding.smartRefreshLayout.finishRefresh()
                    }
                    timer.cancel()
                }
            }, 4000)
            // Clearing the text fires onTextChanged with empty input, which restores the full
            // list.
            binding.top.search.setText("")
        }
        // All four buttons pass their view tag. toInteraction parses it with toString().toInt(),
        // so a tag of "2" opens page 2, and a non-numeric tag throws NumberFormatException.
        binding.top.messageTop.m1Button.setOnClickListener {
            toInteraction(it.tag)
        }
        binding.top.messageTop.m2Button.setOnClickListener {
            toInteraction(it.tag)
        }
        binding.top.messageTop.m3Button.setOnClickListener {
            toInteraction(it.tag)
        }
        binding.top.messageTop.m4Button.setOnClickListener {
            toInteraction(it.tag)
        }

        // Any scroll closes whichever swipe rows the adapter has open.
        binding.recyclerView.setOnScrollChangeListener { _, _, _, _, _ ->
            if (adapter.swipeLayoutList.isNotEmpty()) {
                adapter.closeSwipeLayout()
            }
        }
    }

    private fun init() {
        // This layout is what showEmpty displays when the conversation list is empty.
        binding.state.setEmptyLayout(R.layout.message_states_view)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.addFooterView(emptyGridFooterBinding.root)
        adapter = MessageFragmentPageAdapter(requireContext(), messageUsers, this)
        binding.recyclerView.adapter = adapter
    }

    private fun toInteraction(id: Any) {
        // Starting from the application context is why FLAG_ACTIVITY_NEW_TASK is needed below.
        val con = AppGlobals.application
        val intent = Intent(con, InteractionActivity::class.java)
        intent.putExtra("page", id.toString().toInt())
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        con.startActivity(intent)
    }

    private fun getMessageUsers() {
        // Each emission replaces both lists, switches between the empty and content states, and
        // ends any refresh in progress.
        viewModel.messageUsers.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                binding.state.showEmpty()
            } else {
                binding.state.showContent()
            }
            messageUsers.clear()
            messageUsersCopy.clear()
            messageUsers.addAll(it)
            messageUsersCopy.addAll(messageUsers)
            adapter.notifyDataSetChanged()
            binding.smartRefreshLayout.finishRefresh()
        }

        // Search results replace only the visible list, so messageUsersCopy still holds the full
        // set.
        viewModel.queryMessageUsers.observe(viewLifecycleOwner) {
            messageUsers.clear()
            messageUsers.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Either opens the chat now or starts an asynchronous login. In both cases the code after the
     * if block runs right away, without waiting for the login.
     */
    override fun itemClick(messageUser: MessageUser) {
        val userId = messageUser.userId
        val faceUrl = messageUser.faceUrl
        val pinned = messageUser.isPinned
        if (PreferencesManager(App.context).chatIsLogin) {
            toChatUi(userId, faceUrl, pinned)
        } else {
            // Log in to the chat SDK first, then open the conversation
            lifecycleScope.launch {
                // The user is read before login so that its name and header URL can be sent once
                // the SDK succeeds; if it is null, both extras are null.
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

                            // chatIsLogin is read again after the SDK reports success. If it is
                            // still not set, a toast is shown instead of opening the chat.
                            if (PreferencesManager(App.context).chatIsLogin) {
                                toChatUi(messageUser.userId, messageUser.faceUrl, pinned)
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
        // Runs on every tap: starts the friend service for this chat id, then resets the unread
        // count to zero and saves it through the view model.
        val intent = Intent(requireContext(), AddUserChatFriendService::class.java)
        intent.putExtra("chatId", messageUser.userId)
        requireContext().startService(intent)
        messageUser.unreadCount = 0
        viewModel.updateMessageUser(messageUser)
    }

    /**
     * Passes the chat id, a chatType of 1, the pinned state and the avatar URL to the chat screen;
     * flags is assigned rather than added, so NEW_TASK is the only flag.
     */
    private fun toChatUi(userId: String, faceUrl: String?, pinned: Boolean) {
        val con = AppGlobals.application
        val intent = Intent(con, TUIC2CChatActivity::class.java)
        intent.putExtra("chatId", userId)
        intent.putExtra("chatType", 1)
        intent.putExtra("chatPinned", pinned)
        intent.putExtra("faceUrl", faceUrl)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        con.startActivity(intent)
    }

    /**
     * Asks for confirmation first; nothing changes unless the user agrees.
     */
    override fun itemMenuClick(messageUser: MessageUser) {
        val notifyMsg = getString(R.string.sure_de_conver)
        ExitDialog(
            notifyMsg,
            object : ExitDialog.ExitDialogListener {
                override fun agree() {
                    val conversationID = messageUser.conversationID
                    // The system-message row is recognised by its nickname matching the localized
                    // string. It is only marked with DELETED_SYSTEM_CONVERSATION_TYPE and updated
                    // locally, not removed through the SDK.
                    if (messageUser.nickName ==  requireContext().getString(R.string.system_message)) {
                        messageUser.conversationType = DELETED_SYSTEM_CONVERSATION_TYPE
                        viewModel.updateSystemMessage(messageUser)
                        showToast(getString(R.string.deleted))
                    } else {
                        // For other rows the local record is deleted only in onSuccess, so a
                        // failed SDK call leaves the list unchanged and shows a failure toast.
                        V2TIMManager.getConversationManager().deleteConversationList(
                            arrayListOf(conversationID),
                            false,
                            object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                                override fun onSuccess(t: List<V2TIMConversationOperationResult>?) {
                                    viewModel.delete(messageUser)
                                    showToast(getString(R.string.deleted))
                                }

                                override fun onError(code: Int, desc: String?) {
                                    showToast(getString(R.string.delete_failed))
                                }
                            }
                        )
                    }
                }
            }
        ).show(childFragmentManager, "delete")
    }

    /**
     * Reapplies the white status bar with dark icons each time the fragment is shown again, since
     * show/hide switching does not recreate the view.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(R.color.white)
                .statusBarDarkFont(true).init()
        }
    }
}
