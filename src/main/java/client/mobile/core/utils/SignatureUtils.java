/*
 * Reads the running app's first signing certificate from the package manager and returns its
 * subject name, using an X.509 parser that gives null for bytes it cannot parse.
 */
package client.mobile.core.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import util.text.codec.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

/**
 * Parse signature from package
 */

public class SignatureUtils {
    /**
     * Only the first entry of the signatures array is read; a package name the manager cannot find
     * gives null.
     */
    public static String getSignerName(Context packageContext) {
        try {
            return parseCertificate(packageContext.getPackageManager()
                    .getPackageInfo(packageContext.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0]
                    .toByteArray()).getSubjectDN().toString();
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Builds the certificate from encoded bytes with a CertificateFactory; a CertificateException
     * is printed and the method returns null, so callers get either a parsed certificate or null.
     */
    public static X509Certificate parseCertificate(
            byte[] signature) {
        X509Certificate x509Cert = null;
        try {
            CertificateFactory certFactory = CertificateFactory.getInstance(StringDecoder.decode("", ""));
            InputStream inputStream = new ByteArrayInputStream(signature);
            x509Cert = (X509Certificate) certFactory
                    .generateCertificate(inputStream);
        } catch (CertificateException e) {

            e.printStackTrace();
        }
        return x509Cert;
    }
}
