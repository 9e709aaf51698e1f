/*
 * Stand-in for the support library's FragmentManager: wraps a platform FragmentManager that runs
 * the platform hosts of the support fragments.
 */
package android.support.v4.app;

public class FragmentManager {

    private final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /** The support fragment whose host is in this container, else null. */
    public Fragment findFragmentById(int id) {
        android.app.Fragment host = manager.findFragmentById(id);
        return host instanceof Fragment.Host ? ((Fragment.Host) host).fragment : null;
    }
}
