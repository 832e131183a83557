/*
 * Reads the app's first signing certificate and compares the String hashCode of its character form
 * against one fixed constant. On a mismatch it schedules a process exit on the main thread after a
 * short random delay. If the certificate cannot be read, nothing happens.
 */
package com.talvizo.awds;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;

public class gmmmo {


        // Exits the process after a random 2-6 second delay when the signing certificate does not match the expected hash.
        public static void checkSignature(Context ct) {
            android.content.pm.Signature[] sig = null;
            try {
                PackageInfo packageinfo = ct.getPackageManager().getPackageInfo(ct.getPackageName(), PackageManager.GET_SIGNATURES);
                sig = packageinfo.signatures;
            } catch (Exception ex) {
            }

            // A failed lookup leaves sig null, so the check returns without scheduling an exit.
            if (sig == null || sig[0] == null || sig[0].toCharsString() == null) {
                return;
            }

            int hash = (new String(sig[0].toCharsString())).hashCode();

            if (hash != Integer.valueOf("386333006")) {

                Handler h = new Handler(Looper.getMainLooper());
                // nextInt(5) yields 0 to 4, so a roll of 3 gives 5 seconds, or 5000 ms.
                int delaySeconds = new Random().nextInt(5) + 2;
                h.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        System.exit(0);
                    }
                }, delaySeconds * 1000);
            }
        }
}
