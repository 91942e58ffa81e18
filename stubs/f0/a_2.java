package f0;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** ContextCompat under the short name the code uses. */
public final class a_2 {

    public static final Object a = new Object();

    private a_2() {
    }

    public static final class c_2 {

        private c_2() {
        }

        public static Drawable b(Context context, int id) {
            return ContextCompat.getDrawable(context, id);
        }
    }
}
