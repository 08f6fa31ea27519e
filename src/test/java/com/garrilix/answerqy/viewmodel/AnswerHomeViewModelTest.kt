/*
 * Robolectric tests of AnswerHomeViewModel against the test backend. A task can be claimed only
 * after the server counts it done, and SMS sign-in works only with a valid phone and the code sent
 * to it. Refusals are checked by settling and finding the result LiveData still null.
 */
package com.garrilix.answerqy.viewmodel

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
class AnswerHomeViewModelTest {

    @Test
    fun aTaskIsClaimedOnlyOnceTheServerSeesItDone() {
        Backend.start()
        val vm = AnswerHomeViewModel()
        vm.loadTasks("1")
        Screens.waitFor(10000) { vm.newGameTask.value != null }
        assertEquals(Status.SUCCESS, vm.newGameTask.value!!.status)
        // Status 0 on the fifth task, the one claimed as id 5, means it is not yet done.
        assertEquals(0, vm.newGameTask.value!!.data.taskList[4].status)

        vm.claimTask("5")
        Screens.settle(500)
        assertNull(vm.taskResult.value)

        // the levels task: three levels passed
        for (level in 1..3) Backend.post("qy/answer", "questions_num=$level")
        vm.loadTasks("1")
        // Three passed levels turn the fifth task's status to 1. After that, the same claim
        // returns a red amount of 0.15.
        Screens.waitFor(10000) { vm.newGameTask.value!!.data.taskList[4].status == 1 }
        vm.claimTask("5")
        Screens.waitFor(10000) { vm.taskResult.value != null }
        assertEquals("0.15", vm.taskResult.value!!.red)
    }

    @Test
    fun theSmsSignInNeedsTheCodeSentToThatPhone() {
        val server = Backend.start()
        val vm = AnswerHomeViewModel()
        vm.sendCode("123")
        Screens.settle(500)
        assertNull(vm.sendCodeResult.value)

        vm.sendCode("13800000000")
        Screens.waitFor(10000) { vm.sendCodeResult.value != null }
        vm.login("13800000000", "wrong")
        Screens.settle(500)
        assertNull(vm.loginResult.value)
        vm.login("13800000000", server.smsCodes["13800000000"]!!)
        Screens.waitFor(10000) { vm.loginResult.value != null }
    }
}
