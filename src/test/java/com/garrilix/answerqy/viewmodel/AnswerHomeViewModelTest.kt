package com.garrilix.answerqy.viewmodel

import com.garrilix.common.network.ResultCallbacks
import com.garrilix.common.network.Status
import com.garrilix.common.network.ToolRequestManager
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
        assertEquals(0, vm.newGameTask.value!!.data.taskList[0].status)

        vm.claimTask("1")
        Screens.settle(500)
        assertNull(vm.taskResult.value)

        var signed = false
        ToolRequestManager.create(vm).signIn("1", "1", ResultCallbacks({ signed = true }, {}))
        Screens.waitFor(10000) { signed }
        vm.loadTasks("1")
        Screens.waitFor(10000) { vm.newGameTask.value!!.data.taskList[0].status == 1 }
        vm.claimTask("1")
        Screens.waitFor(10000) { vm.taskResult.value != null }
        assertEquals("50", vm.taskResult.value!!.red)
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
