/*
 * Helpers that combine LiveData sources through MediatorLiveData. Each combine function creates a
 * mediator and registers one observer per source. Every observer is given all the sources, the
 * result, the combiner and an integer tag, and the observers compute the output. The other helpers
 * fold a source into an accumulated value, read a value with a fallback, and observe a single
 * emission.
 */
package app.diagnostics

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import app.dashboard3.ReportListObserver

fun <T, U> MediatorLiveData<T>.addAccumulatingSource(
    source: LiveData<U>,
    initial: T,
    combiner: (T, U) -> T
) {
    // The observer receives the mediator, the start value and the combiner, and the folding itself
    // happens in ReportListObserver.
    this.addSource(source, ReportListObserver(this, initial, combiner))
}

fun <T1, T2, R> combineLatest(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    combiner: (T1, T2) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    // The mediator observes its sources only while it has active observers of its own.
    result.addSource(liveData1, DualSourceObserver(result, combiner, liveData1, liveData2, 0))
    result.addSource(liveData2, DualSourceObserver(result, combiner, liveData1, liveData2, 1))
    return result
}

fun <T1, T2, T3, R> combineLatest3(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    liveData3: LiveData<T3>,
    combiner: (T1, T2, T3) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    result.addSource(
        liveData1,
        TriSourceObserver(
            liveData1,
            liveData2,
            liveData3,
            result,
            combiner,
            0
        )
    )
    result.addSource(
        liveData2,
        TriSourceObserver(
            liveData1,
            liveData2,
            liveData3,
            result,
            combiner,
            1
        )
    )
    result.addSource(
        liveData3,
        TriSourceObserver(
            liveData1,
            liveData2,
            liveData3,
            result,
            combiner,
            2
        )
    )
    return result
}

fun <T1, T2, R> combineLatestIndexed(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    combiner: (T1, T2) -> R
): LiveData<R> {
    val result = MediatorLiveData<R>()
    // This differs from combineLatest only in the constructor argument order and in the tags
    // passed, 2 and 3.
    result.addSource(liveData1, DualSourceObserver(liveData1, liveData2, result, combiner, 2))
    result.addSource(liveData2, DualSourceObserver(liveData1, liveData2, result, combiner, 3))
    return result
}

fun <T> LiveData<T>.valueOrDefault(defaultValue: T): T {
    // A null current value, whether never set or set to null, yields defaultValue.
    return this.value ?: defaultValue
}

// Delivers a single value to the observer, then unregisters itself.
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    this.observe(lifecycleOwner, object : Observer<T> {
        // Removal comes after delivery, so the wrapped observer sees exactly one value.
        // removeObserver gets this anonymous wrapper, not the caller's observer.
        override fun onChanged(t: T) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

// The name some callers use for combineLatest.
fun <T1, T2, R> combine(
    liveData1: LiveData<T1>,
    liveData2: LiveData<T2>,
    combiner: (T1, T2) -> R
): LiveData<R> = combineLatest(liveData1, liveData2, combiner)
