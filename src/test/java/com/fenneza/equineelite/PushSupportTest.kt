/*
 * Tests, under Robolectric, that a chat message sent from a horse's detail screen goes out as an
 * FCM data message to a local HTTP endpoint. It also checks that the messaging service turns
 * received pushes into notifications according to the "read" and "chat" preferences, and that
 * tapping one opens the chat with its sender. The second test walks the support flow from the
 * drawer: creating an issue, sending text and a file into its chat, and showing only replies that
 * belong to that issue. Const.sendUrl is process-wide, so the first test swaps it for the local
 * server's URL and restores it in finally.
 */
package com.fenneza.equineelite

import android.app.Notification
import android.app.NotificationManager
import android.net.Uri
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.activities.main.ChatActivity
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.activities.supportChat.SupportChatActivity
import com.fenneza.equineelite.activities.supportChat.SupportIssuesActivity
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.HorseDual
import com.fenneza.equineelite.models.SupportChat
import com.fenneza.equineelite.models.SupportIssues
import com.fenneza.equineelite.notifications.MessagingService
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.RemoteMessage
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** C7-C8: chat pushes and support. */
class PushSupportTest : ChatAppTest() {
    /**
     * C7: a sent message posts the FCM data message to the send URL; received, it notifies when chat
     * pushes are on (as the settings switch shows them by default) and no chat is open; the tap,
     * also after another sender's push, opens ChatActivity with the sender, which reads and sends.
     */
    @Test
    fun pushIsPostedNotifiedAndItsTapOpensTheChat() {
        // Holds the Content-Type and body of each request. HttpServer handles requests on its own
        // thread, so a blocking queue with a timed poll lets the test thread wait for the post.
        val posts = LinkedBlockingQueue<Pair<String?, String>>()
        // Port 0 lets the system pick a free port, which is read back from server.address.port to
        // build the send URL.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/fcm/send") { exchange ->
                posts.add(exchange.requestHeaders.getFirst("Content-Type") to exchange.requestBody.readBytes().decodeToString())
                // A length of -1 sends no response body. Closing the exchange completes the reply
                // so the app's request is not left open.
                exchange.sendResponseHeaders(200, -1)
                exchange.close()
            }
            start()
        }
        // Kept so the finally block can restore it; otherwise later tests in the process would
        // post to a stopped server.
        val sendUrl = Const.sendUrl
        Const.sendUrl = "http://127.0.0.1:${server.address.port}/fcm/send"
        try {
            twoUsers()
            // Gives the seller a known token, so the payload's registration_ids can be checked
            // against it.
            FireRef.USERS.document(seller.uid).update("token", "anna-token")
            // Const.subExpired is global state; the chat send is exercised with it false.
            Const.subExpired = false
            chatFrom(detail(HorseDetailActivity::class.java, HorseDual(seller, horse()))).send("Hello Anna")
            // Waits up to 10 s for the post. The !! fails the test if nothing arrived in time.
            val (type, body) = posts.poll(10, TimeUnit.SECONDS)!!
            assertEquals("application/json", type)
            JSONObject(body).run {
                assertEquals("anna-token", getJSONArray("registration_ids").getString(0))
                // The data fields are checked in order: type, title, body, send_id. The title is
                // the buyer's display name, built as "$username Rider" when the profile is
                // created.
                assertEquals(listOf("msg", "ben Rider", "Hello Anna", buyer.uid), listOf("type", "title", "body", "send_id").map { getJSONObject("data").getString(it) })
            }
        } finally {
            // Stops at once, without waiting for open exchanges, before the URL is put back.
            server.stop(0)
            Const.sendUrl = sendUrl
        }

        // From here the seller is the current user, on the receiving side.
        switchTo(seller)
        val sp = SharedPref(app)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The service is built through Robolectric so its onCreate runs. Pushes are then delivered
        // by calling onMessageReceived directly.
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val message = RemoteMessage(mapOf("type" to "msg", "title" to "ben Rider", "body" to "Hello Anna", "send_id" to buyer.uid))
        // With "read" set, a push must post nothing, as the assertion that follows shows.
        sp.saveBoolean("read", true)
        service.onMessageReceived(message)
        assertEquals(0, notifications.allNotifications.size)
        sp.saveBoolean("read", false)
        service.onMessageReceived(message)
        // A push from a second sender; both must remain as separate notifications.
        service.onMessageReceived(RemoteMessage(mapOf("type" to "msg", "title" to "carla Rider", "body" to "Hi", "send_id" to "carla")))
        // Turns chat pushes off, so the next identical push must add nothing.
        sp.saveBoolean("chat", false)
        service.onMessageReceived(message)
        // Reads a notification's body text from its extras.
        val text = { n: Notification -> n.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }
        // Sorting removes any dependence on the manager's order. Exactly two texts proves that
        // both the read=true push and the chat=false push posted nothing.
        assertEquals(listOf("Hello Anna", "Hi"), notifications.allNotifications.map(text).sorted())
        val notification = notifications.allNotifications.single { text(it) == "Hello Anna" }

        // contentIntent is a PendingIntent; its shadow exposes the intents it wraps, and the last
        // of them is the activity intent to start.
        val tap = shadowOf(notification.contentIntent).savedIntents.last()
        // Starting ChatActivity with the tapped intent checks that the extras the service put
        // there are enough to find the sender.
        val chat = start(ChatActivity::class.java, tap)
        assertEquals("ben Rider", chat.text(R.id.tv_name))
        assertEquals(listOf("Hello Anna"), chat.bubbles())
        chat.send("Hi Ben")
        // The stored dateTime is copied into the expected value because it depends on the clock.
        assertEquals(Chat(seller.uid, buyer.uid, "", "Hi Ben", "text", false, chats()[1].dateTime, ""), chats()[1])
        assertEquals(listOf("Hello Anna", "Hi Ben"), chat.bubbles())
    }

    /**
     * C8: from the drawer, support lists my issues, opens a new one by title and chats in it with text and a file, in the order
     * sent; the support team's reply shows last on the receive side, another issue's message not at all.
     */
    @Test
    fun supportIssuesAndChat() {
        val user = signInWithProfile("+4915100000002", "ben")
        // An issue owned by someone else; it must stay out of this user's list.
        FireRef.SUPPORT_ISSUES.document("other").set(SupportIssues(issueId = "other", issueTitle = "Not mine", senderId = "someone"))
        val home = home()
        // Fires the support item's selection handler as a tap would; idle runs whatever it posted.
        home.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_support, 0)
        idle()
        val issues = next(home)
        assertTrue(issues is SupportIssuesActivity)
        // The no-data view shows because this user has no issues yet; the other sender's issue
        // does not count.
        assertEquals(View.VISIBLE, issues.findViewById<View>(R.id.tv_no_data).visibility)
        issues.click(R.id.fab_add)
        // An empty title shows a toast and leaves the dialog open, so latestDialog still finds it.
        latestDialog().click(R.id.btn_submit)
        assertEquals("Please enter issue title", ShadowToast.getTextOfLatestToast())
        latestDialog().findViewById<EditText>(R.id.et_issue).setText("Payment failed")
        latestDialog().click(R.id.btn_submit)
        // single() fails if this user has zero issues or more than one.
        val issue = FireRef.SUPPORT_ISSUES.whereEqualTo("senderId", user.uid).get().done().toObjects(SupportIssues::class.java).single()
        assertEquals(listOf("Payment failed", "pending"), listOf(issue.issueTitle, issue.issueStatus))
        val rows = issues.laidOut().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Payment failed"), (0 until rows.childCount).map { texts(rows.getChildAt(it)).first() })

        rows.getChildAt(0).performClick()
        val chat = next(issues)
        assertTrue(chat is SupportChatActivity)
        assertEquals("Payment failed", chat.text(R.id.tv_title))
        // A message of only whitespace is rejected with a toast rather than sent.
        chat.send(" ")
        assertEquals("Type a message first!", ShadowToast.getTextOfLatestToast())
        val typed = listOf("My card was declined", "It was charged twice", "Please refund one")
        // The 2 ms pause gives consecutive sends distinct millisecond times.
        typed.forEach { chat.send(it); Thread.sleep(2) }
        // Robolectric's MimeTypeMap starts with no mappings. Adding png lets the picked file's
        // type resolve, and "png" is the msgType checked below.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        chat.pick(file("receipt.png"))
        val sent = FireRef.SUPPORT_CHATS.whereEqualTo("issueId", issue.issueId).get().done().toObjects(SupportChat::class.java)
        val (words, files) = sent.partition { it.msgType == "text" }
        // Compared as sets because the query's order is not relied on; order is checked through
        // the bubbles instead.
        assertEquals(typed.toSet(), words.map { it.msg }.toSet())
        // For a file, msg holds a URI. The bytes at its path must be 1, 2, 3.
        assertEquals(listOf(1, 2, 3).map { it.toByte() }, File(Uri.parse(files.single { it.msgType == "png" }.msg).path!!).readBytes().toList())
        assertTrue(sent.all { it.senderId == user.uid })
        val updated = FireRef.SUPPORT_ISSUES.document(issue.issueId).get().done().toObject(SupportIssues::class.java)!!
        // The issue's summary fields hold the last typed text, with status "received" and type
        // "text", even though the file was sent after it.
        assertEquals(listOf("Please refund one", "received", "text"), listOf(updated.msg, updated.msgStatus, updated.msgType))
        // Four bubbles: three texts and the file.
        assertEquals(4, chat.bubbles().size)
        assertEquals(typed, chat.bubbles().take(3))

        // A message for another issue, written while this chat is open, must not reach its
        // listener.
        FireRef.SUPPORT_CHATS.document("other-msg").set(SupportChat(issueId = "other", msg = "Not this chat", msgId = "other-msg", msgType = "text", senderId = "support", receiverId = "someone"))
        FireRef.SUPPORT_CHATS.document("reply").set(SupportChat(issueId = issue.issueId, msg = "Refunded", msgId = "reply", msgType = "text", senderId = "support", receiverId = user.uid))
        // Delivers the pending listener callbacks to the open chat.
        idle()
        val shown = chat.bubbles()
        assertEquals(5, shown.size)
        assertTrue("Not this chat" !in shown)
        assertEquals(typed, shown.take(3))
        // The fifth bubble, at index 4, is the reply, shown in the received-message view.
        assertEquals("Refunded", chat.bubble(4).findViewById<TextView>(R.id.tv_msg_rec).text.toString())
    }
}
