/*
 * Drives the app inside a Robolectric test the way a user would, steered by system properties. It
 * can log in a user from the backend's user state, then launches the app or a route with string
 * extras. After each step, settle runs the looper until the window's texts stop changing. Clicks
 * go by view id name, in order, and each is followed by another settle. It then prints the
 * activity's visible texts and those of a dialog still showing, and renders the decor view into a
 * PNG file.
 */
package com.ixnevex.cloud.webtv.yunshang;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: plays the host's part under Robolectric. It starts the backend stand-in, points the
 * base-URL setting at it, writes a session for -Dlogin=&lt;phone&gt;, opens the launcher or
 * -Droute=&lt;path&gt; with -Dextras=k=v,..., taps -Dclick=id,id in order, then prints the window's
 * visible texts (with their view id names) and those of a dialog left open, and saves the window
 * as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestCase {

    @Test
    public void start() throws Exception {
        Activity app = null;
        String phone = System.getProperty("login", "");
        // With no login property the phone is empty and no session is written; otherwise login
        // runs once for every entry of the users array whose phone matches.
        if (!phone.isEmpty()) {
            for (JsonElement element : server.state("user").getAsJsonArray("users")) {
                JsonObject user = element.getAsJsonObject();
                if (phone.equals(user.get("phone").getAsString())) {
                    login(user.get("userId").getAsString(), phone);
                }
            }
        }
        String route = System.getProperty("route", "");
        // No route opens the app's own launcher activity, as tapping its icon would.
        if (route.isEmpty()) {
            android.content.Context context = RuntimeEnvironment.getApplication();
            app = start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
        } else {
            Bundle extras = new Bundle();
            // Each comma piece is split at its first '=': "id=7,title=a=b" gives id "7" and title
            // "a=b"; a piece with no '=' or starting with one is skipped, and every value is put
            // as a String.
            for (String pair : System.getProperty("extras", "").split(",")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    extras.putString(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
            app = open(route, extras);
        }
        // Settling before any click lets the screen's first replies arrive, so the views to be
        // clicked exist by then.
        settle(app);
        for (String name : System.getProperty("click", "").split(",")) {
            if (!name.isEmpty()) {
                // The name is looked up among the app's own id resources; a name that finds no
                // view is reported and skipped, and the remaining clicks still run.
                View view = app.findViewById(app.getResources().getIdentifier(name, "id", app.getPackageName()));
                System.out.println("> click " + name + (view == null ? " (not on screen)" : ""));
                if (view != null) {
                    view.performClick();
                    // Each click gets its own settle, so the next id is looked for on whatever the
                    // click brought up.
                    settle(app);
                }
            }
        }
        View root = app.getWindow().getDecorView();
        System.out.println("== " + app.getClass().getSimpleName());
        print(root);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog may already have been dismissed, so it is printed only while it still
        // shows.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView());
        }
        // Both sides are at least 1 because Bitmap.createBitmap rejects a zero width or height,
        // which a window that was never laid out would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory the test runs in.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    /** Lets the main looper run until the window's texts stop changing (replies are shown). */
    private static void settle(Activity activity) throws InterruptedException {
        // last starts null, so the first pass never counts as unchanged; 20 equal readings in a
        // row, each after idle and a 20 ms sleep, mean the texts held still for about 400 ms.
        List<String> last = null;
        int same = 0;
        while (same < 20) {
            idle();
            List<String> now = texts(activity.getWindow().getDecorView());
            // Any change resets the count to 0, so a reply that changes the texts late starts the
            // wait over.
            same = now.equals(last) ? same + 1 : 0;
            last = now;
            Thread.sleep(20);
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = "";
            try {
                // Output is "entry_name: text", or ": text" for a view without an id;
                // getResourceEntryName throws for an id that has no resource name, which the catch
                // turns into the empty name.
                id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // a view without an id, or with one made at run time
            }
            System.out.println(id + ": " + ((TextView) view).getText());
        }
        // Children are visited depth first in child index order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
