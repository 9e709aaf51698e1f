/*
 * Stand-in for the support library's FragmentTransaction: each operation is done on the platform
 * host of the support fragment; the platform fires onHiddenChanged on show/hide, which the host
 * forwards.
 */
package android.support.v4.app;

public class FragmentTransaction {

    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        transaction.add(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        transaction.show(fragment.host);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        transaction.hide(fragment.host);
        return this;
    }

    public int commit() {
        return transaction.commit();
    }
}
