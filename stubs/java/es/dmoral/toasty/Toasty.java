// Stand-in for Toasty (plain framework toasts).
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {

    /** Normal toast, short. */
    public static Toast normal(Context context, CharSequence message) {
        // Toasty itself inflates its own layout with a tinted background and an optional icon
        // here.
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }

    /** Normal toast with the given duration. */
    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}
