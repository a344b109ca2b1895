/*
 * Checks what iPEKSysUtils.getBatteryState prints to standard error for a given charge and status.
 * The report helper fakes the battery through Robolectric, captures System.err while the call runs
 * and returns the captured text, which each test then searches for expected lines.
 */
package org.quameren.xpection;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class iPEKSysUtilsTest
{

    private static String report(int charge, int status)
    {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, charge);
        // The status goes out as a sticky broadcast, so a later lookup of ACTION_BATTERY_CHANGED
        // still sees it.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try
        {
            iPEKSysUtils.getBatteryState(context);
        }
        finally
        {
            // Restoring in finally keeps standard error usable for later tests even when the call
            // throws.
            System.setErr(err);
        }
        return out.toString();
    }

    @Test
    public void printsChargeAndCharging()
    {
        String printed = report(57, BatteryManager.BATTERY_STATUS_CHARGING);
        assertTrue(printed, printed.contains("current battery charge: 57\n"));
        assertTrue(printed, printed.contains("is charging: true\n"));
    }

    @Test
    public void fullCountsAsChargingAndDischargingDoesNot()
    {
        // A full battery, here 100 with BATTERY_STATUS_FULL, must still report charging as true.
        assertTrue(report(100, BatteryManager.BATTERY_STATUS_FULL).contains("is charging: true\n"));
        assertTrue(report(23, BatteryManager.BATTERY_STATUS_DISCHARGING)
                .contains("is charging: false\n"));
    }
}
