package certcheck;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;
import javax.security.auth.x500.X500Principal;

/**
 * Verifies a host against the peer's first certificate. DNS names are matched against DNS subject
 * alt names, falling back to the subject CN only when the certificate has none. IP addresses are
 * matched against IP alt names.
 */
public final class HostnameMatcher implements HostnameVerifier {

    public static final HostnameMatcher INSTANCE = new HostnameMatcher();

    /**
     * Returns all subject alt names from {@code certificate}, both DNS and IP.
     */
    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        // 7 and 2 are the iPAddress and dNSName tags of getSubjectAlternativeNames. IP entries
        // come first in the result.
        List<String> altIpaNames = getSubjectAltNamesOfType(certificate, 7);
        List<String> altDnsNames = getSubjectAltNamesOfType(certificate, 2);
        List<String> result = new ArrayList<>(altIpaNames.size() + altDnsNames.size());
        result.addAll(altIpaNames);
        result.addAll(altDnsNames);
        return result;
    }

    /**
     * Returns a list containing the subject alt names of {@code certificate} with type {@code type}.
     *
     * @param type 2 for dns, 7 for ip.
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        List<String> result = new ArrayList<>();
        try {
            // This is null when the extension is absent. A parse failure also ends in an empty
            // list, so callers cannot tell "no names" from "unreadable".
            Collection<List<?>> subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                // Each entry is [type, value]. Entries too short to hold both are skipped.
                if (subjectAltName == null || subjectAltName.size() < 2) {
                    continue;
                }
                Integer altNameType = (Integer) subjectAltName.get(0);
                if (altNameType == null) {
                    // malformed
                    continue;
                }

                if (altNameType != type) {
                    continue;
                }

                // For types 2 and 7 the value is a String.
                String altName = (String) subjectAltName.get(1);
                if (altName != null) {
                    result.add(altName);
                }
            }
            return result;
        } catch (CertificateParsingException e) {
            return Collections.emptyList();
        }
    }

    public static final Pattern IP_PATTERN = Pattern.compile(
            // IPv6
            "([0-9a-fA-F]*:[0-9a-fA-F:.]*)|"
                    // IPv4
                    + "([\\d.]+)");

    public static boolean isIpAddress(String hostname) {
        return IP_PATTERN.matcher(hostname).matches();
    }

    public boolean verifyHostname(String hostname, X509Certificate certificate) {
        return isIpAddress(hostname)
                ? matchesIpAddress(hostname, certificate)
                : matchesDnsOrCommonName(hostname, certificate);
    }

    /**
     * Returns true iff {@code domain} is a domain name that matches {@code pattern}.
     * <p>
     *
     * @param domain  domain name with "." as segment separator and ending with a ".". For example,
     *                "mail.google.com.".
     * @param pattern valid domain name pattern with "." as segment separator and ending with "." or
     *                with "*.". For example, "*.google.com.".
     */
    public final boolean matchesDomainName(String domain, String pattern) {
        // A leading dot or a doubled trailing dot is rejected before any trailing dot is added.
        if (domain == null || domain.length() == 0 || domain.startsWith(".") || domain.endsWith("..")
                || pattern == null || pattern.length() == 0
                || pattern.startsWith(".") || pattern.endsWith("..")) {
            return false;
        }

        // Ensure both the pattern and domain end with ".".
        String patternWithDot = pattern.endsWith(".") ? pattern : pattern + ".";
        // The domain is not lowercased here, so callers must pass lower case.
        String domainWithDot = domain.endsWith(".") ? domain : domain + ".";

        // The domain is expected in lower case. The pattern obtained from a certificate might be
        // non-lowercase, so it is lowercased here.
        patternWithDot = patternWithDot.toLowerCase(Locale.US);

        if (!patternWithDot.contains("*")) {
            // Not a wildcard pattern, so domain must match pattern exactly.
            return domainWithDot.equals(patternWithDot);
        }

        if (!patternWithDot.startsWith("*.")
                || patternWithDot.indexOf('*', 1) != -1) {
            // A pattern with wildcard must start with "*." only. Other wildcard positions
            // are not allowed.
            return false;
        }

        // For example, "*.google.com." has 13 chars, so "google.com." (11) fails here.
        if (domainWithDot.length() < patternWithDot.length()) {
            // Wildcard substitutes for at least one domain segment.
            return false;
        }

        if ("*.".equals(patternWithDot)) {
            // Pattern is "*.". No match.
            return false;
        }

        String patternSuffix = patternWithDot.substring(1);

        if (!domainWithDot.endsWith(patternSuffix)) {
            // Domain does not end with pattern string ".google.com." so domain cannot match.
            return false;
        }

        // For example, with suffix ".google.com.", "mail.google.com." has no dot before index 3
        // and matches. "a.mail.google.com." has a dot at 1 and fails, so the wildcard covers
        // exactly one label.
        if (domainWithDot.length() > patternSuffix.length()) {
            // In a wildcard match (e.g. domain endsWith pattern), the substituted wildcard segments
            // must not contain a segment separator.
            int lastSegment
                    = domainWithDot.lastIndexOf('.', domainWithDot.length() - patternSuffix.length() - 1);
            return lastSegment == -1;
        }

        return true;
    }

    /**
     * Returns true if {@code certificate} matches {@code thisDomain}.
     */
    public final boolean matchesDnsOrCommonName(String thisDomain, X509Certificate certificate) {
        // Locale.US keeps case folding independent of the device locale.
        String hostname = thisDomain.toLowerCase(Locale.US);

        boolean hasDns = false;
        List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, 2);
        for (int i = 0, size = subjectAltNames.size(); i < size; ++i) {
            hasDns = true;
            if (matchesDomainName(hostname, subjectAltNames.get(i))) {
                return true;
            }
        }

        // Any DNS alt name, even one that fails to match, disables the CN fallback.
        if (!hasDns) {
            // X.500 can only be used if there were no DNS in the subject alt names.
            X500Principal principal = certificate.getSubjectX500Principal();

            // Only the returned "cn" value is compared, and null means no match.
            String cn = new TabContentProvider(principal).findAttribute("cn");
            if (cn != null) {
                return matchesDomainName(hostname, cn);
            }
        }

        return false;
    }

    /**
     * Returns true if {@code certificate} matches {@code ipAddress}.
     */
    public final boolean matchesIpAddress(String ipAddress, X509Certificate certificate) {
        List<String> subjectAltNames = getSubjectAltNamesOfType(certificate, 7);
        for (int i = 0, size = subjectAltNames.size(); i < size; ++i) {
            // The string forms are compared without normalisation, so "::1" and "0:0:0:0:0:0:0:1"
            // differ.
            if (ipAddress.equalsIgnoreCase(subjectAltNames.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Only the first, the peer's own certificate, is checked. An unverified peer throws
            // SSLException and yields false.
            Certificate[] certificates = session.getPeerCertificates();
            return verifyHostname(hostname, (X509Certificate) certificates[0]);
        } catch (SSLException e) {
            return false;
        }
    }
}
