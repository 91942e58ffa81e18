/*
 * A RandomSource whose Random is read from its own RandomStorage on every access.
 */
package app.random

import java.util.Random

class StoredRandom : RandomSource() {
    val implStorage = RandomStorage()

    override val random: Random
        get() = implStorage.get() as Random
}
