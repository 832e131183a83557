/*
 * Robolectric tests for gmmmo.checkSignature: when the package's signature list is replaced, the
 * call must queue a task on the main looper two to six seconds ahead; when the package info is
 * left as is, nothing may be queued.
 */
package com.talvizo.awds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.Signature;
import android.os.Looper;
import android.os.SystemClock;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class gmmmoTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void foreignCertificateSchedulesExit() {
        // Swap the signatures on the shadow's package info so checkSignature reads a certificate
        // other than the app's own.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName())
                .signatures = new Signature[] {new Signature("0badc0de")};
        gmmmo.checkSignature(context);
        // Convert the absolute scheduled time to a delay: a task due at uptime 5000 with the clock
        // at 1000 gives 4000, inside the accepted window.
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                - SystemClock.uptimeMillis();
        assertTrue(delay >= 2000 && delay <= 6000);
    }

    @Test
    public void noCertificateSchedulesNothing() {
        gmmmo.checkSignature(context);
        // This assertion treats a zero time as no pending task on the main looper.
        assertEquals(0, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
    }
}
