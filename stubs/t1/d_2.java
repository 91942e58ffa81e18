package t1;

import androidx.room.util.StringUtil;

/** Room's StringUtil under short member names. */
public final class d_2 {

    private d_2() {
    }

    /** appendPlaceholders */
    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
