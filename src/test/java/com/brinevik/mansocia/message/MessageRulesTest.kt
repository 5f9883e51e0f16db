/*
 * Robolectric tests for the messages tab and the chat settings screen, built on MessageTestBase
 * helpers that send IM messages as other users, sign users in and find shown views by their text.
 * The first test checks two formatting extensions on their own: messageType turns a type number
 * and text into the last-message preview, and conversionTime picks a time format by how long ago a
 * seconds timestamp lies. The other tests drive the app. They seed messages with imSend before
 * signIn, so the messages are already waiting when the list loads. Then they open the tab, act on
 * rows and poll with waitFor until the screen catches up.
 */
package com.brinevik.mansocia.message

import android.view.View
import android.widget.EditText
import com.brinevik.mansocia.R
import com.brinevik.mansocia.ext.conversionTime
import com.brinevik.mansocia.ext.messageType
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.suke.widget.SwitchButton
import java.text.SimpleDateFormat
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the messages tab and chat settings rest on. */
@RunWith(RobolectricTestRunner::class)
class MessageRulesTest : MessageTestBase() {

    @Test
    fun lastMessageTextByTypeAndTimeByDayAndYear() {
        // Type 1 passes its text through unchanged, while types 3 and 2 give a fixed label
        // whatever the text is (empty here).
        assertEquals("在吗", 1.messageType("在吗"))
        assertEquals("[图片]", 3.messageType(""))
        assertEquals("闪图", 2.messageType(""))
        val now = Calendar.getInstance()
        // A zero timestamp means there is no time, and it gives an empty string.
        assertEquals("", 0L.conversionTime())
        // conversionTime takes seconds, hence the division of milliseconds by 1000; a moment
        // earlier today reads as hour and minute.
        assertEquals(SimpleDateFormat("HH:mm").format(now.time), (now.timeInMillis / 1000).conversionTime())
        val lastYear = (now.clone() as Calendar).apply { add(Calendar.YEAR, -1) }
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(lastYear.time), (lastYear.timeInMillis / 1000).conversionTime())
        // Skipped on the first day of the year, because that day would then be today and would
        // read as HH:mm.
        if (now.get(Calendar.DAY_OF_YEAR) > 1) {
            val newYear = (now.clone() as Calendar).apply { set(Calendar.DAY_OF_YEAR, 1) }
            // An earlier day of the same year shows month and day without the year.
            assertEquals(SimpleDateFormat("MM-dd").format(newYear.time), (newYear.timeInMillis / 1000).conversionTime())
        }
    }

    @Test
    fun tabBadgeSumsUnreadAndDropsWhenAChatIsOpened() {
        // Three unread messages from two senders, so the tab badge should read 3 before any chat
        // is opened.
        val me = server.register("13800009201", "乙一")
        imSend("100001", "阿杰", me, "一")
        imSend("100001", "阿杰", me, "二")
        imSend("100003", "Kevin", me, "三")
        signIn("13800009201")
        openMessages()
        waitFor("3 unread") { badge() == 3 }
        host.tapText("阿杰")
        host.back()
        // Opening the chat holding two of them clears those two, leaving 3 - 2 = 1.
        waitFor("1 unread") { badge() == 1 }
    }

    @Test
    fun deletedSystemRowStaysHiddenSearchFindsByNameAndDeleteRemovesTheConversation() {
        val me = server.register("13800009202", "乙二")
        imSend("100001", "阿杰", me, "一")
        imSend("100003", "Kevin", me, "二")
        signIn("13800009202")
        openMessages()
        waitFor("the rows") { view("Kevin") != null && view("系统消息") != null }
        delete("系统消息")
        waitFor("the system row gone") { view("系统消息") == null }
        // Leaving the list and coming back reloads it, and the deleted system row must stay hidden
        // after that.
        host.click("m1Button")
        host.back()
        host.settle(1000)
        assertNull(view("系统消息"))

        (host.find("search") as EditText).setText("Kev")
        waitFor("the search result") { view("阿杰") == null && view("Kevin") != null }
        (host.find("search") as EditText).setText("系统")
        waitFor("no search result") { view("Kevin") == null }
        assertNull(view("系统消息"))
        (host.find("search") as EditText).setText("")
        waitFor("the whole list") { view("阿杰") != null && view("Kevin") != null }

        delete("阿杰")
        waitFor("the row gone") { view("阿杰") == null }
        // Deleting a row also removes the conversation on the IM side, looked up as this user.
        assertNull(conversation(me, "100001"))
    }

    @Test
    fun blacklistSwitchShowsTheImStateAndStopsTheirMessages() {
        val me = openChatSettings("13800009203", "乙三", "100008", "山川", "hey")
        // Gives the switch time to load the current blacklist state from the IM.
        host.settle(700)
        assertFalse(blackSwitch().isChecked)
        blackSwitch().isChecked = true
        host.settle()
        assertFalse(imSendOk("100008", me))
        host.back()
        // Reopening the settings screen makes the switch read the stored state back.
        host.tapText("设置")
        host.settle(700)
        assertTrue(blackSwitch().isChecked)
        blackSwitch().isChecked = false
        host.settle()
        assertTrue(imSendOk("100008", me))
    }

    private fun blackSwitch() = host.find("blackSwitchButton") as SwitchButton

    /**
     * A hidden badge gives null, so it never equals a count in the waitFor conditions.
     */
    private fun badge(): Int? = host.current.findViewById<BottomNavigationView>(R.id.nav_view)
        ?.getBadge(R.id.navigation_notifications)?.takeIf { it.isVisible }?.number

    /** Swipes the row open and taps its delete button, then agrees in the dialog. */
    private fun delete(name: String) {
        // Fails with a null pointer if no shown view has this text.
        var row: View = view(name)!!
        // Climbs from the text view to the ancestor that holds the row's delete button.
        while (row.findViewById<View>(R.id.delete_button) == null) row = row.parent as View
        row.findViewById<View>(R.id.delete_button).performClick()
        host.settle()
        host.click("ok")
    }
}
