package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.*;
import javax.imageio.ImageIO;

/**
 * Stands in for the app's own server, which cannot be had: the same URLs and JSON replies, served
 * on 127.0.0.1:8765 from its own data (pages and files under stubs/data, users, sessions and
 * messages in memory). Run it with `java stubs/server/stub/StubServer.java`.
 */
public final class StubServer
{
	static File data;
	static Map<String, String> users, sessions;
	static List<String[]> messages;
	static int shakes;

	// The running server is kept in the system properties, so that every Robolectric sandbox of a test
	// run (each loads its own copy of this class) finds the one that is running.
	public static synchronized void start()
	{
		if (System.getProperties().get("stub.server") != null)
			return;
		data = new File(System.getProperty("stub.data", "stubs/data"));
		users = new HashMap<>();
		users.put("demo", "demo123");
		sessions = new HashMap<>();
		messages = new ArrayList<>();
		long now = System.currentTimeMillis();
		for (int i = 1; i <= 25; i++)
			messages.add(new String[] { "Message " + i, time(now - (26 - i) * 60000L) });
		shakes = 0;
		HttpServer server;
		try
		{
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8765), 0);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		server.createContext("/", StubServer::handle);
		server.start();
		System.getProperties().put("stub.server", server);
	}

	public static synchronized void stop()
	{
		HttpServer server = (HttpServer) System.getProperties().remove("stub.server");
		if (server != null)
			server.stop(0);
	}

	public static void main(String[] args)
	{
		start();
		System.out.println("Stub server on http://127.0.0.1:8765/");
	}

	// runs on the server's one thread; stop() waits for it
	static void handle(HttpExchange x) throws java.io.IOException
	{
		try
		{
			Map<String, String> a = new HashMap<>();
			String raw = x.getRequestURI().getRawQuery();
			for (String p : raw == null ? new String[0] : raw.split("&"))
			{
				int e = p.indexOf('=');
				if (e > 0)
					a.put(p.substring(0, e), URLDecoder.decode(p.substring(e + 1), "UTF-8"));
			}
			String path = x.getRequestURI().getPath(), json = "application/json; charset=utf-8";
			String user = sessions.get(a.getOrDefault("loginstr", ""));
			switch (path)
			{
			case "/Page.aspx":
				String id = a.getOrDefault("id", "");
				File f = new File(data, "pages/" + id + ".json");
				send(x, json, id.matches("\\w+") && f.isFile() ? read(f)
						: "{\"ReturnCode\":1," + st(false, "No such page") + ",\"ActionItems\":[],\"Modules\":[]}");
				break;
			case "/Search.aspx":
				List<Object> found = new ArrayList<>();
				File[] pages = new File(data, "pages").listFiles();
				Arrays.sort(pages);
				for (File p : pages)
					items(new J(read(p)).v(), a.getOrDefault("k", "").toLowerCase(Locale.ROOT), found);
				send(x, json, "{\"ReturnCode\":0," + st(true, "") + ",\"ActionItems\":[],\"Modules\":[{\"Kind\":\"list\",\"Items\":" + w(found) + "}]}");
				break;
			case "/Image.aspx":
				int iw = Integer.parseInt(a.getOrDefault("w", "64")), ih = Integer.parseInt(a.getOrDefault("h", "64"));
				BufferedImage img = new BufferedImage(iw, ih, BufferedImage.TYPE_INT_RGB);
				int[] px = new int[iw * ih];
				Arrays.fill(px, Integer.parseInt(a.getOrDefault("c", "808080"), 16));
				img.setRGB(0, 0, iw, ih, px, 0, iw);
				ByteArrayOutputStream png = new ByteArrayOutputStream();
				ImageIO.write(img, "png", png);
				send(x, "image/png", png.toByteArray());
				break;
			case "/passport/UserLogin.aspx":
				boolean ok = a.getOrDefault("p", "").equals(users.get(a.getOrDefault("u", "")));
				send(x, json, "{" + st(ok, ok ? "Logged in" : "Wrong user name or password") + ",\"LoginStr\":" + q(ok ? session(a.get("u")) : "") + "}");
				break;
			case "/passport/UserPswEdit.aspx":
				String bad = check(user, a.get("OldPassWord"));
				if (bad == null)
					users.put(user, a.getOrDefault("NewPassWord", ""));
				send(x, json, "{" + st(bad == null, bad == null ? "Password changed" : bad) + "}");
				break;
			case "/passport/UserNameEdit.aspx":
				String name = a.getOrDefault("NewUserName", ""), no = check(user, a.get("PassWord"));
				if (no == null && (name.isEmpty() || users.containsKey(name)))
					no = "This user name cannot be used";
				String s = "";
				if (no == null)
				{
					users.put(name, users.remove(user));
					sessions.values().removeIf(user::equals);
					s = session(name);
				}
				send(x, json, "{" + st(no == null, no == null ? "User name changed" : no) + ",\"LoginStr\":" + q(s) + "}");
				break;
			case "/Shake.aspx":
				int t = new int[] { 11, 12, 18, 19 }[shakes++ % 4];
				send(x, json, "{" + st(true, "") + ",\"Type\":" + t + ",\"Title\":\"Result " + shakes + "\",\"Summary\":\"Type " + t
						+ "\",\"ImageUrl\":\"/Image.aspx?c=" + t + "80C0\"}");
				break;
			case "/Map.aspx":
			case "/Order.aspx":
				send(x, json, ok(new J(read(new File(data, path.equals("/Map.aspx") ? "map.json" : "order.json"))).v()));
				break;
			case "/Content.aspx":
				String c = "{" + st(false, "No such content") + "}";
				for (Object o : (List<?>) new J(read(new File(data, "contents.json"))).v())
					if (w(((Map<?, ?>) o).get("SourceID")).equals(a.get("SourceID")))
						c = ok(o);
				send(x, json, c);
				break;
			case "/Message.aspx":
				int n = Integer.parseInt(a.getOrDefault("page", "1")), end = messages.size() - (n - 1) * 10;
				StringBuilder m = new StringBuilder();
				for (int i = end - 1; i >= Math.max(end - 10, 0); i--)
					m.append(m.length() > 0 ? "," : "").append("{\"Text\":" + q(messages.get(i)[0]) + ",\"Time\":" + q(messages.get(i)[1]) + "}");
				send(x, json, "{" + st(true, "") + ",\"Messages\":[" + m + "],\"More\":" + (end > 10) + "}");
				break;
			case "/MessageSend.aspx":
				String text = a.getOrDefault("Text", "");
				if (!text.isEmpty())
					messages.add(new String[] { text, time(System.currentTimeMillis()) });
				send(x, json, "{" + st(!text.isEmpty(), text.isEmpty() ? "The message is empty" : "Sent") + "}");
				break;
			case "/Html.aspx":
				send(x, "text/html; charset=utf-8", "<html><head><title>Stub page</title></head><body><h1>Hello</h1><p>A web page.</p></body></html>");
				break;
			case "/Media.aspx":
				ByteBuffer b = ByteBuffer.allocate(8044).order(ByteOrder.LITTLE_ENDIAN);
				b.put("RIFF".getBytes()).putInt(8036).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
						.putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000);
				while (b.hasRemaining())
					b.put((byte) 0x80);
				send(x, "audio/wav", b.array());
				break;
			default:
				x.sendResponseHeaders(404, -1);
			}
		}
		catch (Exception e)
		{
			x.sendResponseHeaders(500, -1);
		}
		x.close();
	}

	static String check(String user, String password)
	{
		if (user == null)
			return "Please log in first";
		return users.get(user).equals(password) ? null : "Wrong password";
	}

	static String session(String user)
	{
		String s = UUID.randomUUID().toString();
		sessions.put(s, user);
		return s;
	}

	static String time(long ms)
	{
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(ms));
	}

	static String read(File f) throws Exception
	{
		return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
	}

	static void send(HttpExchange x, String type, Object o) throws Exception
	{
		byte[] body = o instanceof String ? ((String) o).getBytes(StandardCharsets.UTF_8) : (byte[]) o;
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(200, body.length);
		x.getResponseBody().write(body);
	}

	static String st(boolean ok, String message)
	{
		return "\"Status\":{\"Success\":" + ok + ",\"Message\":" + q(message) + "}";
	}

	/** The object with a good Status put first. */
	static String ok(Object o)
	{
		return "{" + st(true, "") + "," + w(o).substring(1);
	}

	/** Adds to out every item (an element of an "Items" array) whose Title or Summary holds k. */
	static void items(Object o, String k, List<Object> out)
	{
		if (o instanceof Map)
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
			{
				if (e.getKey().equals("Items"))
					for (Object i : (List<?>) e.getValue())
						if ((Objects.toString(((Map<?, ?>) i).get("Title"), "") + "\n" + Objects.toString(((Map<?, ?>) i).get("Summary"), "")).toLowerCase(Locale.ROOT).contains(k))
							out.add(i);
				items(e.getValue(), k, out);
			}
		else if (o instanceof List)
			for (Object i : (List<?>) o)
				items(i, k, out);
	}

	static String q(String s)
	{
		StringBuilder b = new StringBuilder("\"");
		for (char c : s.toCharArray())
			if (c == '"' || c == '\\')
				b.append('\\').append(c);
			else if (c < ' ')
				b.append(String.format("\\u%04x", (int) c));
			else
				b.append(c);
		return b.append('"').toString();
	}

	static String w(Object o)
	{
		StringBuilder b = new StringBuilder();
		if (o instanceof Map)
		{
			for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet())
				b.append(b.length() > 0 ? "," : "").append(q((String) e.getKey())).append(':').append(w(e.getValue()));
			return "{" + b + "}";
		}
		if (o instanceof List)
		{
			for (Object i : (List<?>) o)
				b.append(b.length() > 0 ? "," : "").append(w(i));
			return "[" + b + "]";
		}
		return o instanceof String ? q((String) o) : String.valueOf(o);
	}

	/** A minimal JSON reader: objects, arrays, strings, and other tokens (numbers, true, false, null) kept as their text. */
	static final class J
	{
		final String s;
		int i;

		J(String s)
		{
			this.s = s;
		}

		Object v()
		{
			skip();
			char c = s.charAt(i);
			if (c == '{' || c == '[')
			{
				Map<String, Object> m = new LinkedHashMap<>();
				List<Object> l = new ArrayList<>();
				i++;
				skip();
				if (s.charAt(i) == (c == '{' ? '}' : ']'))
					i++;
				else
					do
					{
						if (c == '{')
						{
							String k = (String) v();
							skip();
							i++;
							m.put(k, v());
						}
						else
							l.add(v());
						skip();
					}
					while (s.charAt(i++) == ',');
				return c == '{' ? m : l;
			}
			if (c == '"')
			{
				StringBuilder b = new StringBuilder();
				for (char d; (d = s.charAt(++i)) != '"';)
				{
					if (d == '\\')
					{
						d = s.charAt(++i);
						if (d == 'u')
						{
							d = (char) Integer.parseInt(s.substring(i + 1, i + 5), 16);
							i += 4;
						}
						else if ("bfnrt".indexOf(d) >= 0)
							d = "\b\f\n\r\t".charAt("bfnrt".indexOf(d));
					}
					b.append(d);
				}
				i++;
				return b.toString();
			}
			int j = i;
			while (i < s.length() && ",]} \t\r\n".indexOf(s.charAt(i)) < 0)
				i++;
			return new StringBuilder(s.substring(j, i));
		}

		void skip()
		{
			while (i < s.length() && s.charAt(i) <= ' ')
				i++;
		}
	}
}
