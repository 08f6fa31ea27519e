/*
 * Calls ToolMainViewModel directly against the backend and polls its LiveData fields. One test
 * covers the sign-in week, a sign-in and a repeated sign-in; the other covers the answer-home
 * error path with a stopped server.
 */
package com.garrilix.tool_cyllk.viewmodel

import com.garrilix.common.network.Status
import com.juying.cyllk.Backend
import com.juying.cyllk.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolMainViewModelTest {

    @Test
    fun signInWeekAndSignInComeFromTheServerAndARepeatPostsNull() {
        val server = Backend.start()
        val vm = ToolMainViewModel()

        vm.requestToolSignInList()
        Screens.waitFor(10000) { vm.homeSignInData.value != null }
        val week = vm.homeSignInData.value!!.daily_gold
        assertEquals(7, week.size)
        // Of the seven days, only the first has today set on a fresh server.
        assertEquals(listOf(1, 0, 0, 0, 0, 0, 0), week.map { it.today })

        vm.requestToolSignIn("1")
        Screens.waitFor(10000) { vm.signInResultData.value != null }
        assertEquals(1, server.signedDays)

        // A repeated sign-in sets the result to null and leaves the server's count at one.
        vm.requestToolSignIn("1")
        Screens.waitFor(10000) { vm.signInResultData.value == null }
        assertEquals(1, server.signedDays)
    }

    @Test
    fun answerHomeShowsTheErrorStateWhenTheServerIsDown() {
        Backend.start().stop()
        val vm = ToolMainViewModel()
        vm.requestToolAnswerHome()
        // LOADING is set at once, before the failed request returns.
        assertEquals(Status.LOADING, vm.answerHomeData.value!!.status)
        Screens.waitFor(10000) { vm.answerHomeData.value!!.status == Status.ERROR }
        assertNull(vm.answerHomeData.value!!.data)
    }
}
