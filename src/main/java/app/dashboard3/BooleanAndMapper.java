/*
 * Returns a when b is true and FALSE otherwise; a null b throws when unboxed.
 */
package app.dashboard3;

public final class BooleanAndMapper implements kotlin.jvm.functions.Function2 {

    public static final BooleanAndMapper INSTANCE = new BooleanAndMapper();

    @Override public Object invoke(Object a, Object b) {
        Boolean left = (Boolean) a;
        return ((Boolean) b) ? left : Boolean.FALSE;
    }
}
