/*
 * Stand-in for the online translation service that Translator calls (translate.googleapis.com,
 * which these machines cannot reach; stubs/hosts points that name at this machine). It serves
 * GET /translate_a/single on 127.0.0.1, port 80, reads sl, tl and q, and answers in the JSON
 * array shape that Translator parses, one segment per sentence. It translates nothing: the
 * translation is the phrase tagged with the target code, "<tl>: <q>".
 */
package com.pelmenex.assameseenglishtt;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class TranslateServer {
	private HttpServer server;

	public void start() throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 80), 0);
		server.createContext("/translate_a/single", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				Map<String, String> params = new HashMap<String, String>();
				String query = exchange.getRequestURI().getRawQuery();
				for (String pair : (query == null ? "" : query).split("&")) {
					String[] keyValue = pair.split("=", 2);
					if (keyValue.length == 2) {
						params.put(keyValue[0], URLDecoder.decode(keyValue[1], StandardCharsets.UTF_8));
					}
				}
				String sl = params.get("sl"), tl = params.get("tl"), q = params.get("q");
				if (sl == null || sl.isEmpty() || tl == null || tl.isEmpty() || q == null || q.isEmpty()) {
					exchange.sendResponseHeaders(400, -1);
					exchange.close();
					return;
				}
				StringBuilder segments = new StringBuilder();
				for (String sentence : q.split("(?<=[.!?।] )")) {
					// Unlike a real translation, each segment's translated text is its source
					// sentence unchanged, and only the first one carries the "tl: " prefix, so
					// joining the segments gives "<tl>: <q>".
					String translated = (segments.length() == 0 ? tl + ": " : "") + sentence;
					segments.append(segments.length() == 0 ? "" : ",").append("[\"").append(escape(translated))
							.append("\",\"").append(escape(sentence)).append("\",null,null,10]");
				}
				byte[] body = ("[[" + segments + "],null,\"" + escape(sl) + "\"]").getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	private static String escape(String text) {
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public void stop() {
		server.stop(0);
	}
}
