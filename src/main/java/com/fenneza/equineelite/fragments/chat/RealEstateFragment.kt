/*
 * Shows the signed-in user's real-estate chats. It reads the user's chat-list entries of type
 * "RealEstate" once, then, for each entry, fetches the listing document, the other user's document
 * and the chats for that listing, keeping the last message exchanged between the two users. Each
 * complete result is appended to dualList, and the adapter is rebuilt over the whole list whenever
 * a chats query returns, so rows appear in the order the lookups finish rather than chat-list
 * order. The progress bar is hidden on an empty list, on a null lookup result and on any failure.
 */
package com.fenneza.equineelite.fragments.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.RealEstateChatsAdapter
import com.fenneza.equineelite.databinding.FragmentRealestateChatBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.RealEstate
import com.fenneza.equineelite.models.RealEstateChats
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class RealEstateFragment : Fragment() {

    lateinit var binding: FragmentRealestateChatBinding

    lateinit var ctx: Context

    private lateinit var sp: SharedPref

    lateinit var adapter: RealEstateChatsAdapter

    private val chatsList = ArrayList<ChatList>()
    /**
     * Shared by reference with every adapter built in getChatList, and filled from asynchronous
     * callbacks, so its contents grow after the adapter is attached.
     */
    var dualList = ArrayList<RealEstateChats>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRealestateChatBinding.inflate(layoutInflater, container, false)
        // Must run after binding is assigned, because the database callbacks started here write to
        // binding.progressBar and binding.rvChat.
        initUI()
        return binding.root
    }

    private fun initUI() {
        ctx = requireContext()
        sp = SharedPref(ctx)
        getChatList()
    }

    private fun getChatList() {
        // The same uid is both the key under the chat list and one of the two participants each
        // message must match.
        val uid = sp.getProfile().uid
        val query = FireRef.CHAT_LIST.child(uid).orderByChild("type").equalTo("RealEstate")
        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Both lists are cleared first, so a repeated call does not keep entries from an
                // earlier read.
                chatsList.clear()
                dualList.clear()
                for (snap in snapshot.children) {
                    val chatList = snap.getValue(ChatList::class.java)
                    if (chatList != null) {
                        chatsList.add(chatList)
                    }
                }
                // With no matching entries, no adapter is ever set and only the progress bar is
                // hidden.
                if (chatsList.isEmpty()) {
                    binding.progressBar.visibility = View.GONE
                    return
                }
                // For each chat: load the listing, then the user, then the latest message of that chat
                chatsList.forEach { chatList ->
                    getRealEstateInfo(chatList.listingId) { realEstate ->
                        if (realEstate != null) {
                            // The chat-list entry's id is used as the other user's id, both for
                            // the user lookup and for matching message participants.
                            getUsersInfo(chatList.id) { user ->
                                if (user != null) {
                                    // With orderByChild ties broken by key, the last match between
                                    // this user and the other one is the chat's latest message.
                                    FireRef.CHATS.orderByChild("productId").equalTo(chatList.listingId).addListenerForSingleValueEvent(object : ValueEventListener {
                                        override fun onDataChange(snapshot: DataSnapshot) {
                                            if (snapshot.exists()){
                                                // Comparing sets matches either direction. For
                                                // example, sender uid and receiver B, or sender B
                                                // and receiver uid, both give {uid, B}. Snapshots
                                                // that do not deserialize are dropped by mapNotNull.
                                                val chat = snapshot.children.mapNotNull { it.getValue(Chat::class.java) }
                                                    .lastOrNull { setOf(it.senderId, it.receiverId) == setOf(uid, chatList.id) }
                                                if (chat != null) {
                                                    dualList.add(RealEstateChats(user, realEstate, chat))
                                                }
                                            }
                                            // A new adapter is built on each return. With three
                                            // chats it is replaced three times, and the progress
                                            // bar is hidden after the first return even though
                                            // others are still pending.
                                            adapter = RealEstateChatsAdapter(ctx, dualList)
                                            binding.rvChat.adapter = adapter
                                            binding.progressBar.visibility = View.GONE
                                        }
                                        override fun onCancelled(error: DatabaseError) {
                                            binding.progressBar.visibility = View.GONE
                                            Functions.showSnackBar(ctx, error.message)
                                        }
                                    })
                                } else binding.progressBar.visibility = View.GONE
                            }
                        } else binding.progressBar.visibility = View.GONE
                    }
                }
            }
            // A failed chat-list read only hides the progress bar. Unlike the inner query, it
            // shows no message.
            override fun onCancelled(error: DatabaseError) {
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * Passes null both on failure and when the document is absent; failure hides the progress bar
     * here, an absent document in the caller.
     */
    private fun getRealEstateInfo(id: String, result: (RealEstate?) -> Unit) {
        FireRef.REAL_ESTATE.document(id).get().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val realEstate = task.result.toObject(RealEstate::class.java)
                result(realEstate)
            } else {
                binding.progressBar.visibility = View.GONE
                result(null)
            }
        }
    }

    /**
     * Success passes the deserialized user, which can be null when the document is absent. Failure
     * hides the bar and passes null, and the caller hides it again on null.
     */
    fun getUsersInfo(userId: String, callback: (User?) -> Unit){
        FireRef.USERS.document(userId).get().addOnSuccessListener { userInfo ->
            val user = userInfo.toObject(User::class.java)
            callback.invoke(user)
        }.addOnFailureListener{
            binding.progressBar.visibility = View.GONE
            callback.invoke(null)
        }
    }
}
