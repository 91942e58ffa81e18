package io.fotoapparat.routine.focus

import kotlinx.coroutines.runBlocking
import o9.c_2
import o9.f_2
import p9.a_2
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Focuses the selected camera on [point] and waits up to three seconds for the autofocus to finish.
 */
fun f_2.focusOnPoint(point: a_2): z9.a_2 = runBlocking {
    val cameraDevice: c_2 = c.await()

    cameraDevice.c(point)

    cameraDevice.j.b()

    val focusLatch = CountDownLatch(1)

    try {
        cameraDevice.camera.autoFocus(o9.a_2(focusLatch))
    } catch (e: Exception) {
        cameraDevice.j.a("Failed to perform autofocus using device ${cameraDevice.k.a} e: ${e.message}")
        // An autofocus call that throws returns b_2 without waiting.
        return@runBlocking z9.a_2.b_2
    }

    // Blocks for at most 3 seconds, even if the latch is never counted down.
    try { focusLatch.await(3L, TimeUnit.SECONDS) }
    catch (e: InterruptedException) {
        // Ignored: the focus attempt is still reported as done
    }

    // Returned after a countdown, a timeout or an interruption alike.
    z9.a_2.a_3
}
