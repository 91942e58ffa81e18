package app.future;

/**
 * Completes the future it is attached to. If it is garbage collected before
 * that, the future fails instead of never completing.
 *
 * @param <T> type value returned by the {@code Future}
 */
public final class Completer<T> {
    /**
     * Tag shown in the future's description and in the failure message.
     */
    public Object tag;
    public d_2<T> b_4;
    // set once completing was attempted
    public boolean d;
    public ResolvableFuture<Void> c = new ResolvableFuture<>();

    /**
     * Completes the attached future with {@code result}.
     *
     * @return {@code true} if the future was completed by this call
     */
    public boolean a(T result) {
        // Because d is set before the attempt, finalize no longer sets c even when this attempt
        // fails.
        d = true;
        // This returns false once b_4 has been cleared by an earlier success or by a cancel.
        boolean success = (b_4 != null) && b_4.n.set(result);
        if (success) {
            // After a success, clearing these makes later calls return false and makes finalize do
            // nothing.
            tag = null;
            b_4 = null;
            c = null;
        }
        return success;
    }

    @Override
    public void finalize() {
        // Only a future that is still pending is failed, so it cannot hang forever once the
        // completer is unreachable.
        if ((b_4 != null) && !b_4.isDone()) {
            final FutureGarbageCollectedException failure = new FutureGarbageCollectedException("The completer object was garbage collected - this future would "
                    + "otherwise never complete. The tag was: " + tag);
            b_4.n.setException(failure);
        }

        // c is set only if completing was never attempted.
        if (!d) {
            ResolvableFuture<Void> c = this.c;
            if (c != null) {
                c.set(null);
            }
        }
    }
}
