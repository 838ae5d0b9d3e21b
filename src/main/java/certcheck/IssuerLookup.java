/*
 * Finds the certificate that issued and signed a given certificate.
 */
package certcheck;

import java.security.cert.X509Certificate;

public interface IssuerLookup {
    X509Certificate findByIssuerAndSignature(X509Certificate x509Certificate);
}
