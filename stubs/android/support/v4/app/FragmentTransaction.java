// Stand-in for the Android Support Library's FragmentTransaction (com.android.support:support-fragment),
// which no registry serves here. It hands each operation on to a platform android.app.FragmentTransaction,
// with the platform fragment that stands for each support fragment.
package android.support.v4.app;

/**
 * A set of fragment operations committed together.
 */
public class FragmentTransaction {

    private final android.app.FragmentTransaction tx;

    FragmentTransaction(android.app.FragmentTransaction tx) {
        this.tx = tx;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment) {
        tx.add(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        tx.add(containerViewId, fragment.host, tag);
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        tx.replace(containerViewId, fragment.host);
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        tx.remove(fragment.host);
        return this;
    }

    public FragmentTransaction hide(Fragment fragment) {
        tx.hide(fragment.host);
        return this;
    }

    public FragmentTransaction show(Fragment fragment) {
        tx.show(fragment.host);
        return this;
    }

    public FragmentTransaction detach(Fragment fragment) {
        tx.detach(fragment.host);
        return this;
    }

    public FragmentTransaction attach(Fragment fragment) {
        tx.attach(fragment.host);
        return this;
    }

    public FragmentTransaction addToBackStack(String name) {
        tx.addToBackStack(name);
        return this;
    }

    public int commit() {
        return tx.commit();
    }

    public int commitAllowingStateLoss() {
        return tx.commitAllowingStateLoss();
    }

    public void commitNowAllowingStateLoss() {
        // The platform call needs API 24. The library's commitNowAllowingStateLoss works on every
        // API level.
        tx.commitNowAllowingStateLoss();
    }
}
