/*
 * Process-wide singleton that tracks live activities in a static stack. Every read or change of
 * the stack holds a lock on it. The finish methods copy the stack under that lock and call
 * finish() outside it, so no lock is held while the activities run.
 */
package in.fenmevan.nearbymerchant.manager;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {

    /**
     * Static, so the static finishAllActivity can reach it without the singleton instance.
     */
    private static final Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.add(activity);
        }
    }

    /**
     * 仅移出栈，不结束 Activity
     */
    public void popActivity(Activity activity) {
        synchronized (activityStack) {
            activityStack.remove(activity);
        }
    }

    /**
     * 栈顶（最后创建）的 Activity，栈为空时返回 null
     */
    public Activity getTopActivity() {
        synchronized (activityStack) {
            // lastElement is the most recently added entry; removing an activity from the middle
            // leaves the top unchanged.
            return activityStack.isEmpty() ? null : activityStack.lastElement();
        }
    }

    /**
     * 结束指定类的所有 Activity
     */
    public void finishActivity(Class<?> cls) {
        Activity[] activities;
        synchronized (activityStack) {
            activities = activityStack.toArray(new Activity[0]);
        }
        for (Activity activity : activities) {
            // Matches the exact class only, so subclasses of cls keep running.
            if (activity.getClass().equals(cls)) {
                popFinish(activity);
            }
        }
    }

    /**
     * 结束栈中所有 Activity
     */
    public static void finishAllActivity() {
        Activity[] activities;
        synchronized (activityStack) {
            activities = activityStack.toArray(new Activity[0]);
            // Cleared under the lock before finishing, so getTopActivity stops reporting these
            // activities straight away.
            activityStack.clear();
        }
        for (Activity activity : activities) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    private void popFinish(Activity activity) {
        popActivity(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
