/*
 * Shows a one-to-one chat between the signed-in user and another user about a single goods
 * listing. Messages live in a Firebase Realtime Database tree, while listing, user, block and
 * review data live in Firestore. onCreate runs main, which parses the GoodsChats intent extra to
 * fix hisId and productId, then starts async loads of the other user and the listing. It also
 * attaches a listener over all chat messages, filtered to this listing and pair, and creates a
 * chat list entry for each user. Async callbacks fill the block flags, the user field and the
 * btnMark label, and click handlers read them; onDestroy detaches both live listeners.
 */
package com.fenneza.equineelite.activities.main

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.MessagesAdapter
import com.fenneza.equineelite.databinding.ActivityChatGoodsBinding
import com.fenneza.equineelite.databinding.DialogBlockBinding
import com.fenneza.equineelite.databinding.DialogDisclaimerBinding
import com.fenneza.equineelite.databinding.DialogReportBinding
import com.fenneza.equineelite.databinding.DialogUnblockBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.BlockedUsers
import com.fenneza.equineelite.models.Booking
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsChats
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
import com.google.gson.Gson
import java.util.Objects

class ChatGoodsActivity : AppCompatActivity() {
    lateinit var binding: ActivityChatGoodsBinding
    /**
     * The activity itself, used as the Context for dialogs, intents, toasts and SharedPref.
     */
    val context: Context = this@ChatGoodsActivity
    lateinit var sp: SharedPref
    /**
     * Replaced with a new instance on every message update in getMessages, so it must not be
     * cached elsewhere.
     */
    private lateinit var messagesAdapter: MessagesAdapter
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Filled only by getUserInfo after its Firestore read succeeds and the document exists;
     * handlers check ::user.isInitialized before reading it.
     */
    lateinit var user: User
    /**
     * Uid of the other participant, taken from goodsChats.user.uid; it is joined with the own uid
     * to build block document ids and chat list keys.
     */
    lateinit var hisId: String
    lateinit var productId: String
    private lateinit var goodsChats: GoodsChats

    /**
     * One list instance is handed to every MessagesAdapter; getMessages clears and refills it in
     * place on each update.
     */
    private val messagesList: ArrayList<Chat> = arrayListOf()

