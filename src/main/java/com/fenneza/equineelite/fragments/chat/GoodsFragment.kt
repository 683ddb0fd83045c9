/*
 * Loads the current user's chats of type "Goods" from the database and shows each one in a
 * RecyclerView, together with its goods item, the other user and the latest message. onCreateView
 * inflates the binding and calls initUI, which builds SharedPref and starts getChatList. For each
 * chat entry, getChatList calls getGoodsInfo and then getUsersInfo through callbacks before it
 * queries the messages. All these callbacks share dualList, and the adapter is rebuilt over that
 * list each time a message query returns.
 */
package com.fenneza.equineelite.fragments.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.GoodsChatsAdapter
import com.fenneza.equineelite.databinding.FragmentGoodsChatBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.Goods
import com.fenneza.equineelite.models.GoodsChats
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class GoodsFragment : Fragment() {
    /**
     * Set in onCreateView before initUI runs, because every async callback below writes to the
     * progress bar and the list.
     */
    private lateinit var binding: FragmentGoodsChatBinding
    private lateinit var sp: SharedPref
    /**
     * Raw chat entries from the latest top-level query result; cleared and refilled each time that
     * result arrives.
     */
    private val chatsList = ArrayList<ChatList>()
    lateinit var ctx: Context
    lateinit var adapter: GoodsChatsAdapter
    /**
     * Holds one entry per chat whose goods, user and matching message were all found; each adapter
     * built below wraps this same list.
     */
    val dualList = ArrayList<GoodsChats>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGoodsChatBinding.inflate(layoutInflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        // Kept so that callbacks running after the lookups can build the adapter and show a
        // snackbar.
        ctx = requireContext()
        sp = SharedPref(ctx)
        getChatList()
    }

    private fun getChatList() {
        // Serves as the key of the chat list node and is also matched against message sender and
        // receiver ids.
        val currentUid = sp.profile.uid
        // Only children whose type field equals "Goods" are returned.
        val query = FireRef.CHAT_LIST.child(currentUid).orderByChild("type").equalTo("Goods")

        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Both lists are cleared first so that a repeated result does not duplicate rows.
                chatsList.clear()
                dualList.clear()

                for (child in snapshot.children) {
                    val chatItem = child.getValue(ChatList::class.java)
                    if (chatItem != null) {
                        chatsList.add(chatItem)
                    }
                }

                // With no chats no nested lookup runs, so the progress bar has to be hidden here.
                if (chatsList.isEmpty()) {
                    binding.progressBar.visibility = View.GONE
                    return
                }

                // Each chat runs three nested async lookups, so dualList fills in completion order
                // rather than chatsList order, and a chat is dropped if any lookup yields null (a
                // missing goods or user still hides the progress bar).
                for (chatElement in chatsList) {
                    // The listingId is used both as the goods document id and as the productId of
                    // the messages.
                    getGoodsInfo(chatElement.listingId) { goods ->
                        if (goods != null) {
                            // chatElement.id is looked up as the other user's uid.
                            getUsersInfo(chatElement.id) { user ->
                                if (user != null) {
                                    // Among messages sharing this productId, the last one
                                    // between this user and the other one is kept.
                                    FireRef.CHATS.orderByChild("productId")
                                        .equalTo(chatElement.listingId)
                                        .addListenerForSingleValueEvent(object : ValueEventListener {
                                            override fun onDataChange(snapshot: DataSnapshot) {
                                                if (snapshot.exists()) {
                                                    // Only the latest message of this chat is used
                                                    val chat = snapshot.children.mapNotNull { it.getValue(Chat::class.java) }
                                                        .lastOrNull { setOf(it.senderId, it.receiverId) == setOf(currentUid, chatElement.id) }
                                                    // Comparing sets ignores direction: a message from A
                                                    // to B and one from B to A both match {A, B}.
                                                    if (chat != null) {
                                                        dualList.add(GoodsChats(user, goods, chat))
                                                    }
                                                }
                                                // A new adapter is set after every message query, so
                                                // with three chats the view is reassigned three
                                                // times and grows as lookups finish.
                                                adapter = GoodsChatsAdapter(ctx, dualList)
                                                binding.rvChat.adapter = adapter
                                                binding.progressBar.visibility = View.GONE
                                            }

                                            override fun onCancelled(error: DatabaseError) {
                                                binding.progressBar.visibility = View.GONE
                                                // The database error text is shown to the user.
                                                Functions.showSnackBar(ctx, error.message)
                                            }
                                        })
                                } else binding.progressBar.visibility = View.GONE
                            }
                        } else binding.progressBar.visibility = View.GONE
                    }
                }
            }

            // A failure of the chat list query only hides the progress bar and shows no message.
            override fun onCancelled(error: DatabaseError) {
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    private fun getGoodsInfo(id: String, callback: (Goods?) -> Unit) {
        FireRef.GOODS.document(id).get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // toObject yields null when the goods document does not exist, and the chat is
                    // then dropped.
                    callback(task.result.toObject(Goods::class.java))
                } else {
                    binding.progressBar.visibility = View.GONE
                    callback(null)
                }
            }
    }

    internal fun getUsersInfo(userId: String, callback: (User?) -> Unit) {

        FireRef.USERS.document(userId).get()
            .addOnSuccessListener { snapshot ->
                val user = snapshot.toObject(User::class.java)
                callback(user)
            }
            .addOnFailureListener {
                // A failed user fetch passes null, which makes the caller skip this chat.
                binding.progressBar.visibility = View.GONE
                callback(null)
            }
    }
}
