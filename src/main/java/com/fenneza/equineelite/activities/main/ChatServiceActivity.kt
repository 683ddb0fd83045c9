/*
 * Runs a one-to-one chat between the signed-in user and the other party of a service listing. The
 * listing and that user come in through intent data. onCreate runs a fixed sequence of steps: it
 * fills the header, fetches the other user's profile and then the block state, and subscribes to
 * the whole chats node, keeping only this listing's messages between the two users. It also wires
 * clicks and makes sure both users' chat-list entries exist. Sending text or an uploaded file
 * pushes a Chat record, then a push notification and a notifications document. Block flags read
 * from the blocked-users collection gate sending and swap the input bar for a banner.
 */
package com.fenneza.equineelite.activities.main

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager

import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.MessagesAdapter
import com.fenneza.equineelite.databinding.ActivityChatServiceBinding
import com.fenneza.equineelite.databinding.DialogBlockBinding
import com.fenneza.equineelite.databinding.DialogReportBinding
import com.fenneza.equineelite.databinding.DialogUnblockBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.BlockedUsers
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.Notification
import com.fenneza.equineelite.models.ServiceChats
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.notifications.NotifHelper
import com.fenneza.equineelite.utils.DateUtils
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.bumptech.glide.Glide
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FieldPath
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.gson.Gson

import java.util.Objects

