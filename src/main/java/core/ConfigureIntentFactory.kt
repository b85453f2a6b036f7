package core

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass

/** Builds the pending intent that the VPN notification opens: the given screen, brought to the front. */
class ConfigureIntentFactory(private val configureClass: KClass<out Activity>) : (Context) -> PendingIntent {
    /**
     * FLAG_IMMUTABLE is required when targeting Android 12 or later. REORDER_TO_FRONT brings up a
     * running screen instead of stacking a new one.
     */
    override fun invoke(context: Context): PendingIntent = PendingIntent.getActivity(context, 0,
        Intent(context, configureClass.java).setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT),
        PendingIntent.FLAG_IMMUTABLE)
}
