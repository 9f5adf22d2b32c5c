/*
 * Finds the certificate that issued a given certificate. The constructor groups the supplied
 * certificates by their subject principal. A lookup takes the candidates whose subject equals the
 * given certificate's issuer, tries them in the order they were passed in, and returns the first
 * one whose public key verifies the signature. Equality and hash code depend only on that
 * grouping.
 */
package unnamed;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateIssuerIndex implements TrustRootIndex {
    /**
     * Maps each subject X500Principal to a LinkedHashSet of the certificates with that subject. It
     * is filled once in the constructor.
     */
    public final LinkedHashMap issuersByPrincipal;

    public CertificateIssuerIndex(X509Certificate... values) {
        // LinkedHashMap and LinkedHashSet keep the argument order, so lookups try candidates in
        // that order. Equal certificates collapse into one set entry.
        LinkedHashMap map = new LinkedHashMap();
        for (X509Certificate x509Certificate : values) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            // Calling getClass on a null subject throws NullPointerException, so the map never
            // gets a null key.
            subjectX500Principal.getClass();
            Object issuers = map.get(subjectX500Principal);
            if (issuers == null) {
                issuers = new LinkedHashSet();
                map.put(subjectX500Principal, issuers);
            }
            ((Set) issuers).add(x509Certificate);
        }
        this.issuersByPrincipal = map;
    }

    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        Object next;
        // A null set means none of the indexed certificates has a subject equal to this issuer.
        Set set = (Set) this.issuersByPrincipal.get(cert.getIssuerX500Principal());
        if (set == null) {
            return null;
        }
        Iterator iterator = set.iterator();
        // Return the first candidate whose public key verifies the certificate's signature.
        while (true) {
            if (!iterator.hasNext()) {
                // The loop ends with null when no candidate's key verifies the signature.
                next = null;
                break;
            }
            next = iterator.next();
            try {
                // verify throws when the key does not match. The empty catch moves on to the next
                // candidate, and the break keeps the first match.
                cert.verify(((X509Certificate) next).getPublicKey());
                break;
            } catch (Exception unused) {
            }
        }
        return (X509Certificate) next;
    }

    public final boolean equals(Object obj) {
        if (obj != this) {
            // Two indexes are equal when their subject-to-certificates maps are equal, whatever
            // order the certificates were given in.
            return (obj instanceof CertificateIssuerIndex) && kotlin.jvm.internal.Intrinsics.areEqual(((CertificateIssuerIndex) obj).issuersByPrincipal, this.issuersByPrincipal);
        }
        return true;
    }

    public final int hashCode() {
        return this.issuersByPrincipal.hashCode();
    }
}
