/*
 * Single shared checker that counts an integer valid when a static lookup returns non-null for it.
 */
package app.model;

public final class EnumValidityChecker implements EnumVerifier {
    public static final EnumVerifier INSTANCE = new EnumValidityChecker();

    @Override
    public final boolean isValid(int i) {
        return com.google.android.gms.internal.vision.x_2.f(i) != null;
    }
}
