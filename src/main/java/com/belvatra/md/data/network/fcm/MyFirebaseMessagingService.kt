/*
 * Turns incoming Firebase messages into a system notification that opens MapActivity, then signals
 * in-process listeners with a local broadcast. Both the data map and the notification payload go
 * through sendNotification. Each call rebuilds the pending intent, ensures the channel exists,
 * posts under id 0 and broadcasts "receive_notification_station" with status_reserved false. New
 * tokens are passed to sendRegistrationToServer.
 */
package com.belvatra.md.data.network.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.belvatra.md.R
import com.belvatra.md.ui.activity.MapActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message carrying both a data map and a notification payload runs sendNotification
        // twice. The second post replaces the first because both use id 0.
        if (remoteMessage.data.isNotEmpty()) {
            handleNow(remoteMessage.data)
        }

        remoteMessage.notification?.let {
            sendNotification(it.body.orEmpty(), it.title.orEmpty())
            System.out.println("Message Notification Body: ${it.body} title- ${it.title}")
        }
    }

    override fun onNewToken(token: String) {
        sendRegistrationToServer(token)
    }

    private fun handleNow(data: Map<String, String>) {
        sendNotification(data["body"].orEmpty(), data["title"].orEmpty())
    }

    private fun sendNotification(messageBody: String, title: String) {
        val intent = Intent(this, MapActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every notification.
        // FLAG_IMMUTABLE is required on newer Android versions.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_launcher_foreground)
            .setContentTitle(title)
            .setContentText(messageBody)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        val channel = NotificationChannel(
            channelId,
            "BelvaTra Standard",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel whose id already exists does not reset its settings, so repeating
        // this for each message keeps user changes.
        notificationManager.createNotificationChannel(channel)
        notificationManager.notify(0, notificationBuilder.build())

        // Sent after the notification is posted, so receivers registered with
        // LocalBroadcastManager in this process learn of it. The extra is always false here.
        LocalBroadcastManager.getInstance(this@MyFirebaseMessagingService)
            .sendBroadcast(
                Intent("receive_notification_station")
                    .putExtra("status_reserved", false)
            )
    }

    private fun sendRegistrationToServer(token: String) {
        // Здесь можно отправить токен на сервер, если нужно
    }
}
