/*
 * Base for random sources that expose nextBits. Its companion delegates to a platform default
 * implementation, which it obtains once when the companion initialises.
 */
package app.random

import app.platform.PlatformDefaults
import java.io.Serializable

abstract class RandomBase {
    abstract fun nextBits(): Int

    companion object DefaultRandom : RandomBase(), Serializable {
        private val IMPLEMENTATION: RandomBase = PlatformDefaults.implementations.defaultRandom()

        override fun nextBits(): Int {
            return IMPLEMENTATION.nextBits()
        }
    }
}
