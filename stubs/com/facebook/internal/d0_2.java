// Stand-in for a Facebook SDK internal (utility helpers) named com.facebook.internal.d0_2:
// C() data-processing restriction, x() hex digest of a string, O() run off the UI thread.
package com.facebook.internal;

import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import graph.auth.ExecutorHolder;

public final class d0_2 {

    private d0_2() {
    }

    /**
     * Whether data processing is restricted. The app sets no data-processing options, so it never
     * is.
     */
    public static boolean C() {
        return false;
    }

    /** The lowercase hex digest of value's UTF-8 bytes, or null for an unknown algorithm. */
    public static String x(String algorithm, String value) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
        byte[] hash = digest.digest(value.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }

    /** Runs task on the SDK's executor when called on the UI thread, otherwise right here. */
    public static void O(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ExecutorHolder.getExecutor().execute(task);
        } else {
            task.run();
        }
    }
}
