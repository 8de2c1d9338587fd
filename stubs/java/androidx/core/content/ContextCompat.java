// Stand-in for androidx core ContextCompat (resource look-ups through the Context).
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ContextCompat {

    private ContextCompat() {
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    /** Colour value of a colour resource. */
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
