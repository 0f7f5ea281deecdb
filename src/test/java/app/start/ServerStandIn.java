package app.start;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Starts the community server's stand-in (stubs/server) in its own JVM on a free loopback port, and
 * points this run at it: the JVM's proxy settings send every host of the app there, and the trust store
 * that the build names (surefire's javax.net.ssl.trustStore, target/stand-in) holds the stand-in's
 * authority. The app's code and its https addresses stay as they are.
 */
final class ServerStandIn {

    private static Process process;

    private ServerStandIn() {
    }

    /** A fresh stand-in with the data file's content (one that runs is stopped first). */
    static synchronized void start() throws IOException {
        stop();
        // The app started for this test (BBSApplication) has set Crashlytics' crash handler, which ends the JVM on
        // any uncaught exception, e.g. an earlier test's request reaching ApiInterceptor once its sandbox's
        // package is gone: such a thread now just ends, as under TestApplication.
        Thread.setDefaultUncaughtExceptionHandler(null);
        String classPath = System.getProperty("surefire.test.class.path", System.getProperty("java.class.path"));
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        process = new ProcessBuilder(java, "-Djava.awt.headless=true", "-cp", classPath,
                "server.StandInServer", "target/stand-in", "stubs/server/data.json")
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line;
        while ((line = out.readLine()) != null && !line.startsWith("stand-in ready proxyPort=")) {
            System.out.println(line);
        }
        if (line == null) {
            throw new IOException("the server stand-in did not start");
        }
        String port = line.substring(line.indexOf('=') + 1);
        Thread echo = new Thread(() -> {
            try {
                for (String next; (next = out.readLine()) != null; ) {
                    System.out.println(next);
                }
            } catch (IOException e) {
                // The stand-in ended.
            }
        });
        echo.setDaemon(true);
        echo.start();
        for (String scheme : new String[] {"http", "https"}) {
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", port);
        }
        Runtime.getRuntime().addShutdownHook(new Thread(ServerStandIn::stop));
    }

    static synchronized void stop() {
        if (process != null) {
            process.destroy();
            process = null;
            for (String scheme : new String[] {"http", "https"}) {
                System.clearProperty(scheme + ".proxyHost");
                System.clearProperty(scheme + ".proxyPort");
            }
        }
    }
}
