// Stand-in for androidx appcompat AppCompatActivity (a FragmentActivity whose action bar is a Toolbar).
package androidx.appcompat.app;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    /** Makes the toolbar this window's action bar (the theme must have no window action bar). */
    public void setSupportActionBar(Toolbar toolbar) {
        // Hands the toolbar to the framework setActionBar; androidx installs its own support
        // action bar instead.
        setActionBar(toolbar);
    }
}
