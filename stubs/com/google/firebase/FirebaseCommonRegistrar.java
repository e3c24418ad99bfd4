// Stand-in for Firebase's FirebaseCommonRegistrar (com.google.firebase): its helper that makes a
// value fit for the user-agent string Firebase sends.
package com.google.firebase;

public class FirebaseCommonRegistrar {

    /** A user-agent token holds no spaces or slashes: each becomes an underscore. */
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
