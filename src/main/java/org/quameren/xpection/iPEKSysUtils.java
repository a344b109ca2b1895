/*
 * Prints the device's battery charge and whether it is charging to standard error, taking the
 * charge from the battery service and the status from the sticky battery-changed broadcast.
 */
package org.quameren.xpection;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public class iPEKSysUtils
{

    public static void getBatteryState(Context context)
    {
        System.err.println("=======================");
        System.err.println("Battery Info");
        BatteryManager bm = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        int charge = bm.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        System.err.println("current battery charge: " + charge);

        IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver returns the last sticky battery broadcast without
        // subscribing to later ones.
        Intent batteryStatus = context.registerReceiver(null, ifilter);
        int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // A full battery counts as charging, so a device at 100% on the charger reports true.
        boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                status == BatteryManager.BATTERY_STATUS_FULL;
        System.err.println("is charging: " + isCharging);

        batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        System.err.println("=======================");
    }
}
