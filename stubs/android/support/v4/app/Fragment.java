// Stand-in for the Android Support Library's Fragment (com.android.support:support-fragment), which
// no registry serves here. The platform's android.app.Fragment does the work: each support fragment
// owns one platform fragment (its HostFragment), which the platform FragmentManager adds, shows and
// runs, and which hands every lifecycle call on to the support fragment.
package android.support.v4.app;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * A piece of an activity's UI with its own lifecycle, run by a {@link FragmentManager}.
 */
public class Fragment {

    /** The platform fragment that stands for this one inside the platform FragmentManager. */
    HostFragment host;

    public Fragment() {
        host = new HostFragment();
        host.owner = this;
    }

    /** The support fragment standing behind a platform fragment, or null for a plain one. */
    static Fragment ownerOf(android.app.Fragment fragment) {
        return fragment instanceof HostFragment ? ((HostFragment) fragment).owner : null;
    }

    // ---- state and surroundings, read from the platform fragment ----

    public final FragmentActivity getActivity() {
        return (FragmentActivity) host.getActivity();
    }

    /**
     * The platform's Fragment.getContext exists only from API 23. The library's works on every API
     * level.
     */
    public Context getContext() {
        return host.getContext();
    }

    public final Resources getResources() {
        return host.getResources();
    }

    public final String getString(int resId) {
        return host.getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return host.getString(resId, formatArgs);
    }

    public void setArguments(Bundle args) {
        host.setArguments(args);
    }

    public final Bundle getArguments() {
        return host.getArguments();
    }

    public View getView() {
        return host.getView();
    }

    public final int getId() {
        return host.getId();
    }

    public final String getTag() {
        return host.getTag();
    }

    public final boolean isAdded() {
        return host.isAdded();
    }

    public final boolean isDetached() {
        return host.isDetached();
    }

    public final boolean isVisible() {
        return host.isVisible();
    }

    public final boolean isHidden() {
        return host.isHidden();
    }

    /** The manager of the fragments placed inside this one. */
    public final FragmentManager getChildFragmentManager() {
        return FragmentManager.wrap(host.getChildFragmentManager());
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        host.setUserVisibleHint(isVisibleToUser);
    }

    public boolean getUserVisibleHint() {
        return host.getUserVisibleHint();
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, requestCode);
    }

    // ---- lifecycle, called by the host; subclasses override and call super ----

    public void onAttach(Context context) {
        Activity activity = host.getActivity();
        if (activity != null) {
            onAttach(activity);
        }
    }

    /** @deprecated Use {@link #onAttach(Context)}. */
    @Deprecated
    public void onAttach(Activity activity) {
    }

    /**
     * The library throws SuperNotCalledException when an override of a lifecycle call such as this
     * one skips super. Here the bodies are empty and nothing checks.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /** Returns this fragment's view; null for a fragment without UI. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onViewStateRestored(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + Integer.toHexString(System.identityHashCode(this))
                + (getId() != 0 ? " id=0x" + Integer.toHexString(getId()) : "")
                + (getTag() != null ? " " + getTag() : "") + "}";
    }

    /**
     * The platform fragment behind a support fragment. It must stay public with a public empty
     * constructor: the platform makes it again by name when it restores an activity, and then
     * makes the support fragment again from the class name saved with it.
     */
    public static class HostFragment extends android.app.Fragment {
        private static final String KEY_OWNER_CLASS = "android:support:fragment:class";

        Fragment owner;
        private Context pendingAttach;

        public HostFragment() {
        }

        /**
         * The platform calls onAttach(Context) only from API 23. Below that, only
         * onAttach(Activity) runs, so the support fragment's onAttach never runs there, unlike in
         * the library.
         */
        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (owner == null) {
                // Made again by the platform: the support fragment comes back in onCreate, where
                // the saved state tells its class.
                pendingAttach = context;
                return;
            }
            owner.onAttach(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (owner == null) {
                String name = savedInstanceState == null ? null : savedInstanceState.getString(KEY_OWNER_CLASS);
                if (name == null) {
                    throw new IllegalStateException("Cannot restore " + this + ": no support fragment class saved");
                }
                try {
                    owner = (Fragment) Class.forName(name, true, getClass().getClassLoader()).newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Unable to instantiate fragment " + name
                            + ": make sure class name exists, is public, and has an empty constructor that is public", e);
                }
                // The restored support fragment takes this platform fragment as its host.
                owner.host = this;
                if (pendingAttach != null) {
                    owner.onAttach(pendingAttach);
                    pendingAttach = null;
                }
            }
            owner.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return owner.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            owner.onViewCreated(view, savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            owner.onActivityCreated(savedInstanceState);
        }

        @Override
        public void onViewStateRestored(Bundle savedInstanceState) {
            super.onViewStateRestored(savedInstanceState);
            owner.onViewStateRestored(savedInstanceState);
        }

        @Override
        public void onStart() {
            super.onStart();
            owner.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            owner.onResume();
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            owner.onSaveInstanceState(outState);
            outState.putString(KEY_OWNER_CLASS, owner.getClass().getName());
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            owner.onHiddenChanged(hidden);
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            super.onConfigurationChanged(newConfig);
            owner.onConfigurationChanged(newConfig);
        }

        @Override
        public void onPause() {
            super.onPause();
            owner.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            owner.onStop();
        }

        @Override
        public void onLowMemory() {
            super.onLowMemory();
            owner.onLowMemory();
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            owner.onDestroyView();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            owner.onDestroy();
        }

        @Override
        public void onDetach() {
            super.onDetach();
            owner.onDetach();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            owner.onActivityResult(requestCode, resultCode, data);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            owner.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }

        /**
         * Support transactions take view animations (res/anim) as well as animators. The platform
         * knows animators only, so a view animation is played on the fragment's view here while a
         * bare animator of the same length keeps the platform waiting for it.
         */
        @Override
        public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
            if (nextAnim == 0 || !"anim".equals(getResources().getResourceTypeName(nextAnim))) {
                return super.onCreateAnimator(transit, enter, nextAnim);
            }
            final Animation animation = AnimationUtils.loadAnimation(getActivity(), nextAnim);
            ValueAnimator timer = ValueAnimator.ofFloat(0f, 1f);
            timer.setDuration(animation.getDuration() + animation.getStartOffset());
            timer.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator a) {
                    View view = getView();
                    if (view != null) {
                        view.startAnimation(animation);
                    }
                }
            });
            return timer;
        }

        @Override
        public String toString() {
            return owner != null ? owner.toString() : super.toString();
        }
    }
}
