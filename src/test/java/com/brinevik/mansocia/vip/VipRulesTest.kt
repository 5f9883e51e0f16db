/*
 * Pins the rules behind the VIP screens with full flows on the stub server: a paid year sets the
 * shown expiry, opens the VIP-only switches and allows one free flash chat a week; stored
 * discounts decide each plan's price; opening a flash chat spends a bought use; and a WeChat
 * result returns to the screen that started the payment. Payments succeed only where the test
 * marks the order paid on the server.
 */
package com.brinevik.mansocia.vip

import android.view.View
import com.brinevik.mansocia.R
import com.brinevik.mansocia.cache.repository.VipPriceManager
import com.brinevik.mansocia.model.vip.VipPriceConfig
import com.brinevik.mansocia.pages.vip.FlashCenterActivity
import com.brinevik.mansocia.pages.vip.FlashChatOrderActivity
import com.brinevik.mansocia.pages.vip.VipCenterActivity
import com.brinevik.mansocia.utils.PreferencesManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The rules the VIP jobs rest on: VIP expiry and VIP-only features, discounts, the use count, pay-result routing. */
@RunWith(RobolectricTestRunner::class)
class VipRulesTest : VipTestBase() {
    @Test
    fun aPaidYearShowsItsExpiryAndUnlocksTheSwitchesAndOneFreeFlashChatAWeek() {
        installWechat()
        signInAndSync("13822220201")
        // Read once after sign-in so this user's fields on the server can be checked later.
        val userId = PreferencesManager(app).userId
        openVipCenter()
        host.click("payButton")
        host.click("aipayButton")
        host.click("payButton") // the yearly plan, selected by default
        server.markPaid(PreferencesManager(app).wxPayId) // the provider's notice; no pay screen can pay here
        wechatReturns(0)
        // With the order paid on the server, the success code gives the success toast.
        assertEquals("会员开通成功", ShadowToast.getTextOfLatestToast())
        host.back()
        host.settle(1000)
        openVipCenter()
        // A year bought today shows today plus twelve months, in LocalDate's yyyy-MM-dd form.
        assertEquals("会员有效期至 " + LocalDate.now().plusMonths(12), text("vipTime"))
        Thread.sleep(1200) // the switches answer a second after they are set up
        host.click("yinsiSwitchButton") // a switch turns on touch, not on click
        host.settle(1000)
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast())
        // The switch is saved on the server as hideTimeStatus 1.
        assertEquals(1, server.user(userId)!!["hideTimeStatus"])
        // The first tap claims this week's use and changes the button text; the second tap is
        // refused with a toast, and the server count stays 1.
        host.click("getFlashChat")
        assertEquals("本周已领取", text("getFlashChat"))
        host.click("getFlashChat")
        assertEquals("本周已领取", ShadowToast.getTextOfLatestToast())
        assertEquals(1, server.user(userId)!!["flashChatCount"])
    }

    @Test
    fun payVipDialogPricesEachPlanByItsDiscountAndEightMeansNone() {
        signInAndSync("13822220202")
        runBlocking { // prices with a promotion, as the price sync stores them
            VipPriceManager.saveVipPriceConfig(listOf(VipPriceConfig("1", "30.00", "9", "30.00"),
                VipPriceConfig("3", "78.00", "8", "26.00"), VipPriceConfig("12", "240.00", "5", "20.00")))
        }
        openVipCenter()
        host.click("smallButton")
        // Only the discount 9 plan's digit reaches its label below, as 限时9折.
        assertEquals("18", text("price3"))
        assertEquals("限时9折", text("monthlyDistance3"))
        // Discount 8 leaves the three-month 78 unchanged, as the test's name says 8 counts as no
        // discount.
        assertEquals("78", text("price2"))
        // The year's 240 at discount 5 shows as 120, and 120 over 12 months gives ¥10.0 a month.
        assertEquals("120", text("price1"))
        assertEquals("¥10.0元/月", text("monthlyPrices1"))
    }

    @Test
    fun openingAFlashChatSpendsOneOfTheBoughtUses() {
        signInAndSync("13822220203")
        val userId = PreferencesManager(app).userId
        openFlashCenter()
        host.click("payFLashChatButton")
        host.click("payFLashChat")
        host.click("payButton") // three uses, through Alipay: unpaid
        host.click("moreOrder")
        host.settle(1500)
        // The order number is cut from the order screen's text after its label and marked paid on
        // the server.
        server.markPaid(host.texts().first { it.startsWith("订单号：") }.substringAfter("订单号："))
        host.back()
        host.back()
        // Both screens are left so the flash center is opened afresh and shows the paid uses.
        host.settle(1000)
        openFlashCenter()
        // The three bought uses.
        assertEquals("剩余次数：3", text("chatTimes"))
        host.click("openFlashChatButton")
        host.click("openFlashChat")
        host.settle(1000)
        assertEquals("闪聊已开启", ShadowToast.getTextOfLatestToast())
        // One use spent: the screen, the server and preferences all show 2.
        assertEquals("剩余次数：2", text("chatTimes"))
        host.settle(1000)
        assertEquals(2, server.user(userId)!!["flashChatCount"])
        assertEquals(2, PreferencesManager(app).chatTimes)
    }

    @Test
    fun aWechatResultGoesToTheScreenThatStartedThePayment() {
        installWechat()
        signInAndSync("13822220204")
        openFlashCenter()
        host.click("moreOrder")
        host.settle(1500)
        host.current.findViewById<View>(R.id.testButton).performClick() // the order screen's own empty-list button
        host.settle()
        host.click("payFLashChat")
        host.click("aipayButton")
        host.click("payButton")
        // Paying from the order screen stores screen type 3; from the flash center it is 2, and a
        // cancelled result resets it to 0.
        assertEquals(3, PreferencesManager(app).wxPxyIntentType)
        wechatReturns(0)
        // Type 3 routes the result to the order screen, where the still unpaid order gives the
        // failure toast.
        assertEquals(FlashChatOrderActivity::class.java, host.current.javaClass)
        assertEquals("闪聊购买失败", ShadowToast.getTextOfLatestToast())
        host.back()
        host.click("payFLashChatButton")
        host.click("payFLashChat")
        host.click("aipayButton")
        host.click("payButton")
        assertEquals(2, PreferencesManager(app).wxPxyIntentType)
        wechatReturns(-2) // cancelled in WeChat
        // A cancel also returns to the flash center that started the payment.
        assertEquals(FlashCenterActivity::class.java, host.current.javaClass)
        assertEquals(0, PreferencesManager(app).wxPxyIntentType)
        wechatReturns(0) // a result with no paying screen stored goes to the VIP center
        assertEquals(VipCenterActivity::class.java, host.current.javaClass)
    }
}
