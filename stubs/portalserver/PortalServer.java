// Stand-in for the portal's servers (not to be had here): the JVM's HTTP(S) proxy on 127.0.0.1,
// answering every request from the JSON files of a data folder (stubs/portal-data), chosen by the path.
package portalserver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * Plain HTTP comes with absolute URLs; HTTPS comes as CONNECT host:port, after which the stand-in
 * speaks TLS itself with the build's certificate for the host names the code names (its key store
 * is named by the system property portal.keyStore, password portal.keyStorePassword). A path with
 * neither a served answer nor a file gets a 404.
 */
public final class PortalServer {

    /** A request received: its method, full URL (scheme and host included) and body. */
    public static final class Request {
        public final String method;
        public final String url;
        public final String body;

        Request(String method, String url, String body) {
            this.method = method;
            this.url = url;
            this.body = body;
        }

        @Override
        public String toString() {
            return method + " " + url + (body.isEmpty() ? "" : " " + body);
        }
    }

    private final File dataDir;
    private final ServerSocket socket;
    private final Map<String, String> served = new ConcurrentHashMap<>();
    private final List<Request> requests = new ArrayList<>();
    private final String oldHttpPort = System.getProperty("http.proxyPort");
    private final String oldHttpsPort = System.getProperty("https.proxyPort");
    private SSLSocketFactory tls;

    private PortalServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptAll, "portal-stand-in");
        accept.setDaemon(true);
        accept.start();
        System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
        System.setProperty("https.proxyPort", String.valueOf(socket.getLocalPort()));
    }

    /** Starts the stand-in on the files of dataDir and makes it the JVM's HTTP(S) proxy. */
    public static PortalServer start(File dataDir) throws IOException {
        return new PortalServer(dataDir);
    }

    /** Answers path (no query) with json from now on, before any file of the data folder. */
    public void serve(String path, String json) {
        served.put(path, json);
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** Stops it and puts the proxy ports back as they were. */
    public void stop() throws IOException {
        System.setProperty("http.proxyPort", oldHttpPort);
        System.setProperty("https.proxyPort", oldHttpsPort);
        socket.close();
    }

    private void acceptAll() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread one = new Thread(() -> handle(client), "portal-stand-in-client");
                one.setDaemon(true);
                one.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void handle(Socket client) {
        try (Socket s = client) {
            InputStream in = s.getInputStream();
            String[] line = readLine(in).split(" ");
            if (line.length < 3) {
                return;
            }
            Map<String, String> headers = readHeaders(in);
            if ("CONNECT".equals(line[0])) {
                s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n"
                        .getBytes(StandardCharsets.ISO_8859_1));
                s.getOutputStream().flush();
                String host = line[1].endsWith(":443") ? line[1].substring(0, line[1].length() - 4) : line[1];
                try (SSLSocket secure = (SSLSocket) tls().createSocket(s, host, s.getPort(), false)) {
                    secure.setUseClientMode(false);
                    InputStream tlsIn = secure.getInputStream();
                    String[] inner = readLine(tlsIn).split(" ");
                    if (inner.length < 3) {
                        return;
                    }
                    answer(inner[0], "https://" + host + inner[1], readHeaders(tlsIn), tlsIn,
                            secure.getOutputStream());
                }
            } else {
                String url = line[1].startsWith("/") ? "http://" + headers.get("host") + line[1] : line[1];
                answer(line[0], url, headers, in, s.getOutputStream());
            }
        } catch (Exception e) {
            System.err.println("portal stand-in: " + e);
        }
    }

    private void answer(String method, String url, Map<String, String> headers, InputStream in, OutputStream out)
            throws IOException {
        String body = new String(readBody(headers, in), StandardCharsets.UTF_8);
        synchronized (requests) {
            requests.add(new Request(method, url, body));
        }
        String path = url.replaceFirst("^[a-z]+://[^/]*", "").replaceFirst("[?#].*", "");
        String json = served.get(path);
        File file = new File(dataDir, path + ".json");
        if (json == null && !path.contains("..") && file.isFile()) {
            json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        }
        byte[] bytes = (json == null ? "" : json).getBytes(StandardCharsets.UTF_8);
        String head = (json == null ? "HTTP/1.1 404 Not Found" : "HTTP/1.1 200 OK")
                + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: " + bytes.length
                + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(bytes);
        out.flush();
    }

    private synchronized SSLSocketFactory tls() throws Exception {
        if (tls == null) {
            char[] password = System.getProperty("portal.keyStorePassword", "").toCharArray();
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(System.getProperty("portal.keyStore"))) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, password);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            tls = context.getSocketFactory();
        }
        return tls;
    }

    private static Map<String, String> readHeaders(InputStream in) throws IOException {
        Map<String, String> headers = new ConcurrentHashMap<>();
        for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
            }
        }
        return headers;
    }

    private static byte[] readBody(Map<String, String> headers, InputStream in) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                    size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(in.readNBytes(size));
                readLine(in);
            }
            readHeaders(in);
        } else if (headers.containsKey("content-length")) {
            body.write(in.readNBytes(Integer.parseInt(headers.get("content-length"))));
        }
        return body.toByteArray();
    }

    /** One header line, without its CR LF ("" at the end of the stream). */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1 && b != '\n'; b = in.read()) {
            if (b != '\r') {
                line.write(b);
            }
        }
        return new String(line.toByteArray(), StandardCharsets.UTF_8);
    }
}
