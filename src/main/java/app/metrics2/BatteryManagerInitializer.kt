package app.metrics2

import android.content.Context
import android.os.BatteryManager

/** Looks up the battery service for the battery collector, once. */
internal class BatteryManagerInitializer(private val context: Context) : () -> BatteryManager? {
    override fun invoke(): BatteryManager? = context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager?
}
