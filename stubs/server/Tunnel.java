package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.SSLSocket;

/**
 * Part of the community server's stand-in: the HTTP proxy that a run points the app at. A CONNECT to any
 * host is answered here with TLS under that host's name ({@link Certificates}); plain requests in proxy
 * form go on as they are. Either way the bytes are passed to the stand-in's own HTTP server, which sees
 * the app's Host header and paths unchanged.
 */
final class Tunnel {

    private final Certificates certificates;
    private final InetSocketAddress server;

    Tunnel(Certificates certificates, InetSocketAddress server) {
        this.certificates = certificates;
        this.server = server;
    }

    /** Listens on a free loopback port and answers each connection on its own thread. */
    int start() throws IOException {
        ServerSocket listener = new ServerSocket(0, 50, server.getAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = listener.accept();
                    new Thread(() -> serve(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        accept.setDaemon(true);
        accept.start();
        return listener.getLocalPort();
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            String first = readLine(in);
            Socket app = client;
            byte[] head = (first + "\r\n").getBytes(StandardCharsets.ISO_8859_1);
            if (first.startsWith("CONNECT ")) {
                String host = first.split(" ")[1].replaceFirst(":\\d+$", "");
                while (!readLine(in).isEmpty()) {
                    // The proxy's own headers end at the blank line.
                }
                client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                SSLSocket tls = (SSLSocket) certificates.factoryFor(host).createSocket(client, null, client.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                app = tls;
                head = new byte[0];
            }
            Socket back = new Socket(server.getAddress(), server.getPort());
            back.getOutputStream().write(head);
            Socket front = app;
            Thread up = new Thread(() -> copy(front, back));
            up.start();
            copy(back, front);
        } catch (IOException e) {
            System.out.println("[stand-in] tunnel: " + e);
            close(client);
        }
    }

    /** Copies FROM's input to TO's output until FROM ends, then closes both. */
    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                out.flush();
            }
        } catch (IOException e) {
            // The other side went away.
        } finally {
            close(from);
            close(to);
        }
    }

    /** One header line, read a byte at a time so that nothing after it (a TLS hello) is taken. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b == -1) {
                throw new IOException("connection ended in a request line");
            }
            if (b != '\r') {
                line.write(b);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1.name());
    }

    private static void close(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            // Already closed.
        }
    }
}
