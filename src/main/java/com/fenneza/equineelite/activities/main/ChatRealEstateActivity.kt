/*
 * Runs a one-to-one chat between the signed-in user, whose profile comes from SharedPref, and one
 * other user about a single real-estate listing. Intent data gives the other user and the listing.
 * A Realtime Database listener on the whole CHATS node filters messages down to this pair and
 * listing. Sending text or an uploaded file pushes a Chat, sends a push notification and writes a
 * Firestore notification document. Block state comes from Firestore BLOCKED_USERS documents and is
 * held in two flags that gate sending and the menu, while the other user's profile loads
 * asynchronously and several actions wait for it.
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
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.MessagesAdapter
import com.fenneza.equineelite.databinding.ActivityChatRealEstateBinding
import com.fenneza.equineelite.databinding.DialogBlockBinding
import com.fenneza.equineelite.databinding.DialogReportBinding
import com.fenneza.equineelite.databinding.DialogUnblockBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.BlockedUsers
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.Notification
import com.fenneza.equineelite.models.RealEstateChats
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.notifications.NotifHelper
import com.fenneza.equineelite.utils.DateUtils
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldPath
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import java.util.Objects

class ChatRealEstateActivity : AppCompatActivity() {
    lateinit var binding: ActivityChatRealEstateBinding
    private val context = this

    /**
     * Assigned only when the Firestore fetch in getUserInfo succeeds, so any read before then
     * throws; click handlers guard with ::user.isInitialized for this reason.
     */
    lateinit var user: User
    lateinit var sp: SharedPref
    lateinit var hisId: String
    /**
     * Id of the listing; it scopes which messages are shown and forms part of the chat-list keys
     * in updateChatList.
     */
    lateinit var productId: String

    /**
     * Shared with every MessagesAdapter created here; getMessages clears and refills it in place
     * on each database change.
     */
    private var messagesList = ArrayList<Chat>()
    private lateinit var messagesAdapter: MessagesAdapter
    /**
     * Kept so onDestroy can detach the same listener from CHATS.
     */
    private lateinit var messagesListener: ValueEventListener

    private lateinit var realEstateChats: RealEstateChats

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatRealEstateBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }



    private fun initUI() {
        sp = SharedPref(context)
        main()
    }

    /**
     * getIntentValue must run first because getMessages, sendMsg and updateChatList all read hisId
     * and productId. setAdapter runs after the listener is registered, which works because
     * Firebase delivers the first onDataChange asynchronously, after this method returns.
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
        // The cast throws if Functions.getIntentData returns anything other than a
        // RealEstateChats, so the screen cannot open without that intent payload.
        realEstateChats = Functions.getIntentData(context, Gson(), RealEstateChats::class.java) as RealEstateChats

        hisId=realEstateChats.user.uid
        productId=realEstateChats.realEstate.id

        // Shows the first image flagged isSelected; if none is flagged, ivListing keeps its layout
        // default.
        val img = realEstateChats.realEstate.images.firstOrNull {
            it.isSelected
        }
        if (img != null) {
            Glide.with(context).load(img.url).into(binding.ivListing)
        }

        binding.tvPropertyType.text = realEstateChats.realEstate.propertyType
        // For example, a propertySize of 5 is shown as "5 Acres".
        binding.tvPropertySize.text = "${realEstateChats.realEstate.propertySize} Acres"
        binding.tvLocation.text = "${realEstateChats.realEstate.city}, ${realEstateChats.realEstate.state}, ${realEstateChats.realEstate.country}"

        // "read" is true only while this screen is open; it is set here during onCreate and reset
        // to false on pause, stop, back and destroy.
        sp.saveBoolean("read", true)

        // Only the "pro" plan gets the attach-file button; changeListener applies the same rule as
        // the text changes.
        if (sp.profile.subPlan == "pro")
            binding.ivLink.visibility = View.VISIBLE

        // The block check is chained inside getUserInfo, so it runs only after user is loaded,
        // because its banner text uses user.name.
        getUserInfo(hisId)
    }

    private fun checkIsBlocked() {
        FireRef.BLOCKED_USERS.whereIn(
            FieldPath.documentId(),
            listOf("${sp.profile.uid}${hisId}", "${hisId}${sp.profile.uid}")
        ).get()
            .addOnCompleteListener {
                // On a failed query nothing changes and both flags stay false. If both documents
                // exist, both flags are set, and whichever document is visited last decides the
                // banner text.
                if (it.isSuccessful) {
                    it.result.forEach { document ->
                        if (document.id == "${sp.profile.uid}$hisId") {
                            isBlockedBySender = true
                            binding.layoutChat.visibility = View.GONE
                            binding.tvBlock.visibility = View.VISIBLE
                            binding.tvBlock.text = "You have blocked ${user.name}"
                        } else if (document.id == "${hisId}${sp.profile.uid}") {
                            isBlockedByReceiver = true
                            binding.layoutChat.visibility = View.GONE
                            binding.tvBlock.visibility = View.VISIBLE
                            binding.tvBlock.text = "${user.name} has blocked you"
                        }
                    }
                }
            }
    }

    /**
     * Hides the attach button while the box holds non-blank text. For example, "  " trims to
     * empty, so the button rule for the user's plan applies again.
     */
    private fun changeListener() {
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val msg: String = s.toString().trim()
                if (msg.isEmpty()) {
                    if (sp.profile.subPlan == "pro")
                        binding.ivLink.visibility = View.VISIBLE
                    else
                        binding.ivLink.visibility = View.GONE
                } else
                    binding.ivLink.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressed() }

        // The menu and its dialogs read user.name, so taps before the profile loads are ignored.
        binding.ivMore.setOnClickListener { if (::user.isInitialized) showPopupMenu(binding.ivMore) }

        binding.btnSend.setOnClickListener { sendMsg() }

        // The picked file comes back through onActivityResult under Functions.PICK_FILE_REQUEST.
        binding.ivLink.setOnClickListener { if (::user.isInitialized) Functions.pickFile(context) }
    }

    /**
     * The menu inflated depends on isBlockedBySender. The R.id.menu_block item is handled in both
     * cases, and the same flag then chooses the block or the unblock dialog.
     */
    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(view.context, view)
        if (!isBlockedBySender)
            popupMenu.menuInflater.inflate(R.menu.block_menu, popupMenu.menu)
        else
            popupMenu.menuInflater.inflate(R.menu.unblock_menu, popupMenu.menu)

        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when (menuItem.itemId) {
                R.id.menu_report -> {
                    showReportDialog()
                    true
                }

                R.id.menu_block -> {
                    if (!isBlockedBySender)
                        showBlockDialog()
                    else
                        showUnblockDialog()
                    true
                }

                else -> false
            }
        }

        popupMenu.show()
    }

    /**
     * Confirming calls reportUser and then closes the dialog; Cancel only closes it.
     */
    private fun showReportDialog() {
        val dialog = Dialog(context)
        val dialogBinding = DialogReportBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)

        // All three dialogs share this window setup: scale animation, a transparent background so
        // the layout's own shape shows, and full width with wrap-content height.
        dialog.window!!.attributes!!.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )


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

        dialog.window!!.attributes!!.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        dialogBinding.tvTitle.text = "Block ${user.name}?"
        // The body names the other user and explains that blocking stops messages both ways.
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

    /**
     * Offered only when isBlockedBySender is true, because showPopupMenu chooses the dialog by
     * that flag.
     */
    private fun showUnblockDialog() {
        val dialog = Dialog(context)
        val dialogBinding = DialogUnblockBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)

        dialog.window!!.attributes!!.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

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

    private fun reportUser() {
        Toast.makeText(context, "Report sent", Toast.LENGTH_SHORT).show()
    }

    /**
     * Deletes only the document in which the current user is the blocker. A reverse block by the
     * other user stays in place, so the chat stays hidden in that case.
     */
    private fun unblockUser() {
        val dialog = LoadingDialog(context, "Unblocking...")
        dialog.show()

        FireRef.BLOCKED_USERS.document("${sp.profile.uid}$hisId").delete()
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
                // On failure the loading dialog closes and the block flags are unchanged; a
                // snackbar appears only if the exception carries a message.
                dialog.dismiss()
                it.message?.let { msg ->
                    Functions.showSnackBar(context, msg)
                }
            }
    }

    /**
     * Uses the same sender-then-receiver document id as checkIsBlocked. set() overwrites any
     * existing document with that id.
     */
    private fun blockUser() {
        val dialog = LoadingDialog(context, "Blocking...")
        dialog.show()
        val docId = "${sp.profile.uid}$hisId"
        val obj = BlockedUsers(sp.profile.uid, hisId, docId)

        FireRef.BLOCKED_USERS.document(docId).set(obj)
            .addOnSuccessListener {
                dialog.dismiss()
                Functions.showSnackBar(context, "Blocked")

                // From here sendMsg refuses to send and the menu offers unblock instead.
                isBlockedBySender=true
                binding.layoutChat.visibility = View.GONE
                binding.tvBlock.visibility = View.VISIBLE
                binding.tvBlock.text = "You have blocked ${user.name}"

            }.addOnFailureListener {
                dialog.dismiss()
                it.message?.let { msg ->
                    Functions.showSnackBar(context, msg)
                }
            }
    }

    /**
     * Ensures each side has a chat-list entry for this conversation. With me "a1", him "b2" and
     * listing "p9", it writes CHAT_LIST/a1/b2p9 = ChatList("b2","p9","RealEstate") and
     * CHAT_LIST/b2/a1p9 = ChatList("a1",...). Existing entries are left untouched, and cancelled
     * reads are ignored.
     */
    private fun updateChatList() {
        FireRef.CHAT_LIST.child(sp.profile.uid).child(hisId + productId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (!snapshot.exists()) {
                    val obj = ChatList(hisId, productId, "RealEstate")
                    FireRef.CHAT_LIST.child(sp.profile.uid).child(hisId + productId).setValue(obj)
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })

        FireRef.CHAT_LIST.child(hisId).child(sp.profile.uid + productId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (!snapshot.exists()) {
                    val obj = ChatList(sp.profile.uid, productId, "RealEstate")
                    FireRef.CHAT_LIST.child(hisId).child(sp.profile.uid + productId).setValue(obj)
                }
            }

            override fun onCancelled(error: DatabaseError) {}
        })
    }

    /**
     * If the fetch fails or the document is missing, user stays uninitialized and checkIsBlocked
     * never runs, so both block flags stay false.
     */
    private fun getUserInfo(userId: String) {
        FireRef.USERS.document(userId).get().addOnCompleteListener { it: Task<DocumentSnapshot> ->
            if (it.isSuccessful) {
                user = it.result.toObject(User::class.java) ?: return@addOnCompleteListener
                binding.tvName.text = user.name
                Functions.setImg(binding.ivDp, user.dp, R.drawable.profile)
                checkIsBlocked()
            }
        }
    }

    private fun sendMsg() {
        val msg: String = binding.etMsg.text.toString().trim()
        val key = FireRef.CHATS.child(hisId).push().key

        if (isBlockedBySender)
            Functions.showSnackBar(context, "Can't send Message to blocked user")
        else if (isBlockedByReceiver)
            Functions.showSnackBar(context, "You are blocked by this user")
        else if (msg.isEmpty())
            Toast.makeText(context, "Type a message first!", Toast.LENGTH_SHORT).show()
        else if (key != null && ::user.isInitialized) {
            // Text messages use type "text"; uploadFiles builds the same shape with the download
            // URL as content and the file extension as type.
            val chat = Chat(
                sp.profile.uid,
                hisId,
                productId,
                msg,
                "text",
                false,
                DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"),
                ""
            )
            // The listener in getMessages picks up this write and rebuilds the list, so nothing is
            // added to messagesList locally.
            FireRef.CHATS.push().setValue(chat)

            //send notification
            NotifHelper.sendNotification(
                this.context,
                user.token,
                sp.profile.name,
                msg,
                "msg",
                hisId,
                sp.profile.uid
            )

            // Stored in Firestore under the model's own notId, so the notification id decides the
            // document.
            val notification = Notification(
                sp.profile.uid,
                sp.profile.name,
                "send you message",
                Functions.getcurentDateDouble(),
                hisId,
                sp.profile.uid,
                false,
                "msg",
                productId = productId
            )
            FireRef.NOTIFICATIONS.document(notification.notId).set(notification)

            binding.etMsg.setText("")
            // Targets the position one past the current last item, since the listener adds the new
            // message asynchronously.
            binding.rvChats.smoothScrollToPosition(messagesList.size)
        }
    }

    /**
     * Starts the list with the shared, still-empty messagesList and a vertical layout; getMessages
     * later swaps in fresh adapters.
     */
    private fun setAdapter() {
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        messagesAdapter = MessagesAdapter(context, messagesList)
        binding.rvChats.layoutManager = manager
        binding.rvChats.adapter = messagesAdapter
    }

    private fun getMessages() {
        // Listens to the entire CHATS node, so every change anywhere re-reads all chats. Each pass
        // keeps only chats for this productId whose sender and receiver are the two uids in either
        // direction; children that don't map to Chat are skipped.
        messagesListener = FireRef.CHATS.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                messagesList.clear()

                for (snapshot in dataSnapshot.children) {
                    val chat = snapshot.getValue(Chat::class.java) ?: continue
                    if (chat.productId == productId
                        && ((chat.receiverId == sp.profile.uid && chat.senderId == hisId) || (chat.receiverId == hisId && chat.senderId == sp.profile.uid))
                    ) {
                        messagesList.add(chat)
                    }
                }

                // A new adapter is created on every update instead of notifying the existing one,
                // which also resets the scroll before the smooth scroll to the end.
                messagesAdapter = MessagesAdapter(context, messagesList)
                binding.rvChats.adapter = messagesAdapter
                binding.rvChats.smoothScrollToPosition(messagesList.size)
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // data!! throws if a RESULT_OK arrives with no Intent; a result with no Uri is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == Functions.PICK_FILE_REQUEST) {
            val filePath: Uri?
            if (data!!.data != null) {
                filePath = data.data
                if (filePath != null) {
                    // Only "jpg", "png" and "mp4" are accepted, and that string becomes the Chat
                    // type; any other result shows "Invalid file".
                    when (Functions.getMimeType(context, filePath)) {
                        "jpg" -> {
                            uploadFiles(filePath, "jpg")
                        }

                        "png" -> {
                            uploadFiles(filePath, "png")
                        }

                        "mp4" -> {
                            uploadFiles(filePath, "mp4")
                        }

                        else -> {
                            Toast.makeText(context, "Invalid file", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads to chat/<current millis>, then requests the download URL, then writes a Chat whose
     * content is that URL. The progress dialog can't be cancelled by the user and is dismissed on
     * each outcome: URL success, URL failure and upload failure.
     */
    private fun uploadFiles(filePath: Uri, type: String) {
        val dialog = ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        dialog.setCancelable(false)
        dialog.show()

        val storageReference = FirebaseStorage.getInstance().reference
        val ref = storageReference.child("chat/").child(System.currentTimeMillis().toString())
        ref.putFile(filePath).addOnSuccessListener {
            val urlTask = it.storage.downloadUrl
            urlTask.addOnCompleteListener { task: Task<Uri> ->
                if (urlTask.isSuccessful) {
                    // The dialog is dismissed before the chat and notification writes, which are
                    // not waited on.
                    val url: String = Objects.requireNonNull(urlTask.result).toString()

                    dialog.dismiss()

                    val chat = Chat(
                        sp.profile.uid,
                        hisId,
                        productId,
                        url,
                        type,
                        false,
                        DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"),
                        ""
                    )
                    FireRef.CHATS.push().setValue(chat)

                    //send notification
                    NotifHelper.sendNotification(
                        this.context,
                        user.token,
                        sp.profile.name,
                        "send $type",
                        "msg",
                        hisId,
                        sp.profile.uid
                    )

                    val notification = Notification(
                        sp.profile.uid,
                        sp.profile.name,
                        "send you message",
                        Functions.getcurentDateDouble(),
                        hisId,
                        sp.profile.uid,
                        false,
                        "msg",
                        productId = productId
                    )
                    FireRef.NOTIFICATIONS.document(notification.notId).set(notification)
                } else {
                    dialog.dismiss()
                    Functions.showSnackBar(context, "Failed ${urlTask.exception?.message}")
                }
            }
        }.addOnFailureListener {
            dialog.dismiss()
            Functions.showSnackBar(context, "Failed ${it.message}")
        }.addOnProgressListener { taskSnapshot ->
            val progress: Double = ((100.0 * taskSnapshot.bytesTransferred) / taskSnapshot.totalByteCount)
            dialog.setMessage("Sending ${progress.toInt()}%")
        }
    }

    /**
     * Opens ProviderProfileActivity, passing the other user's uid through
     * Functions.startActivityWithData with Gson.
     */
    fun profileClick(view: View) {
        Functions.startActivityWithData(context, ProviderProfileActivity::class.java, Gson(), hisId)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When launched with the "fromOutside" extra, back opens HomeActivity and finishes this
        // screen instead of returning to the previous one.
        if (intent.getBooleanExtra("fromOutside", false)) {
            startActivity(Intent(context, HomeActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }

        sp.saveBoolean("read", false)
    }

    /**
     * Detaching is needed because the CHATS listener would otherwise keep firing and touching this
     * destroyed activity's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        FireRef.CHATS.removeEventListener(messagesListener)
        sp.saveBoolean("read", false)
    }

    override fun onStop() {
        super.onStop()
        sp.saveBoolean("read", false)
    }

    override fun onPause() {
        super.onPause()
        sp.saveBoolean("read", false)
    }

    /**
     * isBlockedBySender means the current user blocked the other, and isBlockedByReceiver means
     * the reverse. Both start false, are set by checkIsBlocked and blockUser, are cleared by
     * unblockUser, and are read by sendMsg and showPopupMenu.
     */
    var isBlockedBySender = false
    var isBlockedByReceiver = false
}
