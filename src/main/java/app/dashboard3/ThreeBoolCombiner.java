/*
 * Combines three Booleans. AND_INSTANCE is true when a and b are true and c is false; OR_INSTANCE
 * is true when any input is true. A null input that evaluation reaches throws NullPointerException
 * on unboxing.
 */
package app.dashboard3;

public final class ThreeBoolCombiner implements kotlin.jvm.functions.Function3 {

    public static final ThreeBoolCombiner AND_INSTANCE = new ThreeBoolCombiner(0);
    public static final ThreeBoolCombiner OR_INSTANCE  = new ThreeBoolCombiner(1);

    public final int mode;

    public ThreeBoolCombiner(int mode) { this.mode = mode; }

    @Override public Object invoke(Object a, Object b, Object c) {
        switch (mode) {
            case 0:
                return ((Boolean) a) && ((Boolean) b) && !((Boolean) c);

            default:
                return ((Boolean) a) || ((Boolean) b) || ((Boolean) c);
        }
    }
}
