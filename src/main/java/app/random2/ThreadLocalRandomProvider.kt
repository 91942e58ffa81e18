/*
 * Supplies the calling thread's ThreadLocalRandom instance instead of building a new generator.
 */
package app.random2

import app.random.RandomSource
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomProvider : RandomSource() {
    override fun createRandom(): Random = ThreadLocalRandom.current()
}
