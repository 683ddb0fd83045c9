/*
 * Runs a one-to-one chat between the signed-in user and another user about a single horse listing.
 * On creation it reads a HorseChats object from the intent and starts three independent
 * asynchronous loads: the other user's profile (which then triggers the block check), a live
 * listener on the horse document, and a live listener on the whole chat node that is filtered on
 * the client. The shared fields user, isBlockedBySender and isBlockedByReceiver are filled in by
 * those callbacks and gate sending, menus and dialogs. Text and uploaded files become Chat records
 * plus a push notification and a stored Notification. A "read" flag in SharedPref is set while the
 * chat is open and cleared on pause, stop, back and destroy.
 */
package com.fenneza.equineelite.activities.main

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
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.MessagesAdapter
import com.fenneza.equineelite.databinding.ActivityChatHorseBinding
import com.fenneza.equineelite.databinding.DialogBlockBinding
import com.fenneza.equineelite.databinding.DialogDisclaimerBinding
import com.fenneza.equineelite.databinding.DialogReportBinding
import com.fenneza.equineelite.databinding.DialogUnblockBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.BlockedUsers
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseChats
import com.fenneza.equineelite.models.Notification
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.notifications.NotifHelper
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.DateUtils
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.UploadTask
import com.google.gson.Gson

class ChatHorseActivity : AppCompatActivity() {

    /**
     * Alias for the activity, used wherever a Context is required, including inside listener
     * objects where a plain this would refer to the listener.
     */
    val context = this@ChatHorseActivity

    /**
     * Backing list shared with MessagesAdapter; getMessages clears and refills it on every
     * database change.
     */
    private val messagesList = ArrayList<Chat>()
    private lateinit var messagesAdapter: MessagesAdapter
    /**
     * Other participant's profile, assigned only after getUserInfo succeeds, so click handlers
     * check ::user.isInitialized before using it.
     */
    lateinit var user: User
    /**
     * Uid of the other participant, taken from the intent; together with sp.profile.uid and
     * productId it keys chats, block documents and chat-list entries.
     */
    lateinit var hisId: String
    lateinit var productId: String
    lateinit var sp: SharedPref
    lateinit var binding: ActivityChatHorseBinding
    private lateinit var horseChats: HorseChats
    private lateinit var loadingDialog: LoadingDialog

