/*
 * Exercises the messages tab and the screens it leads to, each test starting from a registration
 * and a phone login against the stub server. The tests seed IM messages with imSend, call the
 * server with http and tokenOf, read conversations with conversation, and find views by text with
 * view and first. They go from the conversation list to chat, interactions and system messages.
 * They also send text and a burn-after-reading picture, use the chat settings, and file a report
 * with a screenshot.
 */
package com.brinevik.mansocia.message

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.brinevik.mansocia.R
import com.brinevik.mansocia.pages.message.InteractionActivity
import com.brinevik.mansocia.pages.message.SystemMessageActivity
import com.brinevik.mansocia.pages.mine.ot.UserActivity
import com.brinevik.uicommon.ChatSetActivity
import com.brinevik.uicommon.ReportInfoActivity
import com.brinevik.uicommon.ReportUserActivity
import com.suke.widget.SwitchButton
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.component.imagevideoscan.ImageVideoScanActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The messages tab, interactions, system messages, chat, chat settings and report, from a phone login. */
@RunWith(RobolectricTestRunner::class)
class MessageJobsTest : MessageTestBase() {

    @Test
    fun messagesTabListsImConversationsUnderTheSystemRowAndOpensChatAndInteractions() {
        val me = server.register("13800009101", "阿甲")
        // The message is sent before sign-in, so the conversation row is already there when the
        // tab first loads.
        imSend("100002", "小林", me, "你好呀")
        signIn("13800009101")
        openMessages()
        waitFor("the conversation row") { view("你好呀") != null }
        val texts = host.texts()
        // The system row must come before the 小林 row; a missing system row gives -1, which fails
        // the range check.
        assertTrue(texts.indexOf("系统消息") in 0 until texts.indexOf("小林"))
        assertTrue("闪聊功能上线" in texts)
        host.tapText("小林")
        assertEquals(TUIC2CChatActivity::class.java, host.current.javaClass)
        assertEquals("100002", host.current.intent.getStringExtra("chatId"))
        host.back()
        host.click("m2Button")
        assertEquals(InteractionActivity::class.java, host.current.javaClass)
        // m2Button opens interactions on its second page, index 1.
        assertEquals(1, host.current.findViewById<ViewPager2>(R.id.viewPager2).currentItem)
    }

    @Test
    fun interactionsListWhoVisitedMeAndWhomIViewedAndOpenTheChat() {
        val me = server.register("13800009102", "阿乙")
        server.register("13800009103", "阿丙")
        http("GET", "brinevik/user/query/users?userId=$me", token = tokenOf("13800009103"))
        signIn("13800009102")
        http("GET", "brinevik/user/query/users?userId=100003", token = com.brinevik.mansocia.utils.PreferencesManager(app).token)
        openMessages()
        host.click("m1Button")
        waitFor("my visitor") { view("阿丙") != null }
        host.current.findViewById<ViewPager2>(R.id.viewPager2).currentItem = 1
        waitFor("the user I viewed") { view("Kevin") != null }
        host.click("chat")
        assertEquals(TUIC2CChatActivity::class.java, host.current.javaClass)
        assertEquals("100003", host.current.intent.getStringExtra("chatId"))
    }

    @Test
    fun systemRowOpensThePagedSystemMessages() {
        server.register("13800009107", "阿庚")
        signIn("13800009107")
        openMessages()
        waitFor("the system row") { view("系统消息") != null }
        host.tapText("系统消息")
        assertEquals(SystemMessageActivity::class.java, host.current.javaClass)
        // Titles are read from the paging adapter's snapshot, so the wait holds until all three
        // are loaded in exactly this order.
        waitFor("the system messages") { (host.current as SystemMessageActivity).adapter.snapshot().map { it?.textTitle } == listOf("闪聊功能上线", "社区公约", "欢迎加入") }
    }

