package org.quameren.xpection;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: plays the host's part. Robolectric stands in for the device, and this class for the
 * app's native side. It sets the battery charge and status from the system properties
 * {@code charge} and {@code status} (BatteryManager status numbers), then calls
 * {@link iPEKSysUtils#getBatteryState(Context)} as the native side does.
 */
@RunWith(RobolectricTestRunner.class)
public class BatteryStateExample
{

    @Test
    public void run()
    {
        Context context = RuntimeEnvironment.getApplication();
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        // Without a -Dcharge property, or one that is not an int, the capacity is 50; status falls
        // back to discharging the same way.
        shadowOf(bm).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY,
                Integer.getInteger("charge", 50));
        // Sticky, so the status intent outlasts this call and can still be read back afterwards.
        context.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, Integer.getInteger("status",
                        BatteryManager.BATTERY_STATUS_DISCHARGING)));
        iPEKSysUtils.getBatteryState(context);
    }
}
