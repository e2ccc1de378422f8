// Stand-in for the app's campaign API server, which can't be had here. It answers every request
// from JSON files in a data folder: the request path /api/events/user/12 is answered with
// <data>/api/events/user/12.POST.json (the request's method) if that file exists, else with
// <data>/api/events/user/12.json, as 200 application/json; the query string plays no part. Any
// other path gets 404 with an error body in the shape the app's ErrorResponse reads. Each request
// is printed to stdout with its form fields, multipart parts or JSON body.
// Run: java ApiStandIn <port> <data folder>   (binds 127.0.0.1 only)
package com.telnorel.haryana.candidate.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiStandIn {

    private static final Pattern DISPOSITION_PARAM =
            Pattern.compile("(?i)\\b(name|filename)=(?:\"([^\"]*)\"|([^;\\s]*))");

    private final File mDataDir;

    private ApiStandIn(File dataDir) {
        mDataDir = dataDir;
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: ApiStandIn <port> <data folder>");
            System.exit(2);
        }
        HttpServer server = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("API stand-in on http://127.0.0.1:" + server.getAddress().getPort()
                + "/ answering from " + new File(args[1]).getCanonicalPath());
    }

    /**
     * Starts the stand-in on 127.0.0.1:port (0 picks a free port; read it from getAddress()).
     * Stop it with stop(0) on the returned server.
     */
    public static HttpServer start(int port, File dataDir) throws IOException {
        ApiStandIn standIn = new ApiStandIn(dataDir.getCanonicalFile());
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", standIn::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("/{2,}", "/");
        path = path.replaceAll("^/|/$", "");
        byte[] body = readAll(exchange.getRequestBody());

        StringBuilder log = new StringBuilder();
        log.append("--> ").append(method).append(" /").append(path).append('\n');
        String query = exchange.getRequestURI().getRawQuery();
        log.append("    query: ").append(query == null ? "(none)" : query).append('\n');
        logBody(log, exchange.getRequestHeaders().getFirst("Content-Type"), body);

        File answer = findAnswer(path, method);
        byte[] reply;
        int status;
        if (answer != null) {
            status = 200;
            reply = Files.readAllBytes(answer.toPath());
            log.append("<-- 200 ").append(mDataDir.toPath().relativize(answer.toPath())).append('\n');
        } else {
            status = 404;
            String text = "Unknown path: /" + path;
            reply = ("{\"error\":\"not_found\",\"error_msg\":\"" + jsonEscape(text)
                    + "\",\"msg\":\"" + jsonEscape(text) + "\"}").getBytes(StandardCharsets.UTF_8);
            log.append("<-- 404 no file for /").append(path).append('\n');
        }
        synchronized (System.out) {
            System.out.print(log);
            System.out.flush();
        }

        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    /**
     * The method's own file first, so that GET and POST on one path can differ, then the plain one.
     * A path that leads outside the data folder has no answer.
     */
    private File findAnswer(String path, String method) throws IOException {
        for (String name : new String[]{path + "." + method + ".json", path + ".json"}) {
            File file = new File(mDataDir, name).getCanonicalFile();
            if (file.toPath().startsWith(mDataDir.toPath()) && file.isFile()) {
                return file;
            }
        }
        return null;
    }

    private static void logBody(StringBuilder log, String contentType, byte[] body) {
        if (contentType == null || body.length == 0) {
            return;
        }
        log.append("    content-type: ").append(contentType).append('\n');
        String type = contentType.toLowerCase();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                log.append("    field ").append(URLDecoder.decode(name, StandardCharsets.UTF_8))
                        .append(" = ").append(URLDecoder.decode(value, StandardCharsets.UTF_8)).append('\n');
            }
        } else if (type.startsWith("multipart/form-data")) {
            logMultipart(log, contentType, body);
        } else if (type.contains("json")) {
            log.append("    body: ").append(new String(body, StandardCharsets.UTF_8)).append('\n');
        } else {
            log.append("    body: ").append(body.length).append(" bytes\n");
        }
    }

    /**
     * Reads the body as ISO-8859-1, one char per byte, so part sizes are byte counts and text parts
     * can be turned back into UTF-8.
     */
    private static void logMultipart(StringBuilder log, String contentType, byte[] body) {
        Matcher b = Pattern.compile("(?i)boundary=(?:\"([^\"]+)\"|([^;\\s]+))").matcher(contentType);
        if (!b.find()) {
            log.append("    body: ").append(body.length).append(" bytes (no boundary)\n");
            return;
        }
        String delimiter = "--" + (b.group(1) != null ? b.group(1) : b.group(2));
        String all = new String(body, StandardCharsets.ISO_8859_1);
        String[] sections = all.split(Pattern.quote(delimiter), -1);
        // sections[0] is the preamble; the section after the closing delimiter starts with "--".
        for (int i = 1; i < sections.length; i++) {
            String section = sections[i];
            if (section.startsWith("--")) {
                break;
            }
            if (section.startsWith("\r\n")) {
                section = section.substring(2);
            }
            int split = section.indexOf("\r\n\r\n");
            String headers = split < 0 ? section : section.substring(0, split);
            String content = split < 0 ? "" : section.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            String name = null;
            String filename = null;
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition:")) {
                    Matcher m = DISPOSITION_PARAM.matcher(header);
                    while (m.find()) {
                        String value = m.group(2) != null ? m.group(2) : m.group(3);
                        if (m.group(1).equalsIgnoreCase("name")) {
                            name = value;
                        } else {
                            filename = value;
                        }
                    }
                }
            }
            log.append("    part ").append(name == null ? "(no name)" : utf8(name));
            if (filename != null) {
                log.append(": file ").append(utf8(filename)).append(", ")
                        .append(content.length()).append(" bytes\n");
            } else {
                log.append(" = ").append(utf8(content)).append('\n');
            }
        }
    }

    private static String utf8(String latin1) {
        return new String(latin1.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }

    private static String jsonEscape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try (InputStream body = in) {
            return body.readAllBytes();
        }
    }
}
