/*
 * Checks the Room cache through MessageUserRepository and the price DAOs. It covers the observed
 * message list's order and hiding, the unread sum, name search, and that configs inserted under
 * existing keys replace the old ones. The list flow is collected on an IO coroutine into a
 * channel. nextListWhere skips emissions until one matches, because a write may be observed only
 * after earlier lists.
 */
package com.brinevik.mansocia.cache

import com.brinevik.mansocia.cache.repository.MessageUserRepository
import com.brinevik.mansocia.model.message.MessageUser
import com.brinevik.mansocia.model.vip.FlashChatPriceConfig
import com.brinevik.mansocia.model.vip.VipPriceConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RoomCacheTest {

    private fun chat(id: String, name: String, unread: Int, time: Long) =
        MessageUser(id, "", "c2c_$id", 1, name, unread, 1, "hi", time, "", 0L, false)

    @Test
    fun messageListHidesTheDeletedSystemRowAndPriceConfigsReplaceOldOnes() = runBlocking {
        // Empties the message table so rows left from before cannot change the lists and sums
        // checked below.
        MessageUserRepository.deleteAll()
        val alice = chat("alice", "Alice", 2, 10L)
        val bob = chat("bob", "Bob", 3, 20L)
        // The system row as HttpSystemMessageService stores it (pinned, no conversation).
        val system = MessageUser("brinevik.admin.system", "", "", 0, "系统消息", 0, 99, "", 0L, "title", 1000L, true)
        MessageUserRepository.insertMessageUsers(listOf(alice, bob, system))

        // The list the message tab observes: pinned first, then newest first; it follows every write.
        val lists = Channel<List<String>>(Channel.UNLIMITED)
        // With unlimited channel capacity, send never suspends, so the collector takes every
        // emission while the test thread waits in receive.
        val job = launch(Dispatchers.IO) {
            MessageUserRepository.getAllMessageUsers().collect { list -> lists.send(list.map { it.userId }) }
        }
        // Returns the first list that satisfies ok and drops the ones before it. withTimeout fails
        // the test after 5 s instead of letting it hang.
        suspend fun nextListWhere(ok: (List<String>) -> Boolean): List<String> =
            withTimeout(5000) { var l = lists.receive(); while (!ok(l)) l = lists.receive(); l }

        // The pinned system row comes first, then bob (time 20) before alice (time 10).
        assertEquals(listOf(system.userId, "bob", "alice"), nextListWhere { it.size == 3 })
        // Unread sum: alice 2 + bob 3 + system 0 = 5.
        assertEquals(5, MessageUserRepository.queryUnread().first())

        // Deleting the system row (NotificationsFragment) marks it 9999999 and updates it.
        system.conversationType = 9999999
        MessageUserRepository.updateMessageUser(system)
        // The marked row drops out of the observed list while bob and alice keep their order.
        assertEquals(listOf("bob", "alice"), nextListWhere { system.userId !in it })
        assertEquals(listOf("bob"), MessageUserRepository.queryMessageUsers("Bo").map { it.userId })

        // Opening a chat clears its unread count; the sum follows.
        bob.unreadCount = 0
        MessageUserRepository.updateMessageUser(bob)
        // With bob's 3 cleared, the sum is 2 + 0 + 0 = 2.
        assertEquals(2, MessageUserRepository.queryUnread().first())
        // The collection never completes on its own, and runBlocking waits for its children, so
        // without this cancel the test would not end.
        job.cancel()

        // Price configs saved again under the same keys replace the old ones.
        val flash = CacheManager.get().flashChatPriceDao
        val vip = CacheManager.get().vipPriceDao
        flash.deleteAll()
        vip.deleteAll()
        flash.insertConfigs((1..3).map { FlashChatPriceConfig(it, it * 5, "10.00", "", "") })
        // The second insert uses the same keys 1..3 at 8.00. Three rows, all at 8.00, show that it
        // replaced the rows rather than added three more.
        flash.insertConfigs((1..3).map { FlashChatPriceConfig(it, it * 5, "8.00", "", "") })
        assertEquals(listOf("8.00", "8.00", "8.00"), flash.getConfigs().map { it.priceOfOnce })
        vip.insertConfigs(listOf("1", "12", "3").map { VipPriceConfig(it, "30.00", "0", "30") })
        vip.insertConfigs(listOf("1", "12", "3").map { VipPriceConfig(it, "20.00", "5", "20") })
        // The string keys behave the same way: two inserts leave three rows, each with the later
        // price.
        assertEquals(listOf("20.00", "20.00", "20.00"), vip.getConfigs().map { it.price })
    }
}
