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

    public Fragment findFragmentByTag(String tag) {
        return Fragment.ownerOf(fm.findFragmentByTag(tag));
    }

    /** Pops the top back stack state once pending work has run. */
    public void popBackStack() {
        fm.popBackStack();
    }

    public int getBackStackEntryCount() {
        return fm.getBackStackEntryCount();
    }

    /** The fragments now added, in the order they were added. */
    public List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // The platform's getFragments exists only from API 26. The library keeps its own list on
        // every API level.
        for (android.app.Fragment f : fm.getFragments()) {
            Fragment owner = Fragment.ownerOf(f);
            if (owner != null) {
                fragments.add(owner);
            }
        }
        return fragments;
    }

    public void addOnBackStackChangedListener(final OnBackStackChangedListener listener) {
        android.app.FragmentManager.OnBackStackChangedListener platform = listener::onBackStackChanged;
        synchronized (backStackListeners) {
            backStackListeners.put(listener, platform);
        }
        fm.addOnBackStackChangedListener(platform);
    }
}
