package server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;

/**
 * A stand-in of the community server (not the server itself), for runs on this machine: the app's API,
 * store and file hosts answered from one in-memory {@link Store} that a small data file fills at start.
 * The app reaches it as its HTTP(S) proxy ({@link Tunnel}), so it keeps its own host names and https
 * addresses; a run's JVM settings point the app at it (the README's start command with -Dstart.server=true).
 *
 * <pre>
 * java server.StandInServer --init DIR             makes DIR/ca.pem and DIR/truststore.p12 once
 * java server.StandInServer DIR [DATA_FILE]        serves; prints "stand-in ready proxyPort=N"
 * </pre>
 */
public final class StandInServer {

    private StandInServer() {
    }

    public static void main(String[] args) throws Exception {
        if (args.length == 2 && args[0].equals("--init")) {
            Certificates.init(new File(args[1]));
            return;
        }
        File dir = new File(args[0]);
        File data = new File(args.length > 1 ? args[1] : "stubs/server/data.json");
        Store store = Store.load(data, new File(dir, "files"));
        Routes routes = new Routes();
        CoreEndpoints.register(routes, store);
        ForumEndpoints.register(routes, store);
        XfcEndpoints.register(routes, store);
        PostEndpoints.register(routes, store);
        PublishEndpoints.register(routes, store);
        TopicEndpoints.register(routes, store);
        RecruitEndpoints.register(routes, store);
        PushEndpoints.register(routes, store);
        StoreEndpoints.register(routes, store);
        MeEndpoints.register(routes, store);

        InetAddress loopback = InetAddress.getLoopbackAddress();
        HttpServer http = HttpServer.create(new InetSocketAddress(loopback, 0), 50);
        http.createContext("/", exchange -> routes.handle(new Call(exchange, store)));
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        Tunnel tunnel = new Tunnel(Certificates.init(dir), new InetSocketAddress(loopback, http.getAddress().getPort()));
        int port = tunnel.start();
        System.out.println("stand-in ready proxyPort=" + port);
        System.out.flush();
        // Runs until its parent ends it, or its standard input closes (the parent JVM went away).
        while (System.in.read() != -1) {
            // Nothing is read from the parent: the stream only tells when it is gone.
        }
        System.exit(0);
    }
}
