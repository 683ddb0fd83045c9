/*
 * Runs a one-to-one chat between the signed-in user (sp.profile.uid) and a peer whose id comes in
 * through the intent, using Firestore for profiles and blocks and the realtime database for
 * messages and chat lists. onCreate inflates the binding and calls main(), which reads the peer
 * id, loads the peer profile, attaches a listener to the whole chats node, wires clicks and the
 * text watcher, installs the adapter and creates missing chat-list entries. Block state lives in
 * two flags, filled from Firestore documents whose ids join the two uids in either order, and both
 * the send button and the popup menu consult them. Text messages and uploaded file URLs are both
 * pushed as Chat records to the same node. A "read" boolean in shared preferences is set true when
 * the screen opens and false on pause, stop, destroy and back.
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
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.MessagesAdapter
import com.fenneza.equineelite.databinding.ActivityChatBinding
import com.fenneza.equineelite.databinding.DialogBlockBinding
import com.fenneza.equineelite.databinding.DialogReportBinding
import com.fenneza.equineelite.databinding.DialogUnblockBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.BlockedUsers
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.notifications.NotifHelper
import com.fenneza.equineelite.utils.DateUtils
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FieldPath
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.google.gson.Gson

class ChatActivity : AppCompatActivity() {

    /**
     * View binding, assigned in onCreate before any other method touches views.
     */
    lateinit var binding: ActivityChatBinding
    private lateinit var messagesAdapter: MessagesAdapter
    private lateinit var sp: SharedPref
    /**
     * Shared by reference with each MessagesAdapter created here; getMessages clears and refills
     * it in place on every database change.
     */
    private val messagesList = ArrayList<Chat>()
    /**
     * Peer uid; getIntentValue must set it before getMessages, changeListener, clickListeners or
     * updateChatList use it, which is why main calls that first.
     */
    private lateinit var hisId: String
    /**
     * Peer profile, filled asynchronously by getUserInfo; code reachable before that finishes
     * checks ::user.isInitialized.
     */
    lateinit var user: User
    var context = this
    /**
     * True when the current user has blocked the peer, i.e. the document "<myUid><hisId>" exists.
     */
    var isBlockedBySender = false
    /**
     * True when the peer has blocked the current user, i.e. the document "<hisId><myUid>" exists.
     */
    var isBlockedByReceiver = false
    /**
     * Assigned in getMessages and detached in onDestroy so the chats node stops calling into a
     * finished activity.
     */
    private lateinit var messagesListener: ValueEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }



    private fun initUI() {
        sp = SharedPref(context)
        main()
    }

    /**
     * getIntentValue runs first because every later step reads hisId; getMessages registers its
     * listener before setAdapter, but its callback builds its own adapter, so it does not depend
     * on setAdapter's instance.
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
        // The peer id arrives as a Gson-encoded String extra read through Functions.getIntentData;
        // the result is cast to String.
        hisId = Functions.getIntentData(context, Gson(), String::class.java) as String
        sp.saveBoolean("read", true)
        // The attachment icon starts visible only for the "pro" plan; changeListener then keeps it
        // in step with the text field.
        if (sp.profile.subPlan == "pro") {
            binding.ivLink.visibility = View.VISIBLE
        }
        // Block state is checked only after this profile fetch succeeds, so until then both flags
        // stay false.
        getUserInfo(hisId)
    }

    private fun checkIsBlocked() {
        FireRef.BLOCKED_USERS
            .whereIn(
                FieldPath.documentId(),
                listOf("${sp.profile.uid}${hisId}", "${hisId}${sp.profile.uid}")
            )
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val list = task.result
                    for (snap in list) {
                        when (snap.id) {
                            "${sp.profile.uid}${hisId}" -> {
                                isBlockedBySender = true
                                binding.layoutChat.visibility = View.GONE
                                binding.tvBlock.visibility = View.VISIBLE
                                binding.tvBlock.text = "You have blocked ${user.name}"
                            }

                            "${hisId}${sp.profile.uid}" -> {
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

    private fun changeListener() {
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The icon shows only while the trimmed field is empty and the plan is "pro";
                // typing any non-space character hides it, and clearing the field brings it back.
                if (s.trim().isEmpty() && sp.profile.subPlan == "pro") {
                    binding.ivLink.visibility = View.VISIBLE
                } else {
                    binding.ivLink.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}

        })
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
        binding.ivMore.setOnClickListener {
            // The menu and its dialogs read user.name, so they are ignored until the profile has
            // loaded.
            if (::user.isInitialized) showPopupMenu(binding.ivMore)
        }
        binding.btnSend.setOnClickListener {
            sendMsg()
        }
        binding.ivLink.setOnClickListener {
            // Starts the picker; its result comes back through onActivityResult.
            if (::user.isInitialized) Functions.pickFile(context)
        }
    }

    /**
     * The menu resource depends on isBlockedBySender at the moment it opens. Both resources use
     * the same item ids, and menu_block re-checks the flag when tapped, so it opens either the
     * block dialog or the unblock dialog.
     */
    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(view.context, view)
        if (!isBlockedBySender) {
            popupMenu.menuInflater.inflate(R.menu.block_menu, popupMenu.menu)
        } else {
            popupMenu.menuInflater.inflate(R.menu.unblock_menu, popupMenu.menu)
        }
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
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

    private fun showReportDialog() {
        val dialog = Dialog(context)
        val reportBinding: DialogReportBinding =
            DialogReportBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(reportBinding.root)
        // All three dialogs share this window setup: scale animation, transparent background and
        // full-width layout with height fitted to content.
        val window = dialog.window!!
        window.attributes.windowAnimations = R.style.dialogScale
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        reportBinding.tvTitle.text = "Report ${user.name}?"
        reportBinding.btnReport.setOnClickListener {
            reportUser()
            dialog.dismiss()
        }
        reportBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showBlockDialog() {
        val dialog = Dialog(context)
        val blockBinding: DialogBlockBinding =
            DialogBlockBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(blockBinding.root)
        val window = dialog.window!!
        window.attributes.windowAnimations = R.style.dialogScale
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        blockBinding.tvTitle.text = "Block ${user.name}?"
        blockBinding.textView2.text =
            "You will not be able to receive or send messages to ${user.name}."
        blockBinding.btnBlock.setOnClickListener {
            blockUser()
            dialog.dismiss()
        }
        blockBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun showUnblockDialog() {
        val dialog = Dialog(context)
        val unblockBinding = DialogUnblockBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(unblockBinding.root)
        val window = dialog.window!!
        window.attributes.windowAnimations = R.style.dialogScale
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        unblockBinding.tvTitle.text = "Unblock ${user.name}?"
        unblockBinding.btnUnblock.setOnClickListener {
            unblockUser()
            dialog.dismiss()
        }
        unblockBinding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun reportUser() {
        Toast.makeText(context, "Report sent", Toast.LENGTH_SHORT).show()
    }

    /**
     * Deletes only the document for the current user's own block. If the peer still blocks this
     * user, the chat stays hidden and shows the peer's block text instead.
     */
    private fun unblockUser() {
        val dialog = LoadingDialog(context, "Unblocking...")
        dialog.show()
        FireRef.BLOCKED_USERS.document("${sp.profile.uid}${hisId}").delete().addOnSuccessListener {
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

            // The snackbar appears only when the exception carries a message; otherwise the dialog
            // simply closes.
            it.message?.let { s -> Functions.showSnackBar(context, s) }
        }
    }

    private fun blockUser() {
        val dialog = LoadingDialog(context, "Blocking...")
        dialog.show()
        // Uses the same uid order that checkIsBlocked treats as a block by the current user, so
        // the block is seen again the next time the chat opens.
        val id = "${sp.profile.uid}${hisId}"
        val model = BlockedUsers(sp.profile.uid, hisId, id)
        FireRef.BLOCKED_USERS.document(id).set(model).addOnSuccessListener {
            dialog.dismiss()
            Functions.showSnackBar(context, "Blocked")
            isBlockedBySender = true
            binding.layoutChat.visibility = View.GONE
            binding.tvBlock.visibility = View.VISIBLE
            binding.tvBlock.text = "You have blocked ${user.name}"
        }.addOnFailureListener {
            dialog.dismiss()
            it.message?.let { s -> Functions.showSnackBar(context, s) }
        }
    }

    /**
     * Makes sure each side has a chat-list entry: CHAT_LIST/myUid/hisId holds ChatList(hisId), and
     * CHAT_LIST/hisId/myUid holds ChatList(myUid). Each path is read once and written only if
     * absent, so existing entries are never overwritten. Read errors are ignored.
     */
    private fun updateChatList() {
        FireRef.CHAT_LIST.child(sp.profile.uid).child(hisId)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (!snapshot.exists()) {
                        val model = ChatList(hisId)
                        FireRef.CHAT_LIST.child(sp.profile.uid).child(hisId).setValue(model)
                    }
                }

                override fun onCancelled(error: DatabaseError) {

                }

            })
        FireRef.CHAT_LIST.child(hisId)
            .child(sp.profile.uid)
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    if (!snapshot.exists()) {
                        val model = ChatList(sp.profile.uid)
                        FireRef.CHAT_LIST.child(hisId).child(sp.profile.uid).setValue(model)
                    }
                }

                override fun onCancelled(error: DatabaseError) {

                }

            })
    }

    private fun getUserInfo(userId: String) {
        FireRef.USERS.document(userId).get().addOnCompleteListener {
            if (it.isSuccessful) {
                // If the document does not map to a User, the callback returns early and user
                // stays uninitialized, so the menu and attachment icon do nothing.
                user = it.result.toObject(User::class.java) ?: return@addOnCompleteListener
                binding.tvName.text = user.name
                Functions.setImg(binding.ivDp, user.dp, R.drawable.profile)
                checkIsBlocked()
            }
        }
    }

    /**
     * Checks run in order: own block, the peer's block, empty text after trimming, then loaded
     * profile. If the profile has not loaded, the tap does nothing and shows no feedback.
     */
    private fun sendMsg() {
        val message = binding.etMsg.text.toString().trim()
        val key = FireRef.CHATS.child(hisId).push().key
        if (isBlockedBySender) {
            Functions.showSnackBar(context, "Can't send Message to blocked user")
        } else if (isBlockedByReceiver) {
            Functions.showSnackBar(context, "You are blocked by this user")
        } else if (
            message.isEmpty()
        ) {
            Toast.makeText(context, "Type a message first!", Toast.LENGTH_SHORT).show()
        } else if (::user.isInitialized) {
            // The write happens only when key is non-null, but the message itself is stored under
            // a separate push id directly beneath CHATS, where getMessages reads it.
            key?.let {
                FireRef.CHATS.push().setValue(
                    Chat(sp.profile.uid, hisId, "", message, "text", false, DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"), "")
                )
                // Sends a "msg" notification to the peer's token with the sender's name, the text
                // and both ids; upload messages from uploadFiles send no notification.
                NotifHelper.sendNotification(
                    context, user.token, sp.profile.name, message, "msg", hisId, sp.profile.uid
                )

                binding.etMsg.setText("")
                binding.rvChats.smoothScrollToPosition(messagesList.size)
            }
        }
    }

    private fun setAdapter() {
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        messagesAdapter = MessagesAdapter(context, messagesList)
        binding.rvChats.layoutManager = linearLayoutManager
        binding.rvChats.adapter = messagesAdapter
    }

    /**
     * Listens to the entire CHATS node, so every change anywhere in it triggers a full re-read.
     * Each pass keeps only messages between these two users in either direction, in the order the
     * database returns them.
     */
    private fun getMessages() {
        messagesListener = FireRef.CHATS.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                messagesList.clear()
                for (snapshot in dataSnapshot.children) {
                    // Children that do not map to Chat are skipped.
                    val modelChat = snapshot.getValue(Chat::class.java) ?: continue
                    if (modelChat.receiverId == sp.profile.uid &&
                        modelChat.senderId == hisId
                    ) {
                        messagesList.add(modelChat)
                    }
                    if (modelChat.receiverId == hisId &&
                        modelChat.senderId == sp.profile.uid
                    ) {
                        messagesList.add(modelChat)
                    }

                    // The adapter is rebuilt, reattached and scrolled after each child is
                    // processed, not once per snapshot.
                    messagesAdapter = MessagesAdapter(context, messagesList)
                    binding.rvChats.adapter = messagesAdapter
                    binding.rvChats.smoothScrollToPosition(messagesList.size)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                Functions.PICK_FILE_REQUEST -> {
                    // With RESULT_OK, data is expected to be non-null here; a pick that returns no
                    // Uri is silently ignored.
                    if (data!!.data != null) {
                        val file = data.data
                        file?.let {
                            val sType = Functions.getMimeType(context, file)
                            // Only the type strings "jpg", "mp4" and "png" from
                            // Functions.getMimeType pass; null or any other value shows "Invalid
                            // file".
                            if (sType != null && (
                                        sType == "jpg" ||
                                                sType == "mp4" ||
                                                sType == "png"
                                        )
                            ) {
                                uploadFiles(file, sType)
                            } else {
                                Toast.makeText(context, "Invalid file", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads the file to chat/<current millis>, then fetches its download URL and pushes a Chat
     * whose content is that URL and whose type is the accepted type string. The non-cancelable
     * dialog closes on every outcome: URL success, URL failure or upload failure.
     */
    private fun uploadFiles(filePath: Uri, type: String) {
        val progressDialog = ProgressDialog(
            context, R.style.AppCompatAlertDialogStyle
        )
        progressDialog.setCancelable(false)
        progressDialog.show()
        val storage = FirebaseStorage.getInstance()
        val storageReference: StorageReference = storage.reference
        val ref: StorageReference =
            storageReference.child("chat/").child(System.currentTimeMillis().toString())
        val uploadTask: UploadTask = ref.putFile(filePath)
        uploadTask.addOnSuccessListener {
            val result = it.storage.downloadUrl
            result.addOnCompleteListener {
                if (result.isSuccessful) {
                    FireRef.CHATS.push().setValue(
                        Chat(sp.profile.uid, hisId, "", result.result!!.toString(), type, false, DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"), "")
                    )
                    progressDialog.dismiss()
                } else {
                    progressDialog.dismiss()
                    Functions.showSnackBar(context, "Failed ${result.exception?.message}")
                }
            }
        }.addOnFailureListener {
            progressDialog.dismiss()
            Functions.showSnackBar(context, "Failed ${it.message}")
        }.addOnProgressListener { taskSnapshot ->
            val progress = taskSnapshot.bytesTransferred * 100.0 / taskSnapshot.totalByteCount
            progressDialog.setMessage("Sending ${progress.toInt()}%")
        }
    }

    /**
     * Takes a View, so its signature fits an XML onClick handler; opens ProviderProfileActivity
     * with hisId encoded through Gson.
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
        // When the "fromOutside" extra is true, HomeActivity is started and this activity finishes
        // instead of the default back action. The read flag is cleared on either path.
        if (intent.getBooleanExtra("fromOutside", false)) {
            startActivity(Intent(context, HomeActivity::class.java))
            finish()
        } else
            super.onBackPressed()
        sp.saveBoolean("read", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // messagesListener is assigned from onCreate through main, so it is set by the time the
        // activity is destroyed.
        FireRef.CHATS.removeEventListener(messagesListener)
        sp.saveBoolean("read", false)
    }

    override fun onStop() {
        super.onStop()
        // Only getIntentValue sets the flag to true, and that runs from onCreate, so after a stop
        // or pause the flag stays false even when the chat is shown again.
        sp.saveBoolean("read", false)
    }

    override fun onPause() {
        super.onPause()
        sp.saveBoolean("read", false)
    }
}