class ChatServiceActivity : AppCompatActivity() {
    lateinit var binding: ActivityChatServiceBinding
    var context: ChatServiceActivity = this
    /**
     * The same list object is handed to every MessagesAdapter. getMessages clears and refills it
     * in place on each database change.
     */
    private var messagesList = ArrayList<Chat>()
    /**
     * Set only after getUserInfo's fetch succeeds. Click handlers test ::user.isInitialized before
     * using it, and the block texts read user.name.
     */
    lateinit var user: User
    lateinit var productId: String
    lateinit var hisId: String
    private lateinit var serviceChats: ServiceChats
    lateinit var sp: SharedPref
    /**
     * True when a blocked-users document with id "<my uid><his uid>" exists, meaning this user
     * blocked the other. Both flags start false, so sending is allowed until checkIsBlocked has
     * answered.
     */
    var isBlockedBySender = false
    /**
     * True when the reverse document "<his uid><my uid>" exists, meaning the other user blocked
     * this one.
     */
    var isBlockedByReceiver = false
    private lateinit var messagesAdapter: MessagesAdapter
    /**
     * Kept so onDestroy can detach exactly this listener from FireRef.CHATS.
     */
    private lateinit var messagesListener: ValueEventListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatServiceBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()

    }

    private fun initUI() {
        sp = SharedPref(context)

        main()

    }

    /**
     * getIntentValue must come first because it sets hisId and productId. updateChatList reads
     * both right away, and the getMessages callback reads them when snapshots arrive.
     */
    private fun main() {
        getIntentValue()
        getMessages()
        clickListeners()
        changeListener()
        setAdapter()
        updateChatList()
    }

    private fun getIntentValue() {
        serviceChats = Functions.getIntentData(context, Gson(), ServiceChats::class.java) as ServiceChats

        hisId = serviceChats.user.uid
        productId = serviceChats.service.id


        // Uses the first image flagged isSelected. If none is flagged, the listing image view
        // keeps its layout default.
        val img = serviceChats.service.imagesList.firstOrNull { it.isSelected }
        img?.let {

            Glide.with(context)
                .load(it.url)
                .into(binding.ivListing)
        }

        binding.tvServiceName.text = serviceChats.service.serviceName

        // An empty subcategory leaves the layout's own text in place rather than showing a blank.
        if (serviceChats.service.subCategory.isNotEmpty()) {
            binding.tvSubCategory.text = serviceChats.service.subCategory
        }

        // For example, city "Austin", state "TX" and country "USA" give "Austin, TX, USA". Empty
        // parts still leave their commas.
        val loc = "${serviceChats.service.city}, ${serviceChats.service.state}, ${serviceChats.service.country}"
        binding.tvLocation.text = loc

        // Marks the chat as open. onPause, onStop, onDestroy and onBackPressed set "read" back to
        // false, and only this onCreate path sets it true.
        sp.saveBoolean("read", true)

        // The attach icon starts visible only for the "pro" subscription plan. changeListener
        // applies the same rule while typing.
        if (sp.getProfile().subPlan == "pro") {
            binding.ivLink.visibility = View.VISIBLE
        }

        // Asynchronous. The block check is started from inside its callback because the banner
        // texts need user.name.
        getUserInfo(hisId)
    }

    /**
     * Looks up both possible block documents in one whereIn query. Ids are the blocker's uid
     * followed by the blocked uid: with my uid "a1" and his "b2", "a1b2" sets isBlockedBySender
     * and "b2a1" sets isBlockedByReceiver. If both exist, both flags are set and the banner shows
     * whichever document the loop handles last. A failed query leaves both flags false.
     */
    private fun checkIsBlocked() {

        FireRef.BLOCKED_USERS
            .whereIn(FieldPath.documentId(), listOf(
                sp.getProfile().uid + hisId,
                hisId + sp.getProfile().uid
            ))
            .get()
            .addOnCompleteListener {
                if (it.isSuccessful) {

                    for (doc in it.result) {

                        when (doc.id) {
                            sp.getProfile().uid + hisId -> {
                                isBlockedBySender = true
                                binding.layoutChat.visibility = View.GONE
                                binding.tvBlock.visibility = View.VISIBLE
                                binding.tvBlock.text = "You have blocked ${user.name}"
                            }

                            hisId + sp.getProfile().uid -> {
                                isBlockedByReceiver = true
                                binding.layoutChat.visibility = View.GONE
                                binding.tvBlock.visibility = View.VISIBLE
                                binding.tvBlock.text = "${user.name} has blocked you"
                            }
                        }

                    }

                }

            }

    }


    /**
     * Keeps the attach icon visible only while the trimmed input is empty and the plan is "pro".
     * Any typed text hides it.
     */
    private fun changeListener() {
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // The predicate drops leading and trailing characters at or below the space
                // character, so whitespace-only input counts as empty.
                val msg = s.toString().trim { it <= ' ' }
                if (msg.isEmpty()) {

                    if (sp.getProfile().subPlan == "pro") {
                        binding.ivLink.visibility = View.VISIBLE

                    } else {
                        binding.ivLink.visibility = View.GONE
                    }
                } else {
                    binding.ivLink.visibility = View.GONE

                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            )
            {
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        binding.ivMore.setOnClickListener {
            // Ignored until the other user's profile has loaded, since the menu and its dialogs
            // read user.name.
            if (::user.isInitialized) showPopupMenu(binding.ivMore)
        }
        binding.btnSend.setOnClickListener {
            sendMsg()
        }
        binding.ivLink.setOnClickListener {
            // Also gated on the profile, because uploads notify via user.token. The picked file
            // comes back through onActivityResult under Functions.PICK_FILE_REQUEST.
            if (::user.isInitialized) Functions.pickFile(context)
        }
    }

    /**
     * The menu resource is chosen by isBlockedBySender. The R.id.menu_block handler checks the
     * same flag, so it opens the block or unblock dialog to match what was shown.
     */
    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(view.context, view)

        if (!isBlockedBySender) {
            popupMenu.menuInflater.inflate(R.menu.block_menu, popupMenu.menu)
        } else {
            popupMenu.menuInflater.inflate(R.menu.unblock_menu, popupMenu.menu)

        }

        popupMenu.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.menu_report -> {
                    showReportDialog()
                    true
                }

                R.id.menu_block -> {
                    if (!isBlockedBySender) {
                        showBlockDialog()
                    } else {
                        showUnblockDialog()
                    }
                    true
                }

                else -> false
            }
        }

        popupMenu.show()
    }

    /**
     * The three dialog builders share their window setup: a scale animation, a transparent
     * background so the layout's own shape shows, and full width with wrap-content height.
     */
    private fun showReportDialog() {
        val dialog = Dialog(context)
        val dialogBinding = DialogReportBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogBinding.tvTitle.text = "Report ${user.name}?"


        dialogBinding.btnReport.setOnClickListener {
            reportUser()
            dialog.dismiss()
        }
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showBlockDialog() {
        val dialog = Dialog(context)
        val dialogBinding = DialogBlockBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogBinding.tvTitle.text = "Block ${user.name}?"
        dialogBinding.textView2.text = "You will not be able to receive or send messages to ${user.name}."

        dialogBinding.btnBlock.setOnClickListener {
            blockUser()
            dialog.dismiss()
        }
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showUnblockDialog() {
        val dialog = Dialog(context)
        val dialogBinding = DialogUnblockBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialogBinding.tvTitle.text = "Unblock ${user.name}?"

        dialogBinding.btnUnblock.setOnClickListener {
            unblockUser()

            dialog.dismiss()
        }
        dialogBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Only shows a confirmation toast.
     */
    private fun reportUser() {
        Toast.makeText(context, "Report sent", Toast.LENGTH_SHORT).show()
    }

    /**
     * Deletes only "<my uid><his uid>", so a block placed by the other user stays. On success the
     * input bar returns only if isBlockedByReceiver is false; otherwise the banner switches to the
     * other user's block. On failure the flags are unchanged and the error message is shown.
     */
    private fun unblockUser() {

        val dialog = LoadingDialog(context, "Unblocking...")
        dialog.show()

        FireRef.BLOCKED_USERS.document(sp.getProfile().uid + hisId).delete()
            .addOnSuccessListener {
                dialog.dismiss()
                Functions.showSnackBar(context, "Unblocked")
                isBlockedBySender = false

                if (!isBlockedByReceiver) {
                    binding.layoutChat.visibility = View.VISIBLE
                    binding.tvBlock.visibility = View.GONE

                } else {
                    binding.layoutChat.visibility = View.GONE
                    binding.tvBlock.visibility = View.VISIBLE
                    binding.tvBlock.text = "${user.name} has blocked you"
                }

            }.addOnFailureListener {
                dialog.dismiss()
                it.message?.let { message -> Functions.showSnackBar(context, message) }
            }
    }

    /**
     * Writes the document under the same "<my uid><his uid>" id that checkIsBlocked and
     * unblockUser use. set replaces any existing document with that id.
     */
    private fun blockUser() {
        val dialog = LoadingDialog(context, "Blocking...")
        dialog.show()

        val docId = sp.getProfile().uid + hisId

        val data = BlockedUsers(
            sp.getProfile().uid,
            hisId,
            docId
        )

        FireRef.BLOCKED_USERS.document(docId).set(data)
            .addOnSuccessListener {
                dialog.dismiss()
                Functions.showSnackBar(context, "Blocked")
                isBlockedBySender = true

                binding.layoutChat.visibility = View.GONE
                binding.tvBlock.visibility = View.VISIBLE
                binding.tvBlock.text = "You have blocked ${user.name}"

            }.addOnFailureListener {
                dialog.dismiss()
                it.message?.let { message -> Functions.showSnackBar(context, message) }
            }
    }

    /**
     * Each user has a chat-list node keyed by the other uid plus productId. With my uid "a1", his
     * "b2" and product "p9", my entry is a1/b2p9 pointing at b2 and his is b2/a1p9 pointing at a1.
     * Each entry is written only if missing, so existing entries are not overwritten. Read
     * cancellations are ignored.
     */
    private fun updateChatList() {
        FireRef.CHAT_LIST.child(sp.getProfile().uid).child(hisId + productId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (!snapshot.exists()) {
                    val chatList = ChatList(hisId, productId, "Service")
                    FireRef.CHAT_LIST.child(sp.getProfile().uid).child(hisId + productId).setValue(chatList)
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }

        })

        FireRef.CHAT_LIST.child(hisId).child(sp.getProfile().uid + productId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (!snapshot.exists()) {
                    val chatList = ChatList(sp.getProfile().uid, productId, "Service")
                    FireRef.CHAT_LIST.child(hisId).child(sp.getProfile().uid + productId).setValue(chatList)
                }
            }

            override fun onCancelled(error: DatabaseError) {
            }

        })
    }

    /**
     * If the fetch fails or the document maps to null, user stays uninitialized and the block
     * check never runs. The menu and attach clicks then do nothing, and sendMsg sends nothing.
     */
    private fun getUserInfo(userId: String) {
        FireRef.USERS.document(userId).get()
            .addOnCompleteListener {
                if (it.isSuccessful) {
                    user = it.result.toObject(User::class.java) ?: return@addOnCompleteListener

                    binding.tvName.text = user.name
                    Functions.setImg(binding.ivDp, user.dp, R.drawable.profile)
                    checkIsBlocked()
                }
            }
    }

    /**
     * Checks run in a fixed order: own block, then the other user's block, then empty text, then a
     * non-null key and a loaded user. Only after all of these are anything written.
     */
    private fun sendMsg() {
        val msg = binding.etMsg.text.toString().trim()
        // Only tested for null below. The message itself is stored under a separate push key
        // directly under CHATS.
        val msgId = FireRef.CHATS.child(hisId).push().key

        if (isBlockedBySender) {
            Functions.showSnackBar(context, "Can't send Message to blocked user")
        } else if (isBlockedByReceiver) {
            Functions.showSnackBar(context, "You are blocked by this user")
        } else {

            if (msg.isEmpty()) {
                Toast.makeText(context, "Type a message first!", Toast.LENGTH_SHORT).show()
            } else {

                if (msgId != null && ::user.isInitialized) {

                    val messageModel = Chat(
                        sp.getProfile().uid,
                        hisId,
                        productId,
                        msg,
                        "text",
                        false,
                        DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"),
                        ""
                    )
                    // Written at the CHATS root, which getMessages watches as a whole. The new
                    // message reaches the list through that listener, not by a local add.
                    FireRef.CHATS.push().setValue(messageModel)


                    val title = sp.getProfile().name
                    // Sends a push to the other user's stored token, with the sender's profile
                    // name as the title and the text as the body.
                    NotifHelper.sendNotification(context, user.token, title, msg, "msg", hisId, sp.getProfile().uid)

                    // Also stored as a document in the notifications collection, keyed by the
                    // model's notId and tagged with productId.
                    val notification = Notification(
                        sp.getProfile().uid,
                        sp.getProfile().name,
                        "send you message",
                        Functions.getcurentDateDouble(),
                        hisId,
                        sp.getProfile().uid,
                        false,
                        "msg",
                        productId = productId
                    )

                    FireRef.NOTIFICATIONS
                        .document(notification.notId).set(notification)

                    // Clearing the field fires the text watcher, which brings back the attach icon
                    // for "pro" users.
                    binding.etMsg.setText("")
                    binding.rvChats.smoothScrollToPosition(messagesList.size)

                }
            }
        }
    }

    /**
     * Installs an adapter over the still-empty list. The getMessages callback replaces it with a
     * fresh adapter on every update.
     */
    private fun setAdapter() {
        val lm = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        messagesAdapter = MessagesAdapter(context, messagesList)
        binding.rvChats.layoutManager = lm
        binding.rvChats.adapter = messagesAdapter
    }

    /**
     * Listens to the entire CHATS node. Each change delivers every child, and the list is rebuilt
     * from scratch by filtering on the client side.
     */
    private fun getMessages() {
        messagesListener = FireRef.CHATS
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {

                    messagesList.clear()

                    for (snapshot in dataSnapshot.children) {
                        val chat = snapshot.getValue(Chat::class.java)
                        if (chat != null) {

                            // A chat is kept only if it belongs to this listing and goes between
                            // these two users in either direction. A message from b2 to a1 for
                            // "p9" shows here, while the same pair's messages for another product
                            // do not.
                            if (chat.productId == productId) {
                                if (chat.receiverId == sp.getProfile().uid && chat.senderId == hisId ||
                                    chat.receiverId == hisId && chat.senderId == sp.getProfile().uid
                                ) {

                                    messagesList.add(chat)
                                }
                            }
                        }
                    }

                    // A new adapter is set instead of notifying the old one, then the list scrolls
                    // toward the end.
                    messagesAdapter = MessagesAdapter(context, messagesList)
                    binding.rvChats.adapter = messagesAdapter
                    binding.rvChats.smoothScrollToPosition(messagesList.size)

                }

                override fun onCancelled(databaseError: DatabaseError) {}
            })
    }

    /**
     * Handles only RESULT_OK results for PICK_FILE_REQUEST. The value from Functions.getMimeType
     * must be "jpg", "png" or "mp4" to be uploaded; any other value or null shows "Invalid file".
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {

                Functions.PICK_FILE_REQUEST -> {

                    if (data!!.data != null) {
                        val uri: Uri? = data.data

                        uri?.let {

                            val ext = Functions.getMimeType(context, uri)
                            if (ext != null) {
                                when (ext) {
                                    "jpg", "png", "mp4" -> uploadFiles(uri, ext)

                                    else -> Toast.makeText(context, "Invalid file", Toast.LENGTH_SHORT).show()
                                }
                            } else Toast.makeText(context, "Invalid file", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads to chat/<current millis> in Firebase Storage, then asks for the download URL. Once
     * it has the URL, it writes a Chat whose message is that URL and whose type is the extension,
     * then sends the same push and notifications document as text messages. Failure at either the
     * upload or the URL step dismisses the non-cancelable dialog and shows the error.
     */
    private fun uploadFiles(filePath: Uri, type: String) {
        val dialog = ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        dialog.setCancelable(false)
        dialog.show()

        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        val ref: StorageReference = storageRef.child("chat/")
        ref.child(System.currentTimeMillis().toString()).putFile(filePath).addOnSuccessListener { taskSnapshot ->
            val urlTask = taskSnapshot.storage.downloadUrl
            urlTask.addOnCompleteListener {
                if (urlTask.isSuccessful) {
                    val downloadUrl =
                        Objects.requireNonNull(urlTask.result).toString()

                    dialog.dismiss()
                    val chat = Chat(
                        sp.getProfile().uid,
                        hisId,
                        productId,
                        downloadUrl,
                        type,
                        false,
                        DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"),
                        ""
                    )

                    FireRef.CHATS.push().setValue(chat)

                    val title = sp.getProfile().name
                    NotifHelper.sendNotification(context, user.token, title, "send $type", "msg", hisId, sp.getProfile().uid)


                    val notification = Notification(
                        sp.getProfile().uid,
                        sp.getProfile().name,
                        "send you message",
                        Functions.getcurentDateDouble(),
                        hisId,
                        sp.getProfile().uid,
                        false,
                        "msg",
                        productId = productId
                    )

                    FireRef.NOTIFICATIONS
                        .document(notification.notId).set(notification)


                } else {
                    dialog.dismiss()
                    Functions.showSnackBar(context, "Failed ${urlTask.exception?.message}")
                }
            }
        }.addOnFailureListener {
            dialog.dismiss()
            Functions.showSnackBar(context, "Failed ${it.message}")

        }.addOnProgressListener { taskSnapshot ->
            val progress = taskSnapshot.bytesTransferred * 100.0 / taskSnapshot.totalByteCount
            dialog.setMessage("Sending " + progress.toInt() + "%")
        }
    }

    /**
     * Opens the other user's profile screen, passing hisId through
     * Functions.startActivityWithData.
     */
    fun profileClick(view: View) {
        Functions.startActivityWithData(
            context,
            ProviderProfileActivity::class.java,
            Gson(),
            hisId
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {

        // When opened with the "fromOutside" extra, back goes to HomeActivity and this screen
        // finishes. Otherwise the default back behaviour applies.
        if (intent.getBooleanExtra("fromOutside", false)) {
            startActivity(Intent(context, HomeActivity::class.java))
            finish()
        } else super.onBackPressed()

        // Runs after either branch, so "read" is cleared however the screen is left by back.
        sp.saveBoolean("read", false)

    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the CHATS listener so snapshots stop arriving for this finished activity.
        FireRef.CHATS.removeEventListener(messagesListener)
        sp.saveBoolean("read", false)
    }

    override fun onStop() {
        super.onStop()
        // Because "read" is set true only in onCreate, returning to this screen after onStop or
        // onPause leaves it false.
        sp.saveBoolean("read", false)
    }

    override fun onPause() {
        super.onPause()
        sp.saveBoolean("read", false)
    }

}
