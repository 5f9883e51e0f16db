/*
 * Drives each background service of the signed-in app through the stub server, the IM and the push
 * and location setups, and checks what the service leaves in preferences, the Room cache or on the
 * server. Every test signs in a fresh phone number through signedIn, which waits for MainActivity
 * and a cached user row, so the services started at sign-in have had their first run. Most tests
 * then change server or cache state, start the service again by intent and poll with waitFor until
 * this run's results show. The last step of each wait also proves that stale values planted
 * beforehand were replaced.
 */
package com.brinevik.mansocia.service

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import com.brinevik.mansocia.AppTestBase
import com.brinevik.mansocia.cache.CacheManager
import com.brinevik.mansocia.cache.repository.MessageUserRepository
import com.brinevik.mansocia.cache.repository.UserManager
import com.brinevik.mansocia.cache.repository.VipPriceManager
import com.brinevik.mansocia.model.vip.FlashChatPriceConfig
import com.brinevik.mansocia.model.vip.VipConfig
import com.brinevik.mansocia.model.vip.VipPriceConfig
import com.brinevik.mansocia.utils.PreferencesManager
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.PushManager
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLog

/** The services the app starts after sign-in, each doing its work against the stub server and stand-ins. */
@RunWith(RobolectricTestRunner::class)
class BackgroundServicesTest : AppTestBase() {
    /**
     * A getter, not a stored value: every read of prefs constructs a new PreferencesManager for
     * app.
     */
    private val prefs get() = PreferencesManager(app)
    /**
     * Blocks the test thread on the suspending cache read; it gives null until a user row is
     * cached, which signedIn waits past.
     */
    private fun roomUser() = runBlocking { UserManager.getUser() }

    /**
     * Registers the phone with the stub server, signs in and returns the server's id for the user;
     * because the wait also needs the cached row, the roomUser()!! calls below find one.
     */
    private fun signedIn(phone: String, name: String): String {
        val id = server.register(phone, name)
        signIn(phone)
        waitFor("main screen with the user cached") { host.current.javaClass.simpleName == "MainActivity" && roomUser() != null }
        return id
    }

    @Test
    fun checkUserInfoRefreshesTheCachedUserAndLogsIntoImAgainWhenTheSigChanged() {
        val id = signedIn("13820000001", "Tom")
        // As if the server had issued a new IM sig since this phone signed in.
        runBlocking { UserManager.updateUser(roomUser()!!.apply { userName = "stale"; userSig = "old-sig" }) }
        // Planted in preferences too, so the later check that prefs holds the server's sig shows
        // the service overwrote it.
        prefs.userSig = "old-sig"
        // After this logout, TUILogin.isUserLogined() in the wait can only turn true through the
        // service's own login; the null callback ignores the result.
        V2TIMManager.getInstance().logout(null)
        app.startService(Intent(app, CheckUserInfoService::class.java))
        waitFor("user refreshed from the server and IM logged in") { roomUser()!!.userName == "Tom" && TUILogin.isUserLogined() }
        // The cached sig must equal what the stub server holds for this user, not the old-sig
        // planted above.
        assertEquals(server.user(id)!!["userSig"], roomUser()!!.userSig)
        assertEquals("the IM login uses the new sig", server.user(id)!!["userSig"], prefs.userSig)
        assertEquals(id, TUILogin.getUserId())
    }

    @Test
    fun systemMessageServicePutsTheNewestSystemMessageOnTheMessageList() {
        signedIn("13820000002", "Ann")
        // Nothing is started here: the row comes from the run at sign-in, and the message list
        // flow is read once per poll with first(); the row must carry the system user's id and the
        // message text as its draft.
        waitFor("system row in the message list") {
            runBlocking { MessageUserRepository.getAllMessageUsers().first() }.any { it.userId == "brinevik.admin.system" && it.draftText == "闪聊功能上线" }
        }
        assertEquals("3", prefs.systemId)
    }

