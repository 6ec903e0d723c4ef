/*
 * Accepts loopback connections on a daemon thread and serves each socket on its own daemon thread.
 * Each connection starts as a user with a generated "uN" id and is sent a type 1 reply at once.
 * Every line it reads is queued in received, parsed as a ReceiveMsg and answered by type: 1 or 2
 * echo the user, 3 lists all connections nearest first and by exploit, 5 goes to all, and 4, 6, 8
 * and 9 go to the friend. close() ends the accept loop and every connection.
 */
package stubs.server;

import com.google.gson.Gson;
import com.ypy.qtdl.Range;
import com.ypy.qtdl.ReceiveMsg;
import com.ypy.qtdl.SendMsg;
import com.ypy.qtdl.User;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the game's chat/ranking server that YpyClient connects to (port 3387). Runs in-process on
 * 127.0.0.1: GBK, one JSON object per line; it reads ReceiveMsg lines and writes SendMsg lines, every reply
 * computed from the users its connections announced.
 */
public class GameServer implements AutoCloseable {
	public final BlockingQueue<String> received = new LinkedBlockingQueue<String>();
	private final ServerSocket server;
	private final List<Conn> conns = new CopyOnWriteArrayList<Conn>();
	private final AtomicInteger nextId = new AtomicInteger();
	private final Gson gson = new Gson();

	private class Conn {
		final Socket socket;
		final PrintWriter out;
		User user;

		Conn(Socket socket) throws IOException {
			this.socket = socket;
			out = new PrintWriter(new OutputStreamWriter(socket.getOutputStream(), "GBK"), true);
			String id = "u" + nextId.incrementAndGet();
			user = new User(id, id, 0, 0, "", 0);
		}

		synchronized void send(String line) {
			out.println(line);
		}

		void send(SendMsg msg) {
			send(gson.toJson(msg));
		}
	}

	public GameServer() throws IOException {
		this(3387);
	}

	/** port 0 picks a free port; see getPort(). */
	public GameServer(int port) throws IOException {
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
		daemon(this::accept);
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Sends a raw line (system notice, gold, honour, command, kick...) to every connected client. */
	public void push(String jsonLine) {
		for (Conn c : conns)
			c.send(jsonLine);
	}

	@Override
	public void close() throws IOException {
		server.close();
		for (Conn c : conns)
			c.socket.close();
	}

	private static void daemon(Runnable r) {
		Thread t = new Thread(r);
		t.setDaemon(true);
		t.start();
	}

	private void accept() {
		try {
			while (true) {
				Socket s = server.accept();
				daemon(() -> serve(s));
			}
		} catch (IOException e) {
			// closed
		}
	}

	private void serve(Socket s) {
		Conn c = null;
		try {
			c = new Conn(s);
			conns.add(c);
			c.send(new SendMsg(1, 1, c.user));
			BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), "GBK"));
			for (String line; (line = in.readLine()) != null;) {
				System.out.println("server got: " + line);
				received.add(line);
				handle(c, gson.fromJson(line, ReceiveMsg.class));
			}
		} catch (Exception e) {
			if (!s.isClosed())
				e.printStackTrace();
		} finally {
			conns.remove(c);
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	private Conn find(String id) {
		for (Conn c : conns)
			if (c.user.get_id().equals(id))
				return c;
		return null;
	}

	private void handle(Conn c, ReceiveMsg m) {
		if (m.getUser() != null) {
			if (m.getUser().get_id() == null)
				m.getUser().set_id(c.user.get_id());
			c.user = m.getUser();
		}
		String id = c.user.get_id(), name = c.user.getName();
		Conn to = m.getFriendId() == null ? null : find(m.getFriendId());
		switch (m.getType()) {
		case 1:
		case 2:
			c.send(new SendMsg(1, 1, c.user));
			break;
		case 3:
			List<Range> lists = new ArrayList<Range>();
			List<User> ranks = new ArrayList<User>();
			for (Conn o : conns) {
				lists.add(new Range(o.user.get_id(), o.user, distance(c.user, o.user)));
				ranks.add(o.user);
			}
			lists.sort(Comparator.comparingDouble(Range::getRange));
			ranks.sort(Comparator.comparingInt(User::getExploit).reversed());
			c.send(new SendMsg(3, lists, ranks));
			break;
		case 5:
			for (Conn o : conns)
				o.send(new SendMsg(5, id, name, m.getContext()));
			break;
		case 4:
			if (to != null)
				to.send(new SendMsg(4, id, name, m.getContext()));
			break;
		case 6:
			if (to != null)
				to.send(new SendMsg(6, id, name, m.getContext()));
			c.send(new SendMsg(7, to != null ? 1 : 0));
			break;
		case 8:
			if (to != null)
				to.send(new SendMsg(9, id, name, null, c.user.getHonour()));
			else
				c.send(new SendMsg(10, 0, m.getFriendId(), null, null));
			break;
		case 9:
			if (to != null)
				to.send(new SendMsg(10, m.getIsSuccess(), id, name, null));
			break;
		}
	}

	/** Great-circle distance in metres between the users' longitude/latitude. */
	private static double distance(User a, User b) {
		double la1 = Math.toRadians(a.getLatitude()), la2 = Math.toRadians(b.getLatitude());
		double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2)
				* Math.pow(Math.sin(Math.toRadians(b.getLongitude() - a.getLongitude()) / 2), 2);
		return 2 * 6371000 * Math.asin(Math.sqrt(h));
	}
}
