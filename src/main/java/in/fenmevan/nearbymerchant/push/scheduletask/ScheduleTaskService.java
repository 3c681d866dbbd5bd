/*
 * Process-wide timer for the push connection, built on one single-thread scheduled executor that
 * every caller shares through getInstance. init must run before any scheduling, because both
 * schedule methods return silently while the executor is null or shut down. Repeating tasks are
 * kept in a map by name so they can be cancelled or replaced; one-off delayed tasks are not
 * recorded there. shutdown cancels everything and drops the executor, and a later init creates a
 * fresh one.
 */
package in.fenmevan.nearbymerchant.push.scheduletask;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 推送连接的定时任务（心跳、重新绑定、请求超时补发），shutdown 后需 init 才能再用
 */
public class ScheduleTaskService {

    private static final ScheduleTaskService instance = new ScheduleTaskService();

    private ScheduledExecutorService executor;
    private final Map<String, ScheduledFuture<?>> tasks = new HashMap<>();

    private ScheduleTaskService() {
    }

    public static ScheduleTaskService getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // Also recreates the executor after shutdown, which sets it to null; a live executor is
        // kept, so repeated init calls do not replace it.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    /**
     * 以固定间隔重复执行，同名任务先取消；立即执行第一次
     */
    public synchronized void scheduleAtFixedRate(String name, Runnable task, long periodMillis) {
        if (executor == null || executor.isShutdown()) {
            return;
        }
        // Cancelling first keeps at most one future per name; passing false lets a run already in
        // progress finish.
        cancel(name);
        // The initial delay is zero, so the first run starts at once; with a 30000 ms period, runs
        // start at 0, 30000 and 60000 ms.
        tasks.put(name, executor.scheduleAtFixedRate(task, 0, periodMillis, TimeUnit.MILLISECONDS));
    }

    /**
     * 延时执行一次
     */
    public synchronized void schedule(Runnable task, long delayMillis) {
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancel(String name) {
        ScheduledFuture<?> future = tasks.remove(name);
        if (future != null) {
            future.cancel(false);
        }
    }

    public synchronized void shutdown() {
        for (ScheduledFuture<?> future : tasks.values()) {
            future.cancel(false);
        }
        tasks.clear();
        if (executor != null) {
            // shutdownNow interrupts a running task and drops queued one-off tasks, which the map
            // does not hold.
            executor.shutdownNow();
            executor = null;
        }
    }
}
