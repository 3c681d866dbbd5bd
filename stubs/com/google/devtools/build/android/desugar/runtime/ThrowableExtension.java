/*
 * Stand-in for the desugar runtime's ThrowableExtension (Android's build tools rewrite
 * Throwable.printStackTrace() calls to it; not served by any registry). Hands on to Throwable.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
