package server;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;

import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/**
 * Part of the community server's stand-in: its own certificate authority (made once per build folder,
 * held in ca.pem, and trusted by a run through truststore.p12), and a certificate for each host name that
 * the app asks the stand-in's tunnel for.
 */
final class Certificates {

    static final String TRUST_STORE_PASSWORD = "stand-in";

    private final HeldCertificate authority;
    private final Map<String, SSLSocketFactory> factories = new HashMap<>();

    private Certificates(HeldCertificate authority) {
        this.authority = authority;
    }

    /** The authority of DIR/ca.pem, made with its trust store when the folder has none yet. */
    static Certificates init(File dir) throws IOException, GeneralSecurityException {
        File pem = new File(dir, "ca.pem");
        if (pem.isFile()) {
            return new Certificates(HeldCertificate.decode(new String(Files.readAllBytes(pem.toPath()), StandardCharsets.UTF_8)));
        }
        dir.mkdirs();
        HeldCertificate authority = new HeldCertificate.Builder()
                .certificateAuthority(0)
                .commonName("Community server stand-in")
                .duration(3650, TimeUnit.DAYS)
                .build();
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("stand-in", authority.certificate());
        try (OutputStream out = new FileOutputStream(new File(dir, "truststore.p12"))) {
            trust.store(out, TRUST_STORE_PASSWORD.toCharArray());
        }
        Files.write(pem.toPath(), (authority.certificatePem() + authority.privateKeyPkcs8Pem()).getBytes(StandardCharsets.UTF_8));
        return new Certificates(authority);
    }

    /** Server-side TLS for HOST, under a certificate that the authority signs. */
    synchronized SSLSocketFactory factoryFor(String host) {
        return factories.computeIfAbsent(host, name -> {
            HeldCertificate certificate = new HeldCertificate.Builder()
                    .commonName(name)
                    .addSubjectAlternativeName(name)
                    .signedBy(authority)
                    .build();
            return new HandshakeCertificates.Builder()
                    .heldCertificate(certificate, authority.certificate())
                    .build()
                    .sslSocketFactory();
        });
    }
}
