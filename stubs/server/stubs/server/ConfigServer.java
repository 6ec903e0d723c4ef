package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Stand-in for the config web service GameConfig.startWeb() asks (GET /game1.0.asp?ID=..&addMoney=..). Runs
 * in-process on 127.0.0.1 and answers the 18-field GB2312 record: the asked ID and addMoney echoed back, every
 * switch off, and field 15 (the game server host) this server's own address.
 */
public class ConfigServer implements AutoCloseable {
	public final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
	private final HttpServer server;
	private final ExecutorService pool = Executors.newSingleThreadExecutor(r -> {
		Thread t = new Thread(r);
		t.setDaemon(true);
		return t;
	});

	/** port 0 picks a free port; see getUrl(). */
	public ConfigServer(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
		server.createContext("/game1.0.asp", this::answer);
		server.setExecutor(pool);
		// started from a daemon thread, so that its dispatcher thread is a daemon too
		Thread t = new Thread(server::start);
		t.setDaemon(true);
		t.start();
		try {
			t.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** The URL GameConfig.startWeb() should request, without the query. */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/game1.0.asp";
	}

	@Override
	public void close() {
		server.stop(0);
		pool.shutdownNow();
	}

	private void answer(HttpExchange ex) throws IOException {
		String query = ex.getRequestURI().getRawQuery();
		System.out.println("config got: " + ex.getRequestURI());
		received.add(ex.getRequestURI().toString());
		String id = "", money = "0";
		for (String p : (query == null ? "" : query).split("&")) {
			if (p.startsWith("ID="))
				id = p.substring(3);
			else if (p.startsWith("addMoney="))
				money = p.substring(9);
		}
		String host = server.getAddress().getAddress().getHostAddress();
		byte[] body = ("[2579~," + id + ",0,False,,,False," + money + ",,,,,,,False," + host + ",0,")
				.getBytes("GB2312");
		ex.sendResponseHeaders(200, body.length);
		try (OutputStream os = ex.getResponseBody()) {
			os.write(body);
		}
	}
}
