/*
 * Wraps a fixed value together with an atomic initialized flag that starts false.
 */
package app.holder

import java.util.concurrent.atomic.AtomicBoolean

class ValueHolder<T>(val value: T) {
    val initialized: AtomicBoolean = AtomicBoolean(false)
}
