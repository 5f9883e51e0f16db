/*
 * Checks on another user's profile that a follow and an unfollow each move three counts by one:
 * the user's fans on screen, the same count on the stub server, and the signed-in user's own
 * follow count from UserManager. A follow the server refuses must move none of them.
 */
package com.brinevik.mansocia.home

import android.content.Intent
import android.widget.TextView
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.pages.mine.ot.UserActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Follow counts on another user's profile: their fans on screen and on the server, my own follow count. */
@RunWith(RobolectricTestRunner::class)
class FollowCountRulesTest : HomeTestBase() {
    /**
     * Parses the fans label as a whole number, so the test fails if the label holds anything but
     * digits.
     */
    private fun fansShown() = (host.find("fans") as TextView).text.toString().toInt()
    private fun myFollows() = runBlocking { UserManager.getUser()!!.followCount }

    @Test
    fun followAndUnfollowMoveBothCountsByOneAndARefusedFollowMovesNothing() {
        server.register("13800004001", "关注者")
        signIn("13800004001")
        host.launch(Intent(app, UserActivity::class.java).putExtra("userId", "100004"))
        waitFor("profile") { host.texts().contains("大熊") }
        val fans = fansShown()
        val mine = myFollows()
        // The starting values are read once the profile has loaded, and every later check is
        // relative to them.
        assertEquals(server.user("100004")!!["fans"], fans)

        host.click("following")
        waitFor("followed") { toast() == "关注成功" }
        waitFor("own count") { myFollows() == mine + 1 }
        assertEquals(fans + 1, fansShown())
        assertEquals(fans + 1, server.user("100004")!!["fans"])

        host.click("unfollowing")
        waitFor("unfollowed") { toast() == "取消关注成功" }
        waitFor("own count back") { myFollows() == mine }
        assertEquals(fans, fansShown())
        assertEquals(fans, server.user("100004")!!["fans"])

        // followed meanwhile from another device: the server refuses a second follow
        runBlocking { com.brinevik.mansocia.cache.repository.HttpUserRepository.behaviorAct("100004") }
        // The server already holds this follow, so it refuses the tap and the app shows its
        // generic network toast instead of a success.
        host.click("following")
        waitFor("refused") { toast() == "网络异常" }
        assertEquals(fans, fansShown())
        assertEquals(mine, myFollows())
    }
}
