/*
 * Sets up the notification channel and builds the ongoing notification posted under it. On Android
 * O and later, createChannel has to run before that notification is shown.
 */
package com.app.stoptrackingme.trackapp

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Builds the channel and the notification that keep StopAppService in the foreground.
 */
object AppNotifications {

    /**
     * Both functions use this id, so the built notification lands in the channel that
     * createChannel makes.
     */
    private const val CHANNEL_ID = "stop_app_service_channel"

    /**
     * Title and description are string resource ids. Channels exist only from Android O, so
     * nothing happens below it.
     */
    fun createChannel(context: Context, title: Int, description: Int) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the notification without sound.
            val channel = NotificationChannel(
                CHANNEL_ID,
                context.getString(title),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = context.getString(description)
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Creating a channel whose id already exists does not add a second one, so repeat
            // calls leave one channel.
            manager.createNotificationChannel(channel)
        }
    }

    /**
     * The id is the one the caller posts the notification under; it is not part of what is
     * built here.
     */
    fun createNotification(context: Context, title: String, text: String, id: Int): Notification {
        // Below Android O, NotificationCompat ignores the channel id. setOngoing keeps the user
        // from swiping the notification away.
        return NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.ic_lock_lock)
            .setContentTitle(title)
            .setContentText(text)
            .setOngoing(true)
            .build()
    }
}
