/*
 * Answers local HTTP requests: file lists as JSON, oldest jar first, named "NAME vVERSION"; jar
 * downloads; and statistics posts, which it records.
 */
package standin;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the plug-in site's file API (jars NAME-VERSION.jar) and the statistics site. */
public class PluginSite {
	public final List<String> submissions = new CopyOnWriteArrayList<>();
	final HttpServer http;

	public PluginSite(int port, File folder) throws IOException {
		http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		http.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			byte[] body = new byte[0];
			// Ignores projectIds and lists every jar in the folder.
			if (path.equals("/servermods/files")) {
				File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
				Arrays.sort(jars, Comparator.comparing(File::lastModified));
				body = new Gson().toJson(Arrays.stream(jars).map(jar -> Map.of(
						"name", jar.getName().replaceAll("-([^-]*)\\.jar$", " v$1"),
						"downloadUrl", "http://localhost:" + getPort() + "/files/" + jar.getName())).toList()).getBytes(UTF_8);
			} else if (path.startsWith("/files/")) {
				body = Files.readAllBytes(new File(folder, path.substring(7)).toPath());
			} else if (path.startsWith("/plugin/")) {
				submissions.add(path.substring(8) + ": " + new String(exchange.getRequestBody().readAllBytes(), UTF_8));
				System.out.println("Statistics " + submissions.get(submissions.size() - 1));
			}
			exchange.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		http.start();
	}

	public int getPort() { return http.getAddress().getPort(); }
	public void stop() { http.stop(0); }

	public static void main(String[] args) throws IOException {
		new PluginSite(Integer.parseInt(args[0]), new File(args[1]));
	}
}
