// Stand-in for the navigate-ad server, run on this machine by the start and the tests.
package adserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;

public class AdServer {
	/** Starts the server on the port of baseUrl, the app's ad_server_url. */
	public static HttpServer start(String baseUrl) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", URI.create(baseUrl).getPort()), 0);
		server.createContext("/navigate-ad", new HttpHandler() {
			@Override public void handle(HttpExchange exchange) throws IOException {
				String packageName = exchange.getRequestURI().getQuery().replace("package_name=", "");
				System.out.println("AdServer: navigate ad asked for " + packageName);
				byte[] body = String.format("{\"data\": {\"advertisement\": {\"name\": \"Navigate ad for %1$s\", \"packageName\": \"%1$s\"}}}",
						packageName).getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
				exchange.close();
			}
		});
		server.start();
		return server;
	}
}
