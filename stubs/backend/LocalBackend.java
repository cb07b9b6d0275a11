/*
 * Stand-in for the app's own backend server (which can't be had here): starts the small API of Backend on free
 * ports of this machine and puts a TLS front before it, because the app only speaks https://<host>/api/.
 * The front takes HTTP proxy CONNECTs for the hosts the app names: pointJvmHere() makes it the platform's proxy (https.proxyHost/https.proxyPort, which
 * the app's OkHttpClient reads through ProxySelector.getDefault()) and trusts its certificate, so the app reaches
 * this machine and no address the code names is ever called. Other hosts are refused. The certificate is made at
 * start with the JDK's keytool and lives in a temporary folder. Start: main(), or LocalBackend.start() in tests.
 */
package backend;

import app.api.ApiConfig;
import com.sun.net.httpserver.HttpServer;
import com.velrato.core_network.NetworkConsts;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public final class LocalBackend implements Closeable {

    private static final char[] PASSWORD = "backend".toCharArray();
    private static final String[] PROPERTIES = {"https.proxyHost", "https.proxyPort", "http.proxyHost",
            "http.proxyPort", "javax.net.ssl.trustStore", "javax.net.ssl.trustStorePassword",
            "javax.net.ssl.trustStoreType"};

    /** The hosts the front answers for: this machine, the API hosts that the app's code names and its support chat page's. */
    public final List<String> hosts = Arrays.asList("localhost", "127.0.0.1", ApiConfig.API_HOST, NetworkConsts.apiHost, Backend.CHAT_HOST);
    /** The API it serves (its state is read and, for payments, set by tests). */
    final Backend api;
    private final HttpServer http;
    private final ServerSocket front;
    private final SSLContext tls;
    private final Path trustStore;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "local-backend");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, String> saved = new HashMap<>();

    private LocalBackend(Backend api) throws IOException {
        Path dir = Files.createTempDirectory("local-backend");
        Path keys = dir.resolve("key.p12");
        trustStore = dir.resolve("trust.p12");
        tls = makeTls(keys);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.api = api;
        http.createContext("/", api);
        http.setExecutor(pool);
        http.start();
        front = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        pool.execute(() -> acceptLoop(front));
    }

    /** Starts the server with the catalog file (property backend.catalog, else stubs/backend/catalog.json). */
    public static LocalBackend start() throws IOException {
        return new LocalBackend(new Backend(new File(System.getProperty("backend.catalog", "stubs/backend/catalog.json"))));
    }

    /** The port of the proxy front. */
    public int port() {
        return front.getLocalPort();
    }

    public Path trustStore() {
        return trustStore;
    }

    /** Points this JVM's proxy setting at the front and trusts its certificate; close() puts them back. */
    public void pointJvmHere() {
        for (String p : PROPERTIES) saved.put(p, System.getProperty(p));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(port()));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("javax.net.ssl.trustStore", trustStore.toString());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @Override
    public void close() {
        for (Map.Entry<String, String> e : saved.entrySet()) {
            if (e.getValue() == null) System.clearProperty(e.getKey());
            else System.setProperty(e.getKey(), e.getValue());
        }
        saved.clear();
        http.stop(0);
        try {
            front.close();
        } catch (IOException ignored) {
        }
        pool.shutdownNow();
        try {
            Files.deleteIfExists(trustStore);
            Files.deleteIfExists(trustStore.resolveSibling("key.p12"));
            Files.deleteIfExists(trustStore.getParent());
        } catch (IOException ignored) {
        }
    }

    /** A key pair and certificate for every host of [hosts], made by keytool; the certificate also goes to a trust store. */
    private SSLContext makeTls(Path keys) throws IOException {
        StringBuilder san = new StringBuilder();
        for (String h : hosts) san.append(san.length() == 0 ? "" : ",").append(h.matches("[0-9.]+") ? "ip:" : "dns:").append(h);
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "backend", "-keyalg", "EC", "-groupname", "secp256r1",
                "-dname", "CN=localhost", "-ext", "SAN=" + san, "-validity", "30", "-storetype", "PKCS12",
                "-keystore", keys.toString(), "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                .redirectErrorStream(true).start();
        try {
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(keys)) {
                ks.load(in, PASSWORD);
            }
            KeyStore trust = KeyStore.getInstance("PKCS12");
            trust.load(null, null);
            trust.setCertificateEntry("backend", ks.getCertificate("backend"));
            try (OutputStream o = Files.newOutputStream(trustStore)) {
                trust.store(o, PASSWORD);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASSWORD);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private void acceptLoop(ServerSocket server) {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                pool.execute(() -> {
                    try {
                        serve(s);
                    } catch (Exception | LinkageError e) {
                        closeQuietly(s);
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    /** An HTTP proxy request: CONNECT to a host the app names is answered here over TLS; anything else is refused. */
    private void serve(Socket s) throws IOException {
        InputStream in = s.getInputStream();
        StringBuilder head = new StringBuilder();
        int c = 0;
        while (c >= 0 && !head.toString().endsWith("\r\n\r\n") && head.length() < 8192) {
            c = in.read();
            head.append((char) c);
        }
        String[] line = head.toString().split("\r\n", 2)[0].split(" ");
        String target = line.length > 1 ? line[1] : "";
        String host = target.contains(":") ? target.substring(0, target.lastIndexOf(':')) : target;
        if (line[0].equals("CONNECT") && hosts.contains(host)) {
            s.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            s.getOutputStream().flush();
            SSLSocket ssl = (SSLSocket) tls.getSocketFactory().createSocket(s, host, s.getPort(), true);
            ssl.setUseClientMode(false);
            relay(ssl);
        } else {
            s.getOutputStream().write(("HTTP/1.1 403 Forbidden\r\nContent-Length: 0\r\nConnection: close\r\n\r\n")
                    .getBytes(StandardCharsets.US_ASCII));
            s.close();
        }
    }

    /** Ends TLS here and passes the plain bytes both ways between the client and the API server. */
    private void relay(SSLSocket ssl) throws IOException {
        Socket back = new Socket(InetAddress.getLoopbackAddress(), http.getAddress().getPort());
        pool.execute(() -> pump(back, ssl));
        pump(ssl, back);
    }

    private static void pump(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        } finally {
            closeQuietly(from);
            closeQuietly(to);
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }

    public static void main(String[] args) throws Exception {
        LocalBackend server = start();
        System.out.println("Stand-in backend: HTTPS proxy 127.0.0.1:"
                + server.port() + " for " + server.hosts + " ; trust store " + server.trustStore() + " (password backend)");
        Thread.currentThread().join();
    }
}
