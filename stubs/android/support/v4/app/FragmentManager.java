// Stand-in for the Android Support Library's FragmentManager (com.android.support:support-fragment),
// which no registry serves here. It wraps the platform's android.app.FragmentManager, which holds
// the platform fragments standing for the support ones (see Fragment.HostFragment).
package android.support.v4.app;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Adds, removes, finds and pops fragments of an activity or of a parent fragment.
 */
public class FragmentManager {

    /** Flag for {@link #popBackStack(String, int)}: the named state is popped as well. */
    public static final int POP_BACK_STACK_INCLUSIVE = android.app.FragmentManager.POP_BACK_STACK_INCLUSIVE;

    private static final Map<android.app.FragmentManager, FragmentManager> WRAPPERS = new WeakHashMap<>();

    private final android.app.FragmentManager fm;
    private final Map<OnBackStackChangedListener, android.app.FragmentManager.OnBackStackChangedListener>
            backStackListeners = new HashMap<>();

    /**
     * Told whenever the back stack changes.
     */
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }

    /** The one support manager for a platform manager, so listeners added through it stay known. */
    static FragmentManager wrap(android.app.FragmentManager fm) {
        synchronized (WRAPPERS) {
            FragmentManager manager = WRAPPERS.get(fm);
            if (manager == null) {
                manager = new FragmentManager(fm);
                WRAPPERS.put(fm, manager);
            }
            return manager;
        }
    }

    private FragmentManager(android.app.FragmentManager fm) {
        this.fm = fm;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(fm.beginTransaction());
    }

    public boolean executePendingTransactions() {
        return fm.executePendingTransactions();
    }

    public Fragment findFragmentById(int id) {
        return Fragment.ownerOf(fm.findFragmentById(id));
    }

    public Fragment findFragmentByTag(String tag) {
        return Fragment.ownerOf(fm.findFragmentByTag(tag));
    }

    /** Pops the top back stack state once pending work has run. */
    public void popBackStack() {
        fm.popBackStack();
    }

    /** Pops the top back stack state now; false when there was none. */
    public boolean popBackStackImmediate() {
        return fm.popBackStackImmediate();
    }

    public void popBackStack(String name, int flags) {
        fm.popBackStack(name, flags);
    }

    public int getBackStackEntryCount() {
        return fm.getBackStackEntryCount();
    }

    /** The fragments now added, in the order they were added. */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (android.app.Fragment f : fm.getFragments()) {
            Fragment owner = Fragment.ownerOf(f);
            if (owner != null) {
                fragments.add(owner);
            }
        }
        return fragments;
    }

    public boolean isDestroyed() {
        return fm.isDestroyed();
    }

    public void addOnBackStackChangedListener(final OnBackStackChangedListener listener) {
        android.app.FragmentManager.OnBackStackChangedListener platform = listener::onBackStackChanged;
        synchronized (backStackListeners) {
            backStackListeners.put(listener, platform);
        }
        fm.addOnBackStackChangedListener(platform);
    }

    public void removeOnBackStackChangedListener(OnBackStackChangedListener listener) {
        android.app.FragmentManager.OnBackStackChangedListener platform;
        synchronized (backStackListeners) {
            platform = backStackListeners.remove(listener);
        }
        if (platform != null) {
            fm.removeOnBackStackChangedListener(platform);
        }
    }
}
