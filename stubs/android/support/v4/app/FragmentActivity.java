/*
 * Stand-in for the support library's FragmentActivity: a platform Activity whose support fragment
 * manager wraps the platform one (see Fragment).
 */
package android.support.v4.app;

import android.app.Activity;
import android.os.Bundle;

public class FragmentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Support fragments are not rebuilt from saved state, so the platform must not rebuild
        // their hosts either (they would be empty); the activity adds its fragments again.
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Each call wraps anew; the support library returns one manager.
     */
    public FragmentManager getSupportFragmentManager() {
        return new FragmentManager(getFragmentManager());
    }
}
