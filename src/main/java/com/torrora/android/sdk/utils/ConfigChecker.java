/*
 * Static helpers with no shared state. Each call reads the platform or computes its result afresh.
 */
package com.torrora.android.sdk.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Small checks the SDK makes: the pre-registration flag, the app's version name, MD5 digests.
 */
public class ConfigChecker {

    /** True while a pre-registration reward waits to be bound to the account. */
    public static boolean isPreRegister(Context context) {
        // Reads a boolean from the "preRegistration" preferences file, stored under a key of the
        // same name. Mode 0 is private, and a missing file or key gives false.
        return context.getSharedPreferences("preRegistration", 0).getBoolean("preRegistration", false);
    }

    public static String getVersionName(Activity activity) {
        try {
            // Looks up the app's own package, so NameNotFoundException is not expected. If it does
            // happen, the result is an empty string.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Lowercase hex MD5 of the text's UTF-8 bytes; passwords are sent this way. */
    public static String md5(String text) {
        try {
            // text must not be null. The digest is always 16 bytes.
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02x pads each byte to two hex digits, so the result is always 32 characters. A
                // byte of -1 prints as "ff".
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected. It is rethrown as an
            // unchecked exception.
            throw new IllegalStateException(e);
        }
    }
}
