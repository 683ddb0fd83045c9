/*
 * Shows the chat thread for one support issue and lets the user post text or media messages into
 * it. The issue comes from the intent, read with a Gson instance. Its issueId keys the Firestore
 * query that feeds the message list, and on each text send it also names the issue document that
 * gets updated. A snapshot listener is registered during onCreate and removed in onDestroy; it
 * rebuilds the list whenever the matching messages change, so sent messages appear through it
 * rather than being added locally. Picked files come back through onActivityResult, are uploaded
 * to Firebase Storage, and their download URL is saved as a message.
 */
package com.fenneza.equineelite.activities.supportChat

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.SupportChatAdapter
import com.fenneza.equineelite.databinding.ActivitySupportChatBinding
import com.fenneza.equineelite.models.SupportChat
import com.fenneza.equineelite.models.SupportIssues
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson
import java.util.Objects

class SupportChatActivity : AppCompatActivity() {
    private lateinit var binding : ActivitySupportChatBinding
    private lateinit var context : Context
    lateinit var supportIssue: SupportIssues
    lateinit var sp : SharedPref
    /**
     * Holds the messages currently shown; the snapshot listener clears and refills it, then hands
     * it to a new adapter.
     */
    private val supportChats = ArrayList<SupportChat>()
    /**
     * Assigned in getMessages during onCreate and removed in onDestroy, so it must be set before
     * the activity can be destroyed.
     */
    private lateinit var messagesListener: ListenerRegistration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportChatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
    }

    private fun initObj() {
        context = this
        sp = SharedPref(context)

        // The cast throws if getIntentData returns null or another type, which ends onCreate
        // before any view is wired.
        supportIssue = Functions.getIntentData(context, Gson(), SupportIssues::class.java) as SupportIssues

        // updateUI reads supportIssue and starts the listener, so it has to run after the
        // assignment above.
        updateUI()
        listenClicks()
    }

    private fun updateUI() {
        binding.tvTitle.text = supportIssue.issueTitle
        getMessages()
    }

    private fun listenClicks() {
        binding.ivBack.setOnClickListener{
            onBackPressedDispatcher.onBackPressed()
        }

        binding.btnSend.setOnClickListener{
            sendMsg()
        }
        binding.ivLink.setOnClickListener {
            Functions.pickFile(context)
        }
    }

    private fun sendMsg() {
        val msg = binding.etMsg.text.toString().trim()
        // The id comes from a new document reference without a network call, so the chat document
        // and the issue's msgId field can share it.
        val msgId = FireRef.SUPPORT_CHATS.document().id

        if (msg.isEmpty()){
            Functions.showToast(context, "Type a message first!")
            return
        }
        val model = SupportChat(
            issueId = supportIssue.issueId,
            msg = msg,
            msgId = msgId,
            msgType = "text",
            senderId = sp.getProfile().uid
        )

        // The write isn't awaited; the message shows up once the listener in getMessages receives
        // the new snapshot.
        FireRef.SUPPORT_CHATS.document(msgId).set(model)

        // These fields copy the latest text message onto the issue document with msgStatus
        // "received"; media sent through uploadFiles doesn't update the issue.
        val hashMap = HashMap<String, Any>()
        hashMap["msg"] = msg
        hashMap["msgId"] = msgId
        hashMap["msgStatus"] = "received"
        hashMap["msgType"] = "text"

        FireRef.SUPPORT_ISSUES.document(supportIssue.issueId).update(hashMap)

        binding.etMsg.setText("")
        binding.rvChats.smoothScrollToPosition(supportChats.size)
    }

    private fun getMessages() {
        messagesListener = FireRef.SUPPORT_CHATS
            .whereEqualTo("issueId", supportIssue.issueId)
            .addSnapshotListener{ value, error ->
                if (error !=null){
                    Functions.showToast(context, error.message.toString())
                    return@addSnapshotListener
                }
                // Each snapshot carries the full matching result set, so the list is rebuilt
                // rather than appended to, in the order the messages were made. A null value
                // leaves it empty.
                supportChats.clear()
                if (value != null){
                    supportChats.addAll(value.toObjects(SupportChat::class.java).sortedBy { it.date })
                }

                // A fresh adapter is built on every snapshot instead of notifying the old one, so
                // the whole list is rebound each time before the scroll toward its end.
                binding.rvChats.adapter = SupportChatAdapter(context, supportChats)
                binding.rvChats.smoothScrollToPosition(supportChats.size)
            }
    }

    //for file picking
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results for PICK_FILE_REQUEST are handled.
        if (resultCode == android.app.Activity.RESULT_OK && requestCode == Functions.PICK_FILE_REQUEST) {
            // The !! throws if a RESULT_OK result arrives with no Intent.
            if (data!!.data != null) {
                val uri = data.data
                if (uri != null) {
                    val type = Functions.getMimeType(context, uri)
                    // getMimeType's result is matched against extension-style strings; any other
                    // value, including null, falls to the invalid-file toast.
                    when (type) {
                        "mp4", "jpg", "png" -> {
                            uploadFiles(uri, type)
                        }

                        else -> {
                            Functions.showToast(context, "Invalid file")
                            //format not supported.
                        }
                    }
                }
            }
        }
    }

    private fun uploadFiles(filePath: Uri, type: String) {
        val progressDialog = ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        progressDialog.setCancelable(false)
        progressDialog.show()

        //Uploading file to storage
        val storageReference = FirebaseStorage.getInstance().reference
        // Each upload is named by the current time in milliseconds under supportChat/.
        val sRef = storageReference.child("supportChat/").child(System.currentTimeMillis().toString())

        sRef.putFile(filePath).addOnSuccessListener { taskSnapshot ->
            //File url
            val downloadUrl = taskSnapshot.storage.downloadUrl

            // Fetching the download URL is a second async task, and the dialog stays up until it
            // completes either way.
            downloadUrl.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val url = Objects.requireNonNull(task.result).toString()//File url got

                    progressDialog.dismiss()

                    //Saving data to chats
                    val msgId = FireRef.SUPPORT_CHATS.document().id

                    // For media messages msg holds the download URL and msgType the matched
                    // extension, such as "png".
                    val model = SupportChat(
                        issueId = supportIssue.issueId,
                        msg = url,
                        msgId = msgId,
                        msgType = type,
                        senderId = sp.getProfile().uid
                    )

                    FireRef.SUPPORT_CHATS.document(msgId).set(model)
                } else {
                    progressDialog.dismiss()
                    Functions.showSnackBar(context, "Failed ${task.exception?.message}")
                }
            }
        }.addOnFailureListener { exception ->
            //Error uploading the file
            progressDialog.dismiss()
            Functions.showSnackBar(context, "Failed ${exception.message}")
        }.addOnProgressListener { taskSnapshot ->
            //Displaying uploading progress
            val progressPercent =
                (taskSnapshot.bytesTransferred * 100.0) / taskSnapshot.totalByteCount
            progressDialog.setMessage("Sending ${progressPercent.toInt()}%")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops Firestore updates so the listener no longer touches the binding or context after
        // destruction.
        messagesListener.remove()
    }
}
