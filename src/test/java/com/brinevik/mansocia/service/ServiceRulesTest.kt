/*
 * Checks two rules through the stub server: which switch states and channel lists open the review
 * switch for this build, and that an expired VIP clears the VIP state and its three flags. Each
 * step changes what the server returns, starts the service by intent and polls preferences until
 * the expected value appears.
 */
package com.brinevik.mansocia.service

import android.content.Intent
import com.brinevik.mansocia.AppTestBase
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.cache.repository.VipPriceManager
import com.brinevik.mansocia.model.vip.VipConfig
import com.brinevik.mansocia.utils.PreferencesManager
import com.tencent.qcloud.tuikit.timcommon.TIMPreferencesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the background services rest on. The app is channel "official", version 1.0.0. */
@RunWith(RobolectricTestRunner::class)
class ServiceRulesTest : AppTestBase() {
    private val prefs get() = PreferencesManager(app)

    @Test
    fun reviewSwitchOpensOnlyWhenOnAndThisChannelsEntryNamesThisVersion() {
        // Expected values alternate 1, 0, 1, 0, 1, 0, so each wait can only pass once that case's
        // service run has written the switch, never on the previous case's value.
        val cases = listOf(
            Triple(1, "", 1),                               // on with no list: every channel
            Triple(0, "official:1.0.0", 0),                 // off
            Triple(1, "huawei:2.0.0,official:1.0.0", 1),    // this channel's entry, this version
            Triple(1, "official:0.9.8", 0),                 // another version
            Triple(1, "official:1.0.0", 1),
            Triple(1, "huawei:1.0.0", 0),                   // channel not listed
        )
        try {
            for ((state, list, expected) in cases) {
                server.systemSwitch(state, list)
                app.startService(Intent(app, SystemStateService::class.java))
                waitFor("switch $expected for state $state, list \"$list\"") { prefs.systemSwitch == expected }
            }
        } finally {
            // Resets the shared server even when a case fails, so later tests start with the
            // switch off.
            server.systemSwitch(0, "")
        }
    }

    @Test
    fun anExpiredVipTurnsVipAndTheVipOnlyFlagsOffWhateverTheServerKeeps() {
        val id = server.register("13830000001", "Ivy")
        signIn("13830000001")
        server.vipUntil(id, System.currentTimeMillis() + 86_400_000)
        // All three flags on for a user who is VIP for one more day; the IM kit's read-receipt
        // setting is expected to follow readOrNot.
        assertEquals(200, runBlocking { VipPriceManager.vipConfigSet(VipConfig(1, 1, 1)) }.code)
        app.startService(Intent(app, HttpVipService::class.java))
        waitFor("VIP with its flags") { prefs.isVip && prefs.readOrNot == 1 && TIMPreferencesManager(app).messageReadReceipt }

        // A minute in the past, while the server keeps all three flags at 1.
        server.vipUntil(id, System.currentTimeMillis() - 60_000)
        app.startService(Intent(app, HttpVipService::class.java))
        // The read-receipt flag turning off marks the end of the second run; the checks after it
        // read values written in that same run.
        waitFor("VIP off") { !TIMPreferencesManager(app).messageReadReceipt }
        assertFalse(prefs.isVip)
        assertEquals(0, runBlocking { UserManager.getUser() }!!.vip)
        assertEquals(listOf(0, 0, 0), listOf(prefs.hideTimeStatus, prefs.hideLocationStatus, prefs.readOrNot))
    }
}
