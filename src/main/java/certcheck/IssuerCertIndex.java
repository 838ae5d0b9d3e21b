/*
 * Indexes certificates by subject name and finds a certificate's signer in two steps: a name
 * match, then a signature check.
 */
package certcheck;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.security.auth.x500.X500Principal;

public final class IssuerCertIndex implements IssuerLookup {
    /**
     * Insertion order is kept, and certificates sharing a subject stay together in one list, in
     * constructor order.
     */
    public final Map<X500Principal, List<X509Certificate>> certsBySubject = new LinkedHashMap<>();

    public IssuerCertIndex(X509Certificate... certificates) {
        for (X509Certificate certificate : certificates) {
            X500Principal subject = certificate.getSubjectX500Principal();
            List<X509Certificate> certs = certsBySubject.get(subject);
            if (certs == null) {
                certs = new ArrayList<>(1);
                certsBySubject.put(subject, certs);
            }
            certs.add(certificate);
        }
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuer = certificate.getIssuerX500Principal();
        List<X509Certificate> subjectCerts = certsBySubject.get(issuer);
        if (subjectCerts == null) {
            return null;
        }
        for (X509Certificate issuerCertificate : subjectCerts) {
            PublicKey issuerPublicKey = issuerCertificate.getPublicKey();
            try {
                // verify throws when this key did not sign the certificate. That failure is
                // swallowed and the next same-subject candidate is tried. Null results when no
                // subject matches or no key verifies.
                certificate.verify(issuerPublicKey);
                return issuerCertificate;
            } catch (Exception ignored) {
            }
        }
        return null;
    }
}
