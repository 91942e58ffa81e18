/*
 * Tests a String and a Boolean together. Mode 0 is true when the text is empty and the flag is
 * set; any other mode is true when the text is empty and the flag is clear.
 */
package app.dashboard3;

public final class EmptyTextFlagPredicate implements kotlin.jvm.functions.Function2 {

    public static final EmptyTextFlagPredicate EMPTY_AND_FLAG_SET   = new EmptyTextFlagPredicate(0);
    public static final EmptyTextFlagPredicate EMPTY_AND_FLAG_CLEAR = new EmptyTextFlagPredicate(1);

    public final int mode;

    public EmptyTextFlagPredicate(int mode) { this.mode = mode; }

    @Override public Object invoke(Object a, Object b) {
        switch (mode) {
            case 0: {
                String text = (String) a;
                Boolean flag = (Boolean) b;
                // A null text throws NullPointerException, and so does a null flag once reached;
                // e.g. "" with true gives true in mode 0 and false in the other mode.
                return text.isEmpty() && flag;
            }
            default: {
                String text = (String) a;
                Boolean flag = (Boolean) b;
                return text.isEmpty() && !flag;
            }
        }
    }
}
