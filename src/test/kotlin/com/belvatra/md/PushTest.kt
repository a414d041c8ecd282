/*
 * Checks that a data-only push message becomes a visible notification. Robolectric creates the
 * messaging service, and the test feeds it a RemoteMessage built from a title and body map. It
 * then reads the shadowed NotificationManager to confirm that one notification carries that title
 * and text.
 */
package com.belvatra.md

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvatra.md.data.network.fcm.MyFirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Test
    fun dataMessageShowsItsTitleAndText() {
        val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)

        service.onMessageReceived(RemoteMessage(mapOf("title" to "Parking", "body" to "Your free parking ends in 5 minutes"), null))

        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // single() fails the test when no notification was posted and also when more than one was,
        // so a duplicate notification counts as a failure.
        val shown = shadowOf(manager).allNotifications.single().extras
        assertEquals("Parking", shown.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your free parking ends in 5 minutes", shown.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
