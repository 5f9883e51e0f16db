package com.brinevik.mansocia.home

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.brinevik.mansocia.AppTestBase
import com.brinevik.mansocia.pages.nearby.HomeFragment
import com.brinevik.mansocia.utils.PreferencesManager
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowToast

/** Steps a person takes on the home screens, shared by the home tests. */
abstract class HomeTestBase : AppTestBase() {
    val prefs get() = PreferencesManager(app)

    /** The phone's last position, as the location service stores it for the nearby query. */
    fun at(lat: Double, lon: Double) {
        prefs.lat = lat.toString()
        prefs.lon = lon.toString()
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun homePage(index: Int): Fragment {
        val home = (host.current as FragmentActivity).supportFragmentManager.fragments.first { it is HomeFragment }
        return home.childFragmentManager.findFragmentByTag("f$index")!!
    }

    /** Mine tab, then the toolbar's menu button, as a person opens the drawer. */
    fun openDrawer() {
        host.click("navigation_dashboard")
        host.tapText("菜单")
        assertTrue("drawer open", (host.find("drawerLayout") as DrawerLayout).isDrawerOpen(android.view.Gravity.START))
    }

    /** Taps an item of the open drawer. */
    fun tapDrawer(idName: String) {
        host.find("drawerView")!!.findViewById<View>(app.resources.getIdentifier(idName, "id", app.packageName)).performClick()
        host.settle()
    }
}

/** Flash-chat uses bought and paid (as the payment provider's notice would), then fetched as MainActivity's resume does. */
fun HomeTestBase.buyUses(times: Int) {
    val order = kotlinx.coroutines.runBlocking {
        com.brinevik.mansocia.http.ApiService.service.payTimes(2, com.brinevik.mansocia.model.vip.PayTimeBody("0", times)).data!!
    }
    server.markPaid(com.google.gson.Gson().fromJson(order, com.brinevik.mansocia.model.WXPayReq::class.java).orderId)
    refreshUses()
}

fun HomeTestBase.refreshUses() {
    app.startService(android.content.Intent(app, com.brinevik.mansocia.service.HttpFlashChatService::class.java))
    val want = serverUses()
    waitFor("uses fetched") { prefs.chatTimes == want }
}

fun HomeTestBase.serverUses(): Int =
    kotlinx.coroutines.runBlocking { com.brinevik.mansocia.http.ApiService.service.countTimes().data!!.chatTimes }
