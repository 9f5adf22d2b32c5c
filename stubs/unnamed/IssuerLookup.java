package unnamed;

/** Stand-in for OkHttp's trust root index: finds the trusted certificate that issued and signed a certificate. */
public interface IssuerLookup {
    java.security.cert.X509Certificate findIssuer(java.security.cert.X509Certificate cert);
}
