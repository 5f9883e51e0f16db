/*
 * Drives the home screen's flash-chat button as a signed-in user against the stub server, in one
 * test of three phases that must run in order. First an open is refused with 3016 while the server
 * has no uses. Then, after three uses are bought, an open spends exactly one. Last, the 30-minute
 * countdown runs out on Robolectric's main looper. At each phase the stored local count and
 * expiration time are checked against the server's count.
 */
package com.brinevik.mansocia.home

import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Flash chat on home: 3016 when the server has no use left, one use per open, the 30-minute countdown. */
@RunWith(RobolectricTestRunner::class)
class FlashChatRulesTest : HomeTestBase() {
    /**
     * A getter, so each read looks the view up again on the current screen and sees its text of
     * that moment.
     */
    private val button get() = host.find("openFlashChatDialog") as TextView

    @Test
    fun refusedWithoutUsesThenEachOpenSpendsOneUseAndTheCountdownEndsAfter30Minutes() {
        server.register("13800003001", "闪规")
        signIn("13800003001")
        prefs.chatTimes = 1   // a count left over from before the uses ran out on the server
        host.click("openFlashChatDialog")
        host.click("openFlashChat")
        waitFor("3016") { toast() == "闪聊次数不足" }
        assertEquals("开启闪聊", button.text)
        assertEquals(0L, prefs.chatOpenExpirationTime)

        buyUses(3)
        host.click("openFlashChatDialog")
        host.click("openFlashChat")
        waitFor("countdown") { button.text.matches(Regex("闪聊中 (29|30):\\d\\d")) }
        host.settle(1000)
        // Three bought minus one open leaves 2 on the server.
        assertEquals(2, serverUses())
        assertEquals("one use, counted once", 2, prefs.chatTimes)
        host.click("navigation_dashboard")
        host.click("navigation_home")
        host.settle(1000)
        assertEquals("coming back to home spends nothing", 2, prefs.chatTimes)

        // Ten minutes of looper time takes the countdown from 30 or 29 minutes down to 20 or 19;
        // the next 21 minutes pass the 30-minute end, so the button resets and the end toast
        // shows.
        ShadowLooper.idleMainLooper(10, TimeUnit.MINUTES)
        assertTrue(button.text.toString(), button.text.matches(Regex("闪聊中 (19|20):\\d\\d")))
        ShadowLooper.idleMainLooper(21, TimeUnit.MINUTES)
        assertEquals("开启闪聊", button.text)
        assertEquals("闪聊已结束", toast())
        assertEquals(0L, prefs.chatOpenExpirationTime)
    }
}