    var isBlockedBySender = false
    /**
     * Set when the reverse block document, his uid followed by mine, exists; only checkIsBlocked
     * sets it and nothing in this class clears it.
     */
    var isBlockedByReceiver = false
    /**
     * Nullable so that getProductInfo can remove an earlier registration before adding a new one.
     */
    private var productListener: ListenerRegistration? = null
    /**
     * Kept so onDestroy can detach it from FireRef.CHATS; it is assigned in getMessages during
     * onCreate, so onDestroy assumes creation got that far.
     */
    private lateinit var messagesListener: ValueEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityChatHorseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()
    }


    /**
     * Another screen can set the global Const.updateReviews flag, for example after a review. It
     * is consumed here once and the horse listener is attached again so the button state is
     * recomputed.
     */
    override fun onResume() {
        super.onResume()
        if (Const.updateReviews) {
            Const.updateReviews = false
            getProductInfo()
        }
    }


    private fun initUI() {
        sp = SharedPref(context)

        main()
    }

    /**
     * The order matters: getIntentValue must run first, because every later step reads hisId,
     * productId or horseChats. getMessages and setAdapter can run in either order, since the
     * message callback installs its own adapter.
     */
    private fun main() {
        getIntentValue()
        getMessages()
        clickListeners()
        changeListener()
        setAdapter()
        updateChatList()
    }

    /**
     * Functions.getIntentData deserialises the intent payload with Gson; the cast fails with an
     * exception if the payload is not a HorseChats.
     */
    private fun getIntentValue() {
        horseChats = Functions.getIntentData(context, Gson(), HorseChats::class.java) as HorseChats
        hisId = horseChats.user.uid
        productId = horseChats.horse.id

        // Marks the chat as open. It is set back to true only here, during creation, and not when
        // the activity resumes.
        sp.saveBoolean("read", true)
        // Only "pro" profiles start with the attach icon visible; changeListener keeps the same
        // rule as the user types.
        if (sp.profile.subPlan == "pro") {
            binding.ivLink.visibility = View.VISIBLE
        }
        getUserInfo()
        getProductInfo()
    }


    /**
     * Reattaches a live snapshot listener on the horse document, so the header and action button
     * follow later status changes, such as the Sold update made by markAsSold.
     */
    private fun getProductInfo() {
        productListener?.remove()
        productListener = FireRef.HORSES.document(productId).addSnapshotListener { value, e ->
            if (value?.exists() == true) {

                val horse = value.toObject(Horse::class.java)
                if (horse != null) {
                    // Only the image flagged isSelected is shown; if none is flagged, the view
                    // keeps whatever it showed before.
                    val selectedImg = horse.imagesList.firstOrNull { it.isSelected }
                    selectedImg?.let {
                        Functions.setImg(binding.ivListing, it.url, R.drawable.placeholder_image)
                    }
                    binding.tvHorseName.text = horse.horseName
                    binding.tvDiscipline.text = horse.discipline
                    binding.tvLocation.text = "${horse.city}, ${horse.state}, ${horse.country}"


                    // The button text also acts as its state, read back by the click listener. As
                    // owner: an Active listing gives "Mark as Sold", any other status goes to
                    // checkIsReviewed. As non-owner: "Give Review" until horse.isReviewed, then
                    // hidden.
                    if (sp.profile.uid == horse.userId) {
                        if (horse.status == "Active") {
                            binding.btnMark.visibility = View.VISIBLE
                            binding.btnMark.text = "Mark as Sold"
                        } else {
                            checkIsReviewed()
                        }
                    } else {
                        if (!horse.isReviewed) {
                            binding.btnMark.visibility = View.VISIBLE
                            binding.btnMark.text = "Give Review"
                        } else {
                            binding.btnMark.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks for a Buyer-category review written by me (uid) about the other user (providerId).
     * "Review Buyer" is shown only when the query succeeds and returns nothing; a failed query
     * also hides the button.
     */
    private fun checkIsReviewed() {
        FireRef.REVIEWS
            .whereEqualTo("category", "Buyer")
            .whereEqualTo("providerId", hisId)
            .whereEqualTo("uid", sp.profile.uid)
            .get().addOnCompleteListener {
                if (it.isSuccessful && it.result.isEmpty) {
                    binding.btnMark.visibility = View.VISIBLE
                    binding.btnMark.text = "Review Buyer"
                } else {
                    binding.btnMark.visibility = View.GONE
                }
            }
    }

    private fun checkIsBlocked() {
        FireRef.BLOCKED_USERS
            .whereIn(FieldPath.documentId(), listOf(sp.profile.uid + hisId, hisId + sp.profile.uid))
            .get().addOnCompleteListener {
                if (it.isSuccessful) {
                    // When both documents exist, both flags get set and the banner keeps the text
                    // of whichever document the loop handles last.
                    for (document in it.result) {
                        if (document.id == (sp.profile.uid + hisId)) {
                            isBlockedBySender = true
                            binding.layoutChat.visibility = View.GONE
                            binding.tvBlock.visibility = View.VISIBLE
                            binding.tvBlock.text = "You have blocked ${user.name}"
                        } else if (document.id == (hisId + sp.profile.uid)) {
                            isBlockedByReceiver = true
                            binding.layoutChat.visibility = View.GONE
                            binding.tvBlock.visibility = View.VISIBLE
                            binding.tvBlock.text = "${user.name} has blocked you"
                        }
                    }
                }
            }
    }

    private fun changeListener() {
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The trim treats every character up to the space character, control characters
                // included, as blank. The attach icon shows only while the box is blank and the
                // plan is "pro"; any typed text hides it.
                if (s.toString().trim { it <= ' ' }.isEmpty()) {
                    if (sp.profile.subPlan == "pro") {

                        binding.ivLink.visibility = View.VISIBLE
                    } else {
                        binding.ivLink.visibility = View.GONE
                    }
                } else {
                    binding.ivLink.visibility = View.GONE
                }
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
            // The menu dialogs read user.name, so the menu stays closed until the profile has
            // loaded.
            if (::user.isInitialized) showPopupMenu(binding.ivMore)
        }

        binding.btnSend.setOnClickListener {
            sendMsg()
        }

        // Captured once from the intent's horse data, not from the live snapshot, so later image
        // changes do not reach the "Give Review" launch. If no image is selected, that branch does
        // nothing.
        val selectedImg = horseChats.horse.imagesList.firstOrNull { it.isSelected }
        binding.btnMark.setOnClickListener {
            // Dispatch compares the exact strings set in getProductInfo, checkIsReviewed and
            // updateBookingsCollection; changing one of those texts means changing it here as
            // well.
            if (binding.btnMark.text == "Mark as Sold") {
                showDisclaimer()
            } else if (binding.btnMark.text == "Give Review") {
                selectedImg?.let {
                    startActivity(
                        Intent(context, GiveRatingActivity::class.java)
                            .putExtra("url", it.url)
                            .putExtra("userId", hisId)
                            .putExtra("productId", productId)
                            .putExtra("category", "Horse")
                    )
                }
            } else if (binding.btnMark.text == "Review Buyer" && ::user.isInitialized) {
                // Buyer reviews pass an empty productId and the other user's picture rather than a
                // listing image.
                startActivity(
                    Intent(context, GiveRatingActivity::class.java)
                        .putExtra("url", user.dp)
                        .putExtra("userId", hisId)
                        .putExtra("productId", "")
                        .putExtra("category", "Buyer")
                )
            }
        }

        binding.ivLink.setOnClickListener {
            // Picking a file needs user because uploadFiles reads user.token; the result comes
            // back through onActivityResult.
            if (::user.isInitialized) Functions.pickFile(context)
        }
    }


    /**
     * Confirmation before a listing is marked as sold. It cannot be dismissed by tapping outside,
     * so the user must choose Cancel or Continue.
     */
    private fun showDisclaimer() {
        val dialog = Dialog(context)
        val binding = DialogDisclaimerBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)


        dialog.show()

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnContinue.setOnClickListener {
            dialog.dismiss()
            // The other chat participant is the uid passed on, which becomes the first argument of
            // the Booking record.
            markAsSold(hisId)
        }
    }


    /**
     * This is the first of two chained writes: the status update must succeed before the booking
     * is written. It also assigns the lateinit loadingDialog that updateBookingsCollection
     * dismisses, so that method must only run after this one.
     */
    private fun markAsSold(uid: String) {
        loadingDialog = LoadingDialog(context, "Processing...")
        loadingDialog.show()

        // This update also fires the horse snapshot listener, which for the owner sees a
        // non-Active status and calls checkIsReviewed.
        FireRef.HORSES.document(productId).update("status", "Sold").addOnSuccessListener {

            updateBookingsCollection(uid)

        }.addOnFailureListener {
            loadingDialog.dismiss()
            Functions.showToast(context, it.message.toString())
        }
    }

    private fun updateBookingsCollection(uid: String) {
        // The document id comes from booking.bookingId, which the model supplies. productId is
        // passed in two argument positions.
        val booking = Booking(uid, horseChats.horse.userId, "", productId, productId, "Horse")
        FireRef.BOOKINGS.document(booking.bookingId).set(booking).addOnSuccessListener {
            // Global flag for other screens to reload their horse lists.
            Const.updateHorses = true
            loadingDialog.dismiss()
            Functions.showToast(context, "Marked as sold")
            // Set at once so the next tap opens the buyer review, without waiting for
            // checkIsReviewed.
            binding.btnMark.text = "Review Buyer"

        }.addOnFailureListener {
            loadingDialog.dismiss()
            Functions.showToast(context, it.message.toString())
        }
    }

    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(view.context, view)

        if (!isBlockedBySender) {
            popupMenu.menuInflater.inflate(R.menu.block_menu, popupMenu.menu)
        } else {
            popupMenu.menuInflater.inflate(R.menu.unblock_menu, popupMenu.menu)
        }

        // Set a menu item click listener
        popupMenu.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.menu_report -> {
                    showReportDialog()
                    true
                }

                // The same item id handles both menus; the flag read at click time chooses between
                // the block and the unblock dialog.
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

        // Show the popup menu
        popupMenu.show()
    }

    private fun showReportDialog() {
        val dialog = Dialog(context)
        val binding = DialogReportBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // user.name is safe to read here because showPopupMenu is only reached once user is
        // initialised.
        binding.tvTitle.text = "Report ${user.name}?"
        binding.btnReport.setOnClickListener {
            reportUser()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }


        dialog.show()
    }

    private fun showBlockDialog() {
        val dialog = Dialog(context)
        val binding = DialogBlockBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = "Block ${user.name}?"
        binding.textView2.text = "You will not be able to receive or send messages to ${user.name}."
        binding.btnBlock.setOnClickListener {
            blockUser()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }


        dialog.show()
    }

    private fun showUnblockDialog() {
        val dialog = Dialog(context)
        val binding = DialogUnblockBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = "Unblock ${user.name}?"

        binding.btnUnblock.setOnClickListener {
            unblockUser()
            dialog.dismiss()
        }
        binding.btnCancel.setOnClickListener { dialog.dismiss() }


        dialog.show()
    }


    /**
     * Only shows a confirmation toast; nothing is written.
     */
    private fun reportUser() {
        Toast.makeText(context, "Report sent", Toast.LENGTH_SHORT).show()


    }


    /**
     * Deletes only the document for my block on him, since the reverse one belongs to his block.
     * If he still blocks me, the chat stays hidden and the banner switches to his block message.
     */
    private fun unblockUser() {
        val dialog = LoadingDialog(context, "Unblocking...")
        dialog.show()
        // Closes the loading dialog on both success and failure; on failure the snackbar appears
        // only if the exception has a message.
        FireRef.BLOCKED_USERS.document(sp.profile.uid + hisId).delete().addOnSuccessListener {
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
     * Writes the document whose id is my uid followed by his uid, the id checkIsBlocked and
     * unblockUser look for. Set overwrites any document already there with that id.
     */
    private fun blockUser() {
        val dialog = LoadingDialog(context, "Blocking...")
        dialog.show()
        val id = sp.profile.uid + hisId
        val blockedUsers = BlockedUsers(sp.profile.uid, hisId, id)

        FireRef.BLOCKED_USERS.document(id).set(blockedUsers).addOnSuccessListener {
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
     * Makes sure each side has a chat-list entry for this listing. Under my node the key is his
     * uid plus productId; under his node it is my uid plus productId. Each is created only if
     * missing, so reopening the chat leaves existing entries alone. Read errors are ignored.
     */
    private fun updateChatList() {
        FireRef.CHAT_LIST.child(sp.profile.uid).child(hisId + productId).addListenerForSingleValueEvent(object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (!snapshot.exists()) {
                    val chatList = ChatList(hisId, productId, "Horse")
                    // The read and the write are separate steps, not a transaction.
                    FireRef.CHAT_LIST.child(sp.profile.uid).child(hisId + productId).setValue(chatList)
                }

            }

            override fun onCancelled(error: DatabaseError) {

            }

        })

        FireRef.CHAT_LIST.child(hisId).child(sp.profile.uid + productId).addListenerForSingleValueEvent(object :
            ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if (!snapshot.exists()) {
                    val chatList = ChatList(sp.profile.uid, productId, "Horse")
                    FireRef.CHAT_LIST.child(hisId).child(sp.profile.uid + productId).setValue(chatList)
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }

        })

    }

    /**
     * Loads the other user once. A missing document returns early and leaves user uninitialised,
     * which keeps the menu, attach and send actions disabled.
     */
    private fun getUserInfo() {
        FireRef.USERS.document(hisId).get().addOnCompleteListener {
            if (it.isSuccessful) {
                user = it.result.toObject(User::class.java) ?: return@addOnCompleteListener
                binding.tvName.text = user.name
                Functions.setImg(binding.ivDp, user.dp, R.drawable.profile)
                // The block check runs only after user is assigned, because its banner text reads
                // user.name.
                checkIsBlocked()
            }
        }
    }

    /**
     * Checks in order: my block, his block, empty text after trimming, then a loaded profile. Only
     * when all pass is a Chat pushed, a push notification sent to user.token, and a Notification
     * document stored.
     */
    private fun sendMsg() {
        val msgStr: String = binding.etMsg.text.toString().trim()
        // The key is generated before any check and only its non-null value gates the send; the
        // Chat itself is stored under a separate key from FireRef.CHATS.push().
        val msgId = FireRef.CHATS.child(hisId).push().key

        if (isBlockedBySender) {
            Functions.showSnackBar(context, "Can't send Message to blocked user")
        } else if (isBlockedByReceiver) {
            Functions.showSnackBar(context, "You are blocked by this user")
        } else if (msgStr.isEmpty()) {
            Toast.makeText(context, "Type a message first!", Toast.LENGTH_SHORT).show()
        } else if (::user.isInitialized) {
            msgId?.let {
                // The timestamp is a formatted string with a zone offset, for example "05/03/2024
                // 14:07:09 +0000", rather than a number.
                val chat = Chat(
                    sp.profile.uid,
                    hisId,
                    productId,
                    msgStr,
                    "text",
                    false,
                    DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"),
                    ""
                )


                FireRef.CHATS.push().setValue(chat)
                NotifHelper.sendNotification(
                    context,
                    user.token,
                    sp.profile.name,
                    msgStr,
                    "msg",
                    hisId,
                    sp.profile.uid
                )

                //save notification data
                val notification = Notification(
                    sp.profile.uid,
                    sp.profile.name,
                    "send you message",
                    Functions.getcurentDateDouble(),
                    hisId,
                    sp.profile.uid,
                    false,
                    "msg",
                    0.0f, "", productId
                )
                // Written without listeners, so a failure of this write, or of the chat push, is
                // not reported to the user.
                FireRef.NOTIFICATIONS.document(notification.notId).set(notification)


                // Clearing the text runs the TextWatcher, which makes the attach icon visible
                // again for "pro" users.
                binding.etMsg.setText("")
                binding.rvChats.smoothScrollToPosition(messagesList.size)
            }
        }
    }


    private fun setAdapter() {
        val manager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        messagesAdapter = MessagesAdapter(context, messagesList)
        binding.rvChats.layoutManager = manager
        binding.rvChats.adapter = messagesAdapter
    }


    /**
     * Listens on the entire CHATS node, so every change anywhere in it downloads all messages and
     * rebuilds the list. Entries that fail to map to Chat are skipped. Entries are kept only when
     * productId matches and the sender and receiver are exactly this pair in either direction.
     */
    private fun getMessages() {
        messagesListener = FireRef.CHATS.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                messagesList.clear()
                for (ds in dataSnapshot.children) {
                    val chat = ds.getValue(Chat::class.java) ?: continue
                    if (chat.productId != productId) continue
                    val sentToMe = (chat.receiverId == sp.profile.uid && chat.senderId == hisId)
                    val sentByMe = (chat.receiverId == hisId && chat.senderId == sp.profile.uid)
                    if (sentToMe || sentByMe) {
                        messagesList.add(chat)
                    }
                }
                // A new adapter is built and installed on every change instead of notifying the
                // existing one; this also covers the case where setAdapter has not run.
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
        // Handles the picker result from Functions.pickFile. The file is sent only when
        // getMimeType returns exactly "png", "jpg" or "mp4"; null or any other value gives the
        // "Invalid file" toast. The value passed on becomes the Chat type.
        if (resultCode == RESULT_OK && requestCode == Functions.PICK_FILE_REQUEST) {
            if (data!!.data != null) {
                val uri = data.data
                uri?.let {
                    val mime = Functions.getMimeType(context, it)
                    if (mime != null && (mime == "png" || mime == "jpg" || mime == "mp4")) {

                        uploadFiles(it, mime)
                    } else {
                        Toast.makeText(context, "Invalid file", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }


    /**
     * Uploads to the chat/ folder under a name built from the current time in milliseconds, then
     * fetches the download URL and sends it as a Chat whose type is the file kind. The same
     * notification steps as sendMsg follow. The progress dialog cannot be cancelled and is closed
     * on every outcome.
     */
    private fun uploadFiles(filePath: Uri, type: String) {
        val progressDialog =
            ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        progressDialog.setCancelable(false)
        progressDialog.show()
        val storage: FirebaseStorage = FirebaseStorage.getInstance()
        val storageRef = storage.reference
        val fileRef = storageRef.child("chat/").child("${System.currentTimeMillis()}")
        val uploadTask: UploadTask = fileRef.putFile(filePath)

        uploadTask.addOnSuccessListener { taskSnapshot ->
            taskSnapshot.storage.downloadUrl.addOnCompleteListener {
                if (it.isSuccessful) {
                    val downloadUrl = it.result!!.toString()
                    progressDialog.dismiss()
                    val chat = Chat(
                        sp.profile.uid,
                        hisId,
                        productId,
                        downloadUrl,
                        type,
                        false,
                        DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"),
                        ""
                    )

                    FireRef.CHATS.push().setValue(chat)
                    NotifHelper.sendNotification(
                        context,
                        user.token,
                        sp.profile.name,
                        "send $type",
                        "msg",
                        hisId,
                        sp.profile.uid
                    )

                    //save notification data
                    val notification = Notification(
                        sp.profile.uid,
                        sp.profile.name,
                        "send you message",
                        Functions.getcurentDateDouble(),
                        hisId,
                        sp.profile.uid,
                        false,
                        "msg",
                        0.0f, "", productId
                    )
                    FireRef.NOTIFICATIONS.document(notification.notId).set(notification)


                } else {
                    progressDialog.dismiss()
                    Functions.showSnackBar(context, "Failed ${it.exception?.message}")
                }
            }
        }.addOnFailureListener {
            progressDialog.dismiss()
            Functions.showSnackBar(context, "Failed ${it.message}")
        }.addOnProgressListener {
            // For example, 256 of 1024 bytes gives 25.0 and "Sending 25%". If both counts are zero
            // the result is NaN, which toInt turns into 0.
            val progressPercent = 100.0 * it.bytesTransferred / it.totalByteCount
            val progress = progressPercent.toInt()
            progressDialog.setMessage("Sending $progress%")
        }


    }


    /**
     * Public, with a single View parameter, the signature android:onClick layout attributes need.
     * It opens the other user's profile, passing hisId as the payload.
     */
    fun profileClick(view: View) {
        Functions.startActivityWithData(context, ProviderProfileActivity::class.java, Gson(), hisId)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When the chat was opened from outside the app's normal flow, as marked by the
        // fromOutside extra, Back starts HomeActivity and finishes instead of returning to the
        // previous screen.
        if (intent.getBooleanExtra("fromOutside", false)) {
            startActivity(Intent(context, HomeActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
        sp.saveBoolean("read", false)
    }

    /**
     * Detaches both Firebase listeners so their callbacks stop touching this activity's views once
     * it is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        productListener?.remove()
        FireRef.CHATS.removeEventListener(messagesListener)
        sp.saveBoolean("read", false)
    }


    /**
     * Clears the read flag as soon as the chat leaves the screen, alongside onPause and onDestroy.
     */
    override fun onStop() {
        super.onStop()
        sp.saveBoolean("read", false)
    }

    override fun onPause() {
        super.onPause()
        sp.saveBoolean("read", false)
    }
}
