/*
 * Checks the nearby query through LeftViewModel directly, with no screens. A session is made by
 * calling the login API and storing the token and user id. page() then calls getUsers and waits
 * for the list LiveData to take a new value. The tests cover the stored filter strings as the
 * server applies them, distance from the stored position sorted nearest first, and paging in 21s
 * with a refresh going back to page 1.
 */
package com.brinevik.mansocia.home

import com.brinevik.mansocia.http.ApiService
import com.brinevik.mansocia.model.login.LoginBody
import com.brinevik.mansocia.model.login.SendVerCodeBody
import com.brinevik.mansocia.model.user.RepoUser
import com.brinevik.mansocia.viewmodel.nearby.LeftViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The nearby query: the stored filter as the server reads it, distance from the phone's position, 21 a page. */
@RunWith(RobolectricTestRunner::class)
class NearbyQueryRulesTest : HomeTestBase() {

    /** A signed-in session (token and user id where the app keeps them), without the login screens. */
    private fun session(phone: String) {
        server.register(phone, "规则$phone")
        runBlocking {
            ApiService.service.sendVerificationCode(SendVerCodeBody(phone))
            // The SMS code the stub server sent to this phone is read back and used, so the login
            // succeeds; data!! fails the test if the server returns no user.
            val user = ApiService.service.phoneLogin(LoginBody(phone = phone, status = 1, verificationCode = server.smsCode(phone)!!)).data!!
            prefs.token = user.token
            prefs.userId = user.userId
        }
    }

    private fun page(vm: LeftViewModel, refresh: Boolean): List<RepoUser> {
        val before = vm.list.value
        vm.getUsers(app, refresh)
        // The comparison is by identity, so a new list with the same contents still counts as a
        // fresh page.
        waitFor("a page") { vm.list.value !== before }
        return vm.list.value!!
    }

    @Test
    fun storedFilterBecomesRolesAgesIncludingTheUpperAgeAndWeights() {
        session("13800002001")
        prefs.filterRoles = "Bottom,Vers Top"
        prefs.filterYear = "18-29"
        prefs.filterWeight = "55-95"
        // Bottom: 小林 (28, 60 kg) and Leo (29, 65 kg); the Vers Top 大熊 is 38.
        assertEquals(setOf("小林", "Leo"), page(LeftViewModel(), true).map { it.userName }.toSet())
    }

    @Test
    fun distanceIsFromThePhonesPositionNearestFirst() {
        session("13800002002")
        at(31.2304, 121.4737)
        val users = page(LeftViewModel(), true)
        assertEquals("阿杰", users[0].userName)
        assertEquals("0.00", users[0].distance)
        // Users with an empty distance are dropped before the order is checked.
        val km = users.filter { it.distance.isNotEmpty() }.map { it.distance.toDouble() }
        assertEquals(km.sorted(), km)
        assertTrue(users.first { it.userName == "小林" }.distance.toDouble() in 2.0..3.0)
    }

    @Test
    fun pagesOf21UntilTheLastThenNoMoreRequests() {
        session("13800002003")
        // Twenty extra users, added to those already on the server, give a full first page of 21
        // and a shorter second page.
        for (i in 0 until 20) server.register("1380002%04d".format(i), "页$i")
        val vm = LeftViewModel()
        val first = page(vm, true)
        val second = page(vm, false)
        assertEquals(21, first.size)
        assertTrue(second.isNotEmpty() && second.size < 21)
        assertTrue(first.map { it.userId }.intersect(second.map { it.userId }.toSet()).isEmpty())
        // Past the last page, a further request yields an empty list.
        assertEquals(emptyList<RepoUser>(), page(vm, false))
        // A refresh starts again from page 1, with the same users in the same order.
        assertEquals(first.map { it.userId }, page(vm, true).map { it.userId })
    }
}
