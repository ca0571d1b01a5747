/*
 * Helpers for the tests. They start a loopback HTTP server with one handler for every path, build
 * URLs on its port, and write a response. They also poll a condition while running the main
 * looper's queued tasks.
 */
package com.talvedex.coccoc;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** A loopback HTTP server for the tests, and a wait that keeps the main looper turning. */
public class Served {

	public static HttpServer start(int port, HttpHandler handler) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", handler);
		// A cached pool lets requests run in parallel instead of on the server's own thread.
		server.setExecutor(Executors.newCachedThreadPool());
		server.start();
		return server;
	}

	public static String url(HttpServer server, String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	public static void reply(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
		if (type != null) {
			exchange.getResponseHeaders().set("Content-Type", type);
		}
		// A length of -1 means no body follows; 0 would announce a chunked body instead.
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void waitFor(Callable<Boolean> condition) throws Exception {
		// The condition is checked first, so there is no wait when it already holds; otherwise it
		// is checked every 20 ms for up to 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
			// Runs the tasks posted to the main looper so that results handed to the UI show up
			// before the next check.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
