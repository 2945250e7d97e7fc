package com.no.bs.launcher.free.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the forecast feed that util/Downloader reads: an HTTP server on loopback answering
 * GET /services/extract.php?long=…&lat=…&t=… with one item (temp, code, text, day1 … day5).
 * The temperature falls from 30 °C at the equator by half a degree a degree of latitude, given in
 * Fahrenheit for t=f; each following day is reckoned 4 degrees of latitude further from it.
 */
public class ForecastFeed {

    private final HttpServer server;

    public ForecastFeed() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/services/extract.php", this::answer);
        server.start();
    }

    // What the weatherUrl preference takes
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        byte[] body;
        int status = 200;
        try {
            double latitude = Math.abs(Double.parseDouble(query.get("lat")));
            Double.parseDouble(query.get("long"));
            boolean fahrenheit = "f".equals(query.get("t"));
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><weather><item>");
            double celsius = 30 - latitude / 2;
            xml.append("<temp>").append(degrees(celsius, fahrenheit)).append("</temp>")
                    .append("<code>").append(code(celsius)).append("</code>")
                    .append("<text>").append(text(celsius)).append("</text>");
            for (int day = 1; day <= 5; day++) {
                double c = 30 - (latitude + 4 * day) / 2;
                xml.append("<day").append(day).append('>').append(degrees(c, fahrenheit)).append(' ')
                        .append(text(c)).append("</day").append(day).append('>');
            }
            body = xml.append("</item></weather>").toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            body = "lat and long are required".getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static long degrees(double celsius, boolean fahrenheit) {
        return Math.round(fahrenheit ? celsius * 9 / 5 + 32 : celsius);
    }

    // Condition codes as the feed numbers them: sunny, partly cloudy, cloudy, snow
    private static String code(double celsius) {
        return celsius >= 25 ? "32" : celsius >= 15 ? "30" : celsius >= 5 ? "26" : "16";
    }

    private static String text(double celsius) {
        return celsius >= 25 ? "Sunny" : celsius >= 15 ? "Partly Cloudy" : celsius >= 5 ? "Cloudy" : "Snow";
    }
}
