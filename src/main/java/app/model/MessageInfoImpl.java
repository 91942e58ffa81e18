/*
 * Parses a flags integer from the start of the info string and answers the syntax and message-set
 * queries from its low bits.
 */
package app.model;

public final class MessageInfoImpl implements MessageInfo {
    public final int flags;
    public final Message defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoImpl(Message defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // An empty info string throws StringIndexOutOfBoundsException here.
        char c = info.charAt(0);
        if (c < '\ud800') {
            flags = c;
        } else {
            // Chars at or above U+D800 carry 13 bits each, ended by a char below U+D800
            int result = c & 8191;
            int shift = 13;
            int index = 1;
            while ((c = info.charAt(index)) >= '\ud800') {
                result |= (c & 8191) << shift;
                shift += 13;
                index++;
            }
            // The ending char supplies the top bits; for example, U+D800 followed by U+0002 gives
            // 0x1800 | (2 << 13) = 22528.
            flags = result | (c << shift);
        }
    }

    @Override
    public final int getSyntax() {
        // Bit 0 set means syntax 1 and clear means 2; flags of 3 give syntax 1 and a message set.
        return (flags & 1) == 1 ? 1 : 2;
    }

    @Override
    public final boolean isMessageSet() {
        return (flags & 2) == 2;
    }

    @Override
    public final Message getDefaultInstance() {
        return defaultInstance;
    }
}
