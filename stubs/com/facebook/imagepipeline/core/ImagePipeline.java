/*
 * Stand-in for Fresco's ImagePipeline (com.facebook.fresco:imagepipeline, served, but its decoders
 * are native code built for devices only). Loads images for SimpleDraweeView; while paused (say,
 * during a list fling) the loads wait and run on resume.
 */
package com.facebook.imagepipeline.core;

import java.util.ArrayList;
import java.util.List;

public class ImagePipeline {

    private boolean paused = false;
    private final List<Runnable> pendingLoads = new ArrayList<>();

    public synchronized void pause() {
        paused = true;
    }

    public void resume() {
        List<Runnable> loads;
        synchronized (this) {
            paused = false;
            loads = new ArrayList<>(pendingLoads);
            pendingLoads.clear();
        }
        // Loads run on the caller's thread; Fresco's run on its background executors.
        for (Runnable load : loads) {
            load.run();
        }
    }

    /**
     * Runs the load now, or on resume when the pipeline is paused.
     */
    public void submit(Runnable load) {
        synchronized (this) {
            if (paused) {
                pendingLoads.add(load);
                return;
            }
        }
        load.run();
    }
}
