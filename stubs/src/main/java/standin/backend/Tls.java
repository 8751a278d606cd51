/*
 * Stand-in for the app's backend (which can't be had): the TLS side. The certificate authority is
 * the one the build made (tools/backend-ca.sh; its key store named by the system property
 * standin.backend.authority), else one made here once per JVM (kept in the system properties, so
 * that every class loader of the JVM shares it). Each backend host that the app reaches with
 * CONNECT gets a certificate of its own, signed by it. The JVM that runs the app trusts that
 * authority through javax.net.ssl.trustStore.
 */
package standin.backend;

import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.BasicConstraints;
import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.GeneralName;
import org.bouncycastle.asn1.x509.GeneralNames;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

final class Tls {

    private static final String AUTHORITY = "standin.backend.authority.keys";
    private static final char[] PASSWORD = "standin".toCharArray();
    private static final AtomicLong SERIAL = new AtomicLong(System.currentTimeMillis());

    private final PrivateKey caKey;
    private final X509Certificate caCert;
    private final KeyPair hostKeys;
    private final Map<String, SSLContext> contexts = new HashMap<>();

    Tls() throws Exception {
        Object[] authority;
        synchronized (System.getProperties()) {
            authority = (Object[]) System.getProperties().get(AUTHORITY);
            String made = System.getProperty("standin.backend.authority");
            if (authority == null && made != null && new File(made).isFile()) {
                KeyStore store = KeyStore.getInstance("PKCS12");
                try (java.io.FileInputStream in = new java.io.FileInputStream(made)) {
                    store.load(in, PASSWORD);
                }
                String trust = System.getProperty("javax.net.ssl.trustStore");
                authority = new Object[] {store.getKey("authority", PASSWORD), store.getCertificate("authority"), newKeys(),
                        trust != null && new File(trust).isFile() ? trust : writeTrustStore((X509Certificate) store.getCertificate("authority"))};
                System.getProperties().put(AUTHORITY, authority);
            }
            if (authority == null) {
                KeyPair ca = newKeys();
                X509Certificate cert = sign(ca.getPublic(), "CN=Backend stand-in authority", null, ca.getPrivate(), "CN=Backend stand-in authority");
                authority = new Object[] {ca.getPrivate(), cert, newKeys(), writeTrustStore(cert)};
                System.getProperties().put(AUTHORITY, authority);
            }
        }
        caKey = (PrivateKey) authority[0];
        caCert = (X509Certificate) authority[1];
        hostKeys = (KeyPair) authority[2];
    }

    /** The trust store file (PKCS12) that holds the authority's certificate. */
    static String trustStorePath() {
        Object[] authority = (Object[]) System.getProperties().get(AUTHORITY);
        return authority == null ? null : (String) authority[3];
    }

    static String trustStorePassword() {
        return new String(PASSWORD);
    }

    synchronized SSLContext contextFor(String host) throws Exception {
        SSLContext context = contexts.get(host);
        if (context == null) {
            X509Certificate cert = sign(hostKeys.getPublic(), "CN=" + host, host, caKey, caCert.getSubjectX500Principal().getName());
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setKeyEntry("host", hostKeys.getPrivate(), PASSWORD, new X509Certificate[] {cert, caCert});
            KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keys.init(store, PASSWORD);
            context = SSLContext.getInstance("TLS");
            context.init(keys.getKeyManagers(), null, null);
            contexts.put(host, context);
        }
        return context;
    }

    private static KeyPair newKeys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return generator.generateKeyPair();
    }

    private static X509Certificate sign(java.security.PublicKey key, String subject, String host, PrivateKey issuerKey, String issuer) throws Exception {
        long now = System.currentTimeMillis();
        JcaX509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(new X500Name(issuer),
                BigInteger.valueOf(SERIAL.incrementAndGet()), new Date(now - 86400000L), new Date(now + 3650L * 86400000L),
                new X500Name(subject), key);
        if (host == null) {
            builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(true));
        } else {
            builder.addExtension(Extension.basicConstraints, true, new BasicConstraints(false));
            builder.addExtension(Extension.subjectAlternativeName, false, new GeneralNames(new GeneralName(GeneralName.dNSName, host)));
        }
        return new JcaX509CertificateConverter().getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(issuerKey)));
    }

    private static String writeTrustStore(X509Certificate cert) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("backend-standin", cert);
        File file = File.createTempFile("backend-trust", ".p12");
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, PASSWORD);
        }
        return file.getAbsolutePath();
    }
}
