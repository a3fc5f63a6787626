/*
 * Checks that StringUtils.getPublicKey, given the DER bytes of an X.509 certificate, returns the
 * modulus of the certificate's RSA public key as a decimal string.
 */
package com.veldalin.quan.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Base64;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    /** A self-signed certificate with a 512-bit RSA key. */
    private static final String CERT = "MIIBMzCB3qADAgECAgkA4jz6rMDjBzQwDQYJKoZIhvcNAQELBQAwDDEKMAgGA1UE"
            + "AxMBdDAgFw0yNjEyMTcwODI4NTBaGA8yMTI2MTEyMzA4Mjg1MFowDDEKMAgGA1UE"
            + "AxMBdDBcMA0GCSqGSIb3DQEBAQUAA0sAMEgCQQCqMe9sd3/o4ydiWcfetufn8fPJ"
            + "lRPX4jlWU51j+ncFGXadQ0ifCLym4yE6KFFMWe9u5u/oqmbXhURd7iCpZufhAgMB"
            + "AAGjITAfMB0GA1UdDgQWBBR+bm68DhNbpupkFb6NYhZ1p8M+hzANBgkqhkiG9w0B"
            + "AQsFAANBAEBiNHB+kWQGQ36KhQtCmD8dPE1T9/ewrUil9+QaMyYUBWPMh4LUKSp7"
            + "/ttMuQrIrolEGbSKDGVmKiBpTtDFZvM=";

    @Test
    public void thePublicKeyIsTheCertificatesModulusInDecimal() {
        // The Base64 text is decoded with java.util.Base64 first, so getPublicKey gets raw
        // certificate bytes. The expected value is the 512-bit modulus, a 154-digit decimal
        // number.
        assertEquals("89138385518835519559390111016946074544403331767323333400444751037155975737007810341"
                        + "74780002991732482615021957135545894429673376786285161114003800391608289",
                StringUtils.getPublicKey(Base64.getDecoder().decode(CERT)));
    }
}
