/*
 * Walks the purchase paths a user can take and checks how each ends when nothing is paid: the VIP
 * center through Alipay, a flash-chat purchase and its entry in the order list, and a WeChat
 * result returned to the VIP center. Since no test here marks an order paid on the stub server,
 * every purchase ends in the failure toast.
 */
package com.brinevik.mansocia.vip

import android.widget.CheckBox
import com.brinevik.mansocia.pages.vip.FlashChatOrderActivity
import com.brinevik.mansocia.pages.vip.VipCenterActivity
import com.brinevik.mansocia.utils.PreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** VIP center, flash-chat center with its orders, the WeChat pay return. */
@RunWith(RobolectricTestRunner::class)
class VipJobsTest : VipTestBase() {
    @Test
    fun vipCenterShowsPricesAndBuyingThroughAlipayEndsUnpaid() {
        signInAndSync("13822220101")
        openVipCenter()
        // 240, 78 and 30 are the year, three-month and one-month prices the price sync stored at
        // sign-in.
        assertTrue(host.texts().containsAll(listOf("您还不是会员", "240", "78", "30")))
        host.click("yinsiSwitchButtonL") // a VIP-only switch offers the purchase
        assertTrue(host.texts().containsAll(listOf("隐藏我的活跃时间", "支付宝支付")))
        host.rotate() // the sheet closes, and the center's button opens it again
        // The first click opens the pay sheet again and the second pays with Alipay, the choice
        // offered when WeChat is not installed.
        host.click("payButton")
        host.click("payButton")
        host.settle(1000)
        assertEquals("会员开通失败", ShadowToast.getTextOfLatestToast())
        // The failed payment leaves the user non-VIP.
        assertFalse(PreferencesManager(app).isVip)
    }

    @Test
    fun flashCenterBuyingEndsUnpaidAndTheOrderListsItUnpaid() {
        signInAndSync("13822220102")
        openFlashCenter()
        assertTrue(host.texts().containsAll(listOf("暂无闪聊次数", "6元/次", "5元/次", "4元/次")))
        host.click("payFLashChatButton")
        assertTrue("the agreement starts accepted", (host.find("xyC") as CheckBox).isChecked)
        host.click("payFLashChat")
        host.click("payButton")
        host.settle(1000)
        assertEquals("闪聊购买失败", ShadowToast.getTextOfLatestToast())
        host.click("moreOrder")
        host.settle(1500)
        assertEquals(FlashChatOrderActivity::class.java, host.current.javaClass)
        // Three uses for 15.00 in total is 5.00 each, the middle per-use price shown above, and
        // the order is listed as awaiting payment.
        assertTrue(host.texts().containsAll(listOf("待付款", "闪聊3次 :15.00元")))
    }

    @Test
    fun wechatPayResultComesBackToTheVipCenter() {
        installWechat()
        signInAndSync("13822220103")
        openVipCenter()
        host.click("payButton")
        host.click("aipayButton") // the row shown only with WeChat installed
        host.click("payButton")
        host.settle(1000)
        // The WeChat order id was stored for the result to use; the test fixes its prefix at BV.
        assertTrue(PreferencesManager(app).wxPayId.startsWith("BV"))
        wechatReturns(0)
        assertEquals(VipCenterActivity::class.java, host.current.javaClass)
        assertEquals("会员开通失败", ShadowToast.getTextOfLatestToast()) // the server still has the order unpaid
        // The stored order id is cleared once the result is handled.
        assertEquals("", PreferencesManager(app).wxPayId)
    }
}
