package app.serialization;

/** Thrown by TemplateDao.encodeUtf8Default for a surrogate char that has no pair partner. */
public class IndexOverflowException extends IllegalArgumentException {

    public IndexOverflowException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}