    @Test
    fun chatSendsTextAndABurnAfterReadingPictureThatIsShownOnce() {
        val me = server.register("13800009104", "阿丁")
        imSend("100004", "大熊", me, "在吗")
        signIn("13800009104")
        openMessages()
        waitFor("the conversation row") { view("在吗") != null }
        host.tapText("大熊")
        first(EditText::class.java)!!.setText("你好")
        host.tapText("发送")
        waitFor("my message") { view("你好") != null }
        // The stored conversation must hold the text as its last message, with one unread.
        conversation("100004", me)!!.let {
            assertEquals("你好", it.lastMessage.textElem.text)
            assertEquals(1, it.unreadCount)
        }

        val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        // A small file in the public Pictures folder gives the picture picker something to list.
        File(pictures, "p1.png").writeBytes(byteArrayOf(1, 2, 3))
        host.tapText("闪照")
        first(RecyclerView::class.java)!!.getChildAt(0).performClick()
        waitFor("the sent picture") { view("闪照\n可查看10秒") != null }
        val data = String(conversation(me, "100004")!!.lastMessage.customElem.data)
        // The image URL is taken from the custom message's JSON data, and a 200 shows the picture
        // is served before anyone views it.
        val url = Regex("\"imageUrl\":\"([^\"]+)\"").find(data)!!.groupValues[1]
        assertEquals(200, status(url))

        // Logging in to the IM SDK as 100004 and opening the chat with me plays the receiver's
        // side.
        V2TIMManager.getInstance().login("100004", "sig", null)
        host.launch(Intent(app, TUIC2CChatActivity::class.java).putExtra("chatId", me))
        host.tapText("闪照\n可查看10秒")
        assertEquals(ImageVideoScanActivity::class.java, host.current.javaClass)
        // Viewing the picture once must delete it on the server, which shows as a 404 for the same
        // URL.
        waitFor("the picture deleted") { status(url) == 404 }
        host.back()
        waitFor("the burnt card") { view("已销毁") != null }
    }

    @Test
    fun chatSettingsPinBlacklistClearHistoryReportAndOpenProfile() {
        val me = openChatSettings("13800009105", "阿戊", "100005", "沐阳", "嗨")
        assertEquals(ChatSetActivity::class.java, host.current.javaClass)
        host.settle(700)
        (host.find("pinnedSwitchButton") as SwitchButton).isChecked = true
        host.settle()
        // Checking the switch must pin the conversation.
        assertTrue(conversation(me, "100005")!!.isPinned)
        host.click("reportButton")
        assertEquals(ReportUserActivity::class.java, host.current.javaClass)
        host.back()
        host.click("header")
        assertEquals(UserActivity::class.java, host.current.javaClass)
        assertEquals("100005", host.current.intent.getStringExtra("userId"))
        host.back()
        host.click("messageButton")
        host.rotate() // the dialog closes, and the button opens it again
        host.click("messageButton")
        host.click("ok")
        host.back()
        assertEquals(TUIC2CChatActivity::class.java, host.current.javaClass)
        // After the clear dialog is confirmed, the earlier message 嗨 is gone from the chat.
        assertNull(view("嗨"))
    }

    @Test
    fun reportSendsTheReasonAndAScreenshotForTheReportedUser() {
        openChatSettings("13800009106", "阿己", "100006", "老周", "hi")
        host.click("reportButton")
        host.tapText("诈骗")
        assertEquals(ReportInfoActivity::class.java, host.current.javaClass)
        host.click("ssImage")
        host.rotate() // the note over the gallery prompt closes with it
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)   // the person allowed the gallery
        host.pickPicture("ssImage")
        // The counter label reading 1 of 3 shows the upload has finished.
        waitFor("the screenshot uploaded") { (host.find("imageLength") as TextView).text == "截图证据(1/3)" }
        (host.find("editRepostReason") as EditText).setText("骗钱")
        host.click("button")
        waitFor("the report sent") { ShadowToast.getTextOfLatestToast() == "已举报" }
    }
}
