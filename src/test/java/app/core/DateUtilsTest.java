/*
 * Checks the install-time trial rule by backdating the app's first install time in Robolectric's
 * package manager and asking DateUtils about trial periods on either side of it.
 */
package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** The streaming trial SplashActivity applies: expired only once install time plus the period has passed. */
    @Test
    public void trialExpiresOnlyAfterItsPeriod() {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Installed three days ago, so a seven-day trial is still running and a two-day trial has
        // ended.
        info.firstInstallTime = System.currentTimeMillis() - 3 * DAY;

        assertFalse(new DateUtils().isTrialExpired(app, 7 * DAY));
        assertTrue(new DateUtils().isTrialExpired(app, 2 * DAY));
        // A null period counts as expired.
        assertTrue(new DateUtils().isTrialExpired(app, null));
    }
}