    @Test
    fun systemStateServiceReadsTheReviewSwitchForThisChannelAndVersion() {
        signedIn("13820000003", "Bob")
        // The server's switch is off at sign-in, so a later 1 can only come from the run started
        // below.
        assertEquals(0, prefs.systemSwitch)
        // The list names official, the app's channel, with version 1.0.0, so this state must open
        // the switch.
        server.systemSwitch(1, "huawei:1.0.0,official:1.0.0")
        try {
            app.startService(Intent(app, SystemStateService::class.java))   // as MainActivity does in onResume/onPause
            waitFor("switch on") { prefs.systemSwitch == 1 }
        } finally {
            // Resets the shared stub server even when the wait fails, so later tests again start
            // with the switch off.
            server.systemSwitch(0, "")
        }
    }

    @Test
    fun vipServiceStoresPricesReplacingOldOnesAndTheVipStateWithItsFlags() {
        val id = signedIn("13820000004", "Cid")
        // A stale single row at 99.00 that this run must replace rather than merge with.
        runBlocking { VipPriceManager.saveVipPriceConfig(listOf(VipPriceConfig("1", "99.00", "0", "99.00"))) }
        // Thirty days ahead; the L makes the product a Long, since 30 × 86,400,000 = 2,592,000,000
        // exceeds Int's 2,147,483,647.
        server.vipUntil(id, System.currentTimeMillis() + 30L * 86_400_000)
        // Sets the three VIP flags on the server; the final assertion shows they come back in the
        // order hideTimeStatus, hideLocationStatus, readOrNot.
        assertEquals(200, runBlocking { VipPriceManager.vipConfigSet(VipConfig(1, 0, 1)) }.code)
        app.startService(Intent(app, HttpVipService::class.java))
        // The host already ran the service once at sign-in: wait for this run's prices too.
        waitFor("VIP state stored with its flags and prices") { prefs.isVip && roomUser()!!.vip == 1 && prefs.readOrNot == 1 &&
                runBlocking { VipPriceManager.getVipPriceConfig() }.map { it.month to it.price }.toSet() ==
                setOf("1" to "30.00", "12" to "240.00", "3" to "78.00") }
        assertEquals(listOf(1, 0, 1), listOf(prefs.hideTimeStatus, prefs.hideLocationStatus, prefs.readOrNot))
    }

    @Test
    fun flashChatServiceStoresPricesReplacingOldOnesAndTheUsesLeft() {
        val id = signedIn("13820000005", "Dan")
        val dao = CacheManager.get().flashChatPriceDao
        // A stale price row that must be gone once this run stores the server's prices.
        runBlocking { dao.insertConfigs(listOf(FlashChatPriceConfig(1, 1, "99.00", "", ""))) }
        server.vipUntil(id, System.currentTimeMillis() + 30L * 86_400_000)
        assertEquals(200, runBlocking { VipPriceManager.vipFlashChat() }.code)   // the VIP's weekly free use
        // The wait compares priceOfOnce as an ordered list, so the stored rows must come back as
        // 6.00, 5.00, 4.00 with no 99.00 row left.
        app.startService(Intent(app, HttpFlashChatService::class.java))
        // The host already ran the service once at sign-in: wait for this run's prices too.
        waitFor("uses and prices stored") { prefs.chatTimes == 1 && prefs.chatExpirationTime.isNotEmpty() && prefs.chatTimeId != 0 &&
                runBlocking { dao.getConfigs() }.map { it.priceOfOnce } == listOf("6.00", "5.00", "4.00") }
    }

