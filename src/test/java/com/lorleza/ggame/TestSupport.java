/*
 * Waits for work that finishes on other threads by draining the main looper between wall-clock
 * sleeps, and makes loopback URLs that refuse or stall connections.
 */
package com.lorleza.ggame;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.Callable;

public class TestSupport {

    /**
     * Idles the main looper, where RxJava and Glide hand on their results, until the condition
     * holds or 10 s have passed.
     */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        // 200 rounds of 50 ms make the 10 s; on timeout it returns quietly, so callers must assert
        // afterwards.
        for (int i = 0; i < 200 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /**
     * An address on this machine where no server listens.
     */
    public static String closedUrl() throws IOException {
        try (ServerSocket socket = silentServer()) {
            return url(socket);
        }
    }

    /**
     * A server on this machine that takes connections and never answers; closing it fails them.
     */
    public static ServerSocket silentServer() throws IOException {
        // Port 0 takes a free port; nothing calls accept, so a connection waits in the backlog of
        // 1 without a reply.
        return new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    }

    public static String url(ServerSocket socket) {
        return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/";
    }

    /**
     * Idles the main looper for a second, long enough for a late answer to arrive.
     */
    public static void idleASecond() throws Exception {
        // 20 rounds of 50 ms.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
