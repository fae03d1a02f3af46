/*
 * Stand-in for Firebase's FirebaseInstallations, whose server is not rebuilt: registering gives
 * the installation its id once.
 */
package com.google.firebase.installations;

import java.util.UUID;

public class FirebaseInstallations {
    public String fid;

    public static void d(FirebaseInstallations installations) {
        if (installations.fid == null) {
            installations.fid = UUID.randomUUID().toString();
        }
    }
}