    @Test
    fun setChatUserFullInfoServiceGivesTheImProfileTheUsersName() {
        signedIn("13820000006", "Eve")
        // The show name is read through the IM, so this user must be logged in there first.
        waitFor("IM logged in") { TUILogin.isUserLogined() }
        host.settle()
        val me = TUILogin.getUserId()
        // A message to 100001 creates the conversation that the other side reads below; the null
        // callback ignores the result.
        V2TIMManager.getMessageManager().sendMessage(V2TIMManager.getMessageManager().createTextMessage("hi"), "100001", null)
        // Switching the IM login to 100001 lets the test read the conversation from that side,
        // where its show name comes from this user's profile.
        V2TIMManager.getInstance().login("100001", "sig", null)   // the other side
        // shown is read right after getConversation, so the assertion needs the callback to have
        // run by then; an error leaves it empty and fails the test.
        var shown = ""
        V2TIMManager.getConversationManager().getConversation("c2c_$me", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(c: V2TIMConversation) { shown = c.showName }
            override fun onError(code: Int, desc: String?) {}
        })
        assertEquals("Eve", shown)
    }

    @Test
    fun addUserChatFriendServiceMakesBothUsersFriends() {
        signedIn("13820000007", "Fay")
        waitFor("IM logged in") { TUILogin.isUserLogined() }
        val me = TUILogin.getUserId()
        // Started as Android starts it; once the request is answered it stops, so none is sent again.
        val service = Robolectric.buildService(AddUserChatFriendService::class.java,
            Intent(app, AddUserChatFriendService::class.java).putExtra("chatId", "100002")).create().startCommand(0, 1).get()
        host.settle()
        // isStoppedBySelf is true only if the service called stopSelf itself.
        assertTrue(shadowOf(service).isStoppedBySelf)
        V2TIMManager.getInstance().login("100002", "sig", null)   // the other side can name them: they are friends
        // Stays -1 if neither callback runs, so only a completed success gives 0 and an error
        // gives its code.
        var error = -1
        V2TIMManager.getFriendshipManager().setFriendInfo(V2TIMFriendInfo().apply { userID = me; friendRemark = "F" }, object : V2TIMCallback {
            override fun onSuccess() { error = 0 }
            override fun onError(code: Int, desc: String?) { error = code }
        })
        assertEquals(0, error)
    }

    @Test
    @Config(shadows = [CityGeocoder::class])
    fun locationServiceStoresThePhonesPositionAndCityWhichTheNearbyQuerySends() {
        // The permission and a GPS fix are in place before sign-in, so the location service
        // started then finds both.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 31.2304; longitude = 121.4737 })
        val id = signedIn("13820000008", "Gus")
        // The city comes from CityGeocoder below, which names 上海市 for any position.
        waitFor("position stored") { prefs.lat == "31.2304" && prefs.lon == "121.4737" && prefs.ipAddress == "上海市" }
        (host.find("smartRefreshLayout") as SmartRefreshLayout).autoRefresh()   // pull the nearby list
        // A distance other than 0.0km shows the nearby list was computed against a stored
        // position.
        waitFor("distances from the phone's position") { host.texts().any { it.endsWith("km") && it != "0.0km" } }
        // The stub server keeps the position under lat, lot and ipAddress as the nearby request's
        // headers delivered them; the numbers are compared with Double values.
        waitFor("the server got the position from the headers") {
            server.user(id)!!.let { it["lat"] == 31.2304 && it["lot"] == 121.4737 && it["ipAddress"] == "上海市" }
        }
    }

    @Test
    fun pushClientIdReachesTheServerAndTheRegisteredServiceHandlesAPayload() {
        val id = signedIn("13820000009", "Hal")
        val cid = PushManager.getInstance().getClientid(app)
        // The nonempty check keeps two empty ids from counting as a match.
        waitFor("cid stored by the server") { cid.isNotEmpty() && server.cid(id) == cid }
        // Starts the push SDK's service with a message-data intent carrying a task id, a message
        // id and the payload as UTF-8 bytes.
        app.startService(Intent(app, com.igexin.sdk.PushService::class.java).setAction(GTIntentService.ACTION_MESSAGE_DATA)
            .putExtra(GTIntentService.EXTRA_TASK_ID, "t1").putExtra(GTIntentService.EXTRA_MESSAGE_ID, "m1")
            .putExtra(GTIntentService.EXTRA_PAYLOAD, "你有一条新消息".toByteArray()))
        // The handling is checked only through the log: an entry under the PushIntentService tag
        // whose message is the payload decoded back to the same text.
        waitFor("payload handled") { ShadowLog.getLogsForTag("PushIntentService").any { it.msg == "你有一条新消息" } }
    }
}

/** The phone's geocoder: names the city of a position. */
@Implements(Geocoder::class)
class CityGeocoder {
    /**
     * Ignores maxResults and always returns one address with locality 上海市 at the queried
     * coordinates.
     */
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOf(Address(Locale.CHINA).apply { locality = "上海市"; this.latitude = latitude; this.longitude = longitude })

    companion object {
        // JvmStatic makes this a real static method so it can stand in for the static
        // Geocoder.isPresent(); true lets the app use a geocoder.
        @JvmStatic @Implementation
        fun isPresent() = true
    }
}