    /**
     * True when the current user has blocked hisId (block document id own uid + hisId);
     * isBlockedByReceiver is the reverse. checkIsBlocked, blockUser and unblockUser set them, and
     * sendMsg and the popup menu read them.
     */
    var isBlockedBySender = false
    var isBlockedByReceiver = false
    /**
     * Kept so onDestroy can detach them; both are assigned during main, which runs in onCreate.
     */
    private lateinit var productListener: ListenerRegistration
    private lateinit var messagesListener: ValueEventListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatGoodsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        sp = SharedPref(context)
        main()
    }

    /**
     * getIntentValue must run first because every later step reads hisId, productId or goodsChats.
     * getMessages can run before setAdapter because its callback builds and sets its own adapter.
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
        // The `as` cast throws if Functions.getIntentData does not return a GoodsChats, so this
        // screen needs that extra to open.
        goodsChats = Functions.getIntentData(context, Gson(), GoodsChats::class.java) as GoodsChats
        hisId = goodsChats.user.uid
        productId = goodsChats.goods.id
        // Marks the chat as open; every exit path below writes false back.
        sp.saveBoolean("read", true)

        // The attach button starts visible only when subPlan equals "pro"; changeListener then
        // hides it while text is typed.
        if (sp.profile.subPlan == "pro") binding.ivLink.visibility = View.VISIBLE

        // Both calls are async. The user load leads on to checkIsBlocked, because the block banner
        // text needs user.name.
        getUserInfo()
        getProductInfo()
    }

    private fun getProductInfo() {
        // Fires again on every change to the listing document, so the thumbnail, text and btnMark
        // state follow live status and isReviewed changes. A null or missing snapshot leaves the
        // UI as it was.
        productListener = FireRef.GOODS.document(productId)
            .addSnapshotListener { snapshot, e ->
                if (snapshot != null && snapshot.exists()) {
                    // Handle the snapshot data
                    val goods = snapshot.toObject(Goods::class.java) ?: return@addSnapshotListener
                    // Only the first image with isSelected set is shown; if none is selected,
                    // ivListing keeps its current content.
                    val img = goods.imagesList.firstOrNull { it.isSelected }
                    img?.let {
                        Functions.setImg(
                            binding.ivListing,
                            it.url,
                            R.drawable.placeholder_image
                        )
                    }
                    binding.apply {
                        tvCategory.text = goods.category
                        tvItemTitle.text = goods.itemTitle
                        tvLocation.text = "${goods.city}, ${goods.state}, ${goods.country}"

                        // The button label is chosen as follows. If the owner views an Active
                        // listing, it reads "Mark as Sold". If the owner views a listing in any
                        // other status, checkIsReviewed decides between "Review Buyer" and hidden.
                        // For a non-owner, it reads "Give Review" until goods.isReviewed becomes
                        // true, after which the button is hidden.
                        if (sp.profile.uid == goods.userId) {
                            if (goods.status == "Active") {
                                btnMark.visibility = View.VISIBLE
                                btnMark.text = "Mark as Sold"
                            } else {
                                checkIsReviewed()
                            }
                        } else {
                            if (!goods.isReviewed) {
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
     * Looks for Buyer reviews written by the current user (uid) about hisId (providerId). "Review
     * Buyer" appears only when the query succeeds with zero documents; a failed query or any match
     * hides the button.
     */
    private fun checkIsReviewed() {
        FireRef.REVIEWS
            .whereEqualTo("category", "Buyer")
            .whereEqualTo("providerId", hisId)
            .whereEqualTo("uid", sp.profile.uid)
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful && task.result.isEmpty) {
                    binding.btnMark.visibility = View.VISIBLE
                    binding.btnMark.text = "Review Buyer"
                } else {
                    binding.btnMark.visibility = View.GONE
                }
            }
    }

    private fun checkIsBlocked() {
        FireRef.BLOCKED_USERS
            .whereIn(FieldPath.documentId(), listOf("${sp.profile.uid}$hisId", "${hisId}${sp.profile.uid}"))
            .get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Both documents can exist, so both flags can become true; tvBlock then shows
                    // the text of whichever document this loop reaches last.
                    for (doc in task.result) {
                        val id = doc.id

                        if (id == "${sp.profile.uid}$hisId") {
                            isBlockedBySender = true

                            binding.layoutChat.visibility = View.GONE
                            binding.tvBlock.visibility = View.VISIBLE
                            binding.tvBlock.text = "You have blocked ${user.name}"
                        } else if (id == "${hisId}${sp.profile.uid}") {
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
     * Keeps the attach button and typed text from showing together. Attach is visible only when
     * the trimmed text is empty and the plan is "pro".
     */
    private fun changeListener() {
        binding.etMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The trim drops every character up to and including space, so "  \n" counts as
                // length 0 and brings the attach button back.
                val msgLength = s.toString().trim { it <= ' ' }.length
                if (msgLength == 0) {
                    if (sp.profile.subPlan == "pro") binding.ivLink.visibility = View.VISIBLE
                    else binding.ivLink.visibility = View.GONE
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
            // The dialogs behind this menu read user.name, so the menu opens only after
            // getUserInfo has set user.
            if (::user.isInitialized) showPopupMenu(binding.ivMore)
        }

        binding.btnSend.setOnClickListener {
            sendMsg()
        }

        // Taken once from the intent's goods data, not from the live snapshot; if no image is
        // selected, tapping "Give Review" does nothing.
        val img = goodsChats.goods.imagesList.firstOrNull { it.isSelected }

        binding.btnMark.setOnClickListener {
            // The action is chosen by the visible label, so the strings set in getProductInfo,
            // checkIsReviewed and updateBookingsCollection must match these literals exactly.
            val buttonText = binding.btnMark.text
            if (buttonText == "Mark as Sold") {
                showDisclaimer()
            } else if (buttonText == "Give Review") {
                img?.let {
                    startActivity(
                        Intent(context, GiveRatingActivity::class.java).putExtra("url", it.url)
                            .putExtra("userId", hisId).putExtra("productId", productId)
                            .putExtra("category", "Goods")
                    )
                }
            } else if (buttonText == "Review Buyer" && ::user.isInitialized) {
                // Reviewing the buyer sends the other user's dp as the image and an empty
                // productId, with category "Buyer" matching the query in checkIsReviewed.
                startActivity(
                    Intent(context, GiveRatingActivity::class.java).putExtra("url", user.dp)
                        .putExtra("userId", hisId).putExtra("productId", "")
                        .putExtra("category", "Buyer")
                )
            }
        }

        binding.ivLink.setOnClickListener {
            // The picked file comes back through onActivityResult under
            // Functions.PICK_FILE_REQUEST.
            if (::user.isInitialized) Functions.pickFile(context)
        }
    }

    /**
     * The dialog cannot be cancelled, so only Cancel or Continue closes it; Continue records hisId
     * as the buyer.
     */
    private fun showDisclaimer() {
        val dialog = Dialog(context)
        val binding = DialogDisclaimerBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.show()

        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        binding.btnContinue.setOnClickListener {
            dialog.dismiss()
            markAsSold(hisId)
        }
    }

    /**
     * Marking sold takes two steps: the status update, then the booking write in
     * updateBookingsCollection. loadingDialog stays up until the second step ends, or until the
     * first step fails.
     */
    private fun markAsSold(uid: String?) {
        loadingDialog = LoadingDialog(context, "Processing...")
        loadingDialog.show()

        FireRef.GOODS.document(productId).update("status", "Sold")
            .addOnSuccessListener {
                updateBookingsCollection(uid)
            }.addOnFailureListener {
                loadingDialog.dismiss()
                Functions.showToast(context, it.message.toString())
            }
    }

    private fun updateBookingsCollection(uid: String?) {

        // uid!! throws on null; the only caller passes hisId. bookingId equals productId, so each
        // listing has at most one booking document and a repeat set overwrites it.
        val bookingData = Booking(
            bookedBy = uid!!,
            postedBy = goodsChats.goods.userId,
            bookingStatus = "",
            productId = productId,
            bookingId = productId,
            type = "Goods"
        )

        FireRef.BOOKINGS.document(bookingData.bookingId).set(bookingData)
            .addOnSuccessListener {
                // Raises the shared Const.updateGoods flag once both writes have succeeded.
                Const.updateGoods = true
                loadingDialog.dismiss()
                Functions.showToast(context, "Marked as sold")
                // Set directly so the owner can review right away. The listing snapshot listener
                // also re-evaluates the button when the "Sold" status arrives.
                binding.btnMark.text = "Review Buyer"
            }.addOnFailureListener {
                loadingDialog.dismiss()
                Functions.showToast(context, it.message.toString())
            }
    }

    /**
     * The menu resource follows isBlockedBySender, and the menu_block item opens the block or
     * unblock dialog based on the same flag.
     */
    private fun showPopupMenu(view: View) {
        val popupMenu = PopupMenu(view.context, view)

        if (!isBlockedBySender) {
            popupMenu.menuInflater.inflate(R.menu.block_menu, popupMenu.menu)
        } else {
            popupMenu.menuInflater.inflate(R.menu.unblock_menu, popupMenu.menu)
        }

        popupMenu.setOnMenuItemClickListener { menuItem ->
            return@setOnMenuItemClickListener when (menuItem.itemId) {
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
     * The dialog closes right after reportUser is called; the Cancel button only dismisses it.
     */
    private fun showReportDialog() {
        val dialog = Dialog(context)
        val binding = DialogReportBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = "Report ${user.name}?"

        binding.btnReport.setOnClickListener {
            reportUser()
            dialog.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Confirming calls blockUser and closes the dialog at once; the loading dialog in blockUser
     * covers the wait for the write.
     */
    private fun showBlockDialog() {
        val dialog = Dialog(context)
        val binding = DialogBlockBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = "Block ${user.name}?"
        binding.textView2.text = "You will not be able to receive or send messages to ${user.name}."


        binding.btnBlock.setOnClickListener {
            blockUser()
            dialog.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Confirming calls unblockUser, which deletes only the current user's own block document.
     */
    private fun showUnblockDialog() {
        val dialog = Dialog(context)
        val binding = DialogUnblockBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        binding.tvTitle.text = "Unblock ${user.name}?"


        binding.btnUnblock.setOnClickListener {
            unblockUser()
            dialog.dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun reportUser() {
        Toast.makeText(context, "Report sent", Toast.LENGTH_SHORT).show()
    }

    /**
     * Only the own-side document is deleted. If isBlockedByReceiver is still true, the chat stays
     * hidden and the banner switches to the reverse message.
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
                dialog.dismiss()
                it.message?.let { it1 -> Functions.showSnackBar(context, it1) }
            }
    }

    /**
     * The id uses the same own uid + hisId order that checkIsBlocked and unblockUser use. set
     * replaces any existing document with that id.
     */
    private fun blockUser() {
        val dialog = LoadingDialog(context, "Blocking...")
        dialog.show()

        val id = "${sp.profile.uid}$hisId"
        val data = BlockedUsers(
            blockedBy = sp.profile.uid,
            blockedId = hisId,
            key = id
        )

        FireRef.BLOCKED_USERS.document(id).set(data)
            .addOnSuccessListener {
                dialog.dismiss()
                Functions.showSnackBar(context, "Blocked")
                isBlockedBySender = true

                binding.layoutChat.visibility = View.GONE
                binding.tvBlock.visibility = View.VISIBLE
                binding.tvBlock.text = "You have blocked ${user.name}"
            }.addOnFailureListener {
                dialog.dismiss()
                it.message?.let { it1 -> Functions.showSnackBar(context, it1) }
            }
    }

    /**
     * Each user gets a chat list entry under their own uid, keyed by the other uid plus productId.
     * For own "a1", his "b2" and product "p9", this writes /a1/b2p9 with id "b2" and /b2/a1p9 with
     * id "a1". Entries are written only when missing, so existing data is never overwritten;
     * cancelled reads are ignored.
     */
    private fun updateChatList() {
        FireRef.CHAT_LIST.child(sp.profile.uid).child(hisId + productId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                if (!dataSnapshot.exists()) {
                    val chatList = ChatList(
                        id = hisId, listingId = productId, type = "Goods",
                    )
                    FireRef.CHAT_LIST.child(sp.profile.uid).child(hisId + productId).setValue(chatList)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })

        FireRef.CHAT_LIST.child(hisId).child(sp.profile.uid + productId).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                if (!dataSnapshot.exists()) {
                    val chatList = ChatList(
                        id = sp.profile.uid, listingId = productId, type = "Goods",
                    )
                    FireRef.CHAT_LIST.child(hisId).child(sp.profile.uid + productId).setValue(chatList)
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })
    }

    /**
     * If the read fails or the document is missing, user stays uninitialized and the menu, link
     * and send actions stay inert.
     */
    private fun getUserInfo() {
        FireRef.USERS.document(hisId).get().addOnCompleteListener {
            if (it.isSuccessful) {
                user = it.result.toObject(User::class.java) ?: return@addOnCompleteListener
                binding.tvName.text = user.name
                Functions.setImg(binding.ivDp, user.dp, R.drawable.profile)
                checkIsBlocked()
            }
        }
    }

    /**
     * Checks run in this order: blocked by me, blocked by him, empty text, user loaded. The first
     * match shows its message and nothing is sent.
     */
    private fun sendMsg() {
        val msg = binding.etMsg.text.toString().trim()

        val key = FireRef.CHATS.child(hisId).push().key

        if (isBlockedBySender) {
            Functions.showSnackBar(context, "Can't send Message to blocked user")
        } else if (isBlockedByReceiver) {
            Functions.showSnackBar(context, "You are blocked by this user")
        } else if (msg.isEmpty()) {
            Toast.makeText(context, "Type a message first!", Toast.LENGTH_SHORT).show()
        } else if (::user.isInitialized) {
            if (key != null) {
                val chat = Chat(
                    senderId = sp.profile.uid,
                    receiverId = hisId,
                    productId = productId,
                    msg = msg,
                    type = "text",
                    seen = false,
                    dateTime = DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"),
                    msgType = ""
                )
                // The message goes straight under the CHATS root with a push id, where the
                // getMessages listener picks it up and redraws.
                FireRef.CHATS.push().setValue(chat)

                val notification_title = sp.profile.name
                val notification_message = msg
                // Notifies the recipient twice: a push to user.token, and a Firestore notification
                // document stored under notif.notId.
                NotifHelper.sendNotification(context, user.token, notification_title, notification_message, "msg", hisId, sp.profile.uid)

                val currentDate = Functions.getcurentDateDouble()
                val notif = Notification(
                    sp.profile.uid, notification_title, "send you message",
                    currentDate, hisId, sp.profile.uid, false, "msg", productId = productId
                )
                FireRef.NOTIFICATIONS.document(notif.notId).set(notif)

                binding.etMsg.setText("")
                // Scrolls toward the end using the current list size; the new message appears when
                // the listener refreshes the list.
                binding.rvChats.smoothScrollToPosition(messagesList.size)
            }
        }
    }

    private fun setAdapter() {
        val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        messagesAdapter = MessagesAdapter(context, messagesList)
        binding.rvChats.layoutManager = layoutManager
        binding.rvChats.adapter = messagesAdapter
    }

    /**
     * The listener covers the whole CHATS node, so any change redelivers every message. The list
     * is rebuilt from scratch, keeping only this productId and this pair. With me "a1", him "b2"
     * and product "p9", a b2→a1 message on p9 is kept, while a1→c3 or any other product is
     * skipped.
     */
    private fun getMessages() {
        messagesListener = FireRef.CHATS.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                messagesList.clear()
                for (ds in dataSnapshot.children) {
                    val chat = ds.getValue(Chat::class.java) ?: continue

                    if (chat.productId != productId) continue

                    val sentToMe = chat.receiverId == sp.profile.uid && chat.senderId == hisId
                    val myToHim = chat.receiverId == hisId && chat.senderId == sp.profile.uid

                    if (sentToMe || myToHim) {
                        messagesList.add(chat)
                    }
                }
                //adapter
                messagesAdapter = MessagesAdapter(context, messagesList)
                // A fresh adapter is set on each update instead of notifying the existing one,
                // which also rebinds the shared list.
                binding.rvChats.adapter = messagesAdapter //set adapter to recyclerview
                //set last message position
                binding.rvChats.smoothScrollToPosition(messagesList.size)
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    /**
     * Handles the file picked via ivLink. A result is processed only when it is RESULT_OK and
     * PICK_FILE_REQUEST, and the intent's data Uri is non-null.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == Functions.PICK_FILE_REQUEST) {
                if (data!!.data != null) {
                    val fileUri = data.data
                    fileUri?.let {
                        val mime = Functions.getMimeType(context, fileUri)
                        // The value from Functions.getMimeType is compared with "jpg", "png" and
                        // "mp4". A matching value becomes the message type; anything else gets an
                        // "Invalid file" toast.
                        when (mime) {
                            "jpg", "png" -> uploadFiles(fileUri, mime)
                            "mp4" -> uploadFiles(fileUri, mime)
                            else -> Toast.makeText(context, "Invalid file", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads the file to Storage under chat/, then fetches its download URL and posts a chat
     * message whose msg is that URL and whose type is takenType. Notifications follow as in
     * sendMsg. The progress dialog cannot be cancelled and is dismissed on every success or
     * failure path.
     */
    private fun uploadFiles(filePath: Uri, takenType: String) {
        val dialog = ProgressDialog(context, R.style.AppCompatAlertDialogStyle)
        dialog.setCancelable(false)
        dialog.show()

        val storageRef = FirebaseStorage.getInstance().reference.child("chat/")
        // The object name is the current time in milliseconds.
        val uploadTask = storageRef.child("${System.currentTimeMillis()}").putFile(filePath)

        uploadTask.addOnSuccessListener { it ->
            // Image uploaded successfully
            it.storage.downloadUrl.addOnCompleteListener {
                if (it.isSuccessful) {
                    val imgUrl = Objects.requireNonNull(it.result).toString()

                    dialog.dismiss()

                    val chat = Chat(
                        senderId = sp.profile.uid,
                        receiverId = hisId,
                        productId = productId,
                        msg = imgUrl,
                        type = takenType,
                        seen = false,
                        dateTime = DateUtils.getDateAndTime("dd/MM/yyyy HH:mm:ss Z"),
                        msgType = ""
                    )
                    FireRef.CHATS.push().setValue(chat)

                    val notification_title = sp.profile.name
                    val notification_message = "send $takenType"
                    NotifHelper.sendNotification(context, user.token, notification_title, notification_message, "msg", hisId, sp.profile.uid)

                    val currentDate = Functions.getcurentDateDouble()

                    val notif = Notification(
                        sp.profile.uid, notification_title, "send you message",
                        currentDate, hisId, sp.profile.uid, false, "msg", productId = productId
                    )
                    FireRef.NOTIFICATIONS.document(notif.notId).set(notif)
                } else {
                    dialog.dismiss()
                    Functions.showSnackBar(context, "Failed " + it.exception?.message)
                }
            }
        }.addOnFailureListener {
            dialog.dismiss()
            // Handle unsuccessful uploads
            Functions.showSnackBar(context, "Failed " + it.message)
        }.addOnProgressListener {
            // Percent sent, for example 512 of 2048 bytes gives 25.0, shown as "Sending 25%".
            val progress: Double = (100.0 * it.bytesTransferred) / it.totalByteCount
            dialog.setMessage("Sending " + progress.toInt() + "%")

        }
    }

    // functions
    fun profileClick(view: View) {
        // Opens ProviderProfileActivity for the other participant, passing hisId through
        // Functions.startActivityWithData.
        Functions.startActivityWithData(context, ProviderProfileActivity::class.java, Gson(), hisId)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // When fromOutside is true, back opens HomeActivity and finishes this screen instead of
        // returning to the previous one.
        if (intent.getBooleanExtra("fromOutside", false)) {
            startActivity(Intent(context, HomeActivity::class.java))
            finish()
        } else {
            super.onBackPressed()
        }
        // Clears the read flag that getIntentValue set, just as onPause, onStop and onDestroy do.
        sp.saveBoolean("read", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both handles were assigned in main during onCreate, so they are set here once onCreate
        // has completed.
        productListener.remove()
        FireRef.CHATS.removeEventListener(messagesListener)
        sp.saveBoolean("read", false)
    }

    /**
     * Clears the read flag whenever the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        sp.saveBoolean("read", false)
    }

    /**
     * Clears the read flag as soon as the screen loses focus, before onStop runs.
     */
    override fun onPause() {
        super.onPause()
        sp.saveBoolean("read", false)
    }
}
