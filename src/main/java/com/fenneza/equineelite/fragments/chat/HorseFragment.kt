/*
 * Loads and shows the signed-in user's horse chats. onCreateView inflates the binding and calls
 * initUI, which sets ctx and sp and then starts getChatList. getChatList reads the user's
 * chat-list entries of type "Horse" once. For each entry it chains getHorseInfo, getUsersInfo and
 * a query on chat messages, and appends a HorseChats row to dualList when all three give a result.
 * Rows appear in the order their chains finish, not in chat-list order, and the progress bar is
 * hidden by the first result that ends a chain.
 */
package com.fenneza.equineelite.fragments.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.HorseChatsAdapter
import com.fenneza.equineelite.databinding.FragmentHorseChatBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.Horse
import com.fenneza.equineelite.models.HorseChats
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class HorseFragment : Fragment() {

    lateinit var binding: FragmentHorseChatBinding
    lateinit var ctx: Context
    lateinit var adapter: HorseChatsAdapter
    private lateinit var sp: SharedPref
    /**
     * Entries read from the chat-list node on the latest read, used only to start one lookup chain
     * per entry.
     */
    private var chatsList: MutableList<ChatList> = mutableListOf()
    /**
     * Rows shared with every adapter built in getChatList; each finished chain appends one, and a
     * new chat-list read clears it.
     */
    var dualList: ArrayList<HorseChats> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHorseChatBinding.inflate(layoutInflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        // ctx and sp must be set before getChatList runs, because its callbacks use both.
        ctx = requireContext()
        sp = SharedPref(ctx)

        getChatList()
    }

    private fun getChatList() {
        // The profile uid keys the chat-list node and is also one side of the sender/receiver pair
        // matched against messages below.
        val uid = sp.getProfile().uid
        // A single-value read, so later changes to the chat list are not picked up while the
        // fragment is shown.
        FireRef.CHAT_LIST.child(uid)
            .orderByChild("type").equalTo("Horse")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Both lists are cleared before the loop so a repeated call does not keep rows
                    // from an earlier read.
                    chatsList.clear()
                    dualList.clear()
                    for (ds in snapshot.children) {
                        val chatList = ds.getValue(ChatList::class.java)
                        if (chatList != null) {
                            chatsList.add(chatList)
                        }
                    }
                    // With no entries no adapter is ever set, so the list stays empty and only the
                    // progress bar changes.
                    if (chatsList.isEmpty()) {
                        binding.progressBar.visibility = View.GONE
                    } else {
                        // For each chat entry: load the horse, then the other user, then the latest message
                        for (chatList in chatsList) {
                            // listingId is used as the horse document id and id as the user
                            // document id. A null result at either step drops this row and hides
                            // the progress bar.
                            getHorseInfo(chatList.listingId) { horse ->
                                if (horse != null) {
                                    getUsersInfo(chatList.id) { user ->
                                        if (user != null) {
                                            // Messages are matched by productId against the
                                            // listing id; the last one between this user and the
                                            // other one in key order is this chat's latest.
                                            FireRef.CHATS
                                                .orderByChild("productId").equalTo(chatList.listingId)
                                                .addListenerForSingleValueEvent(object : ValueEventListener {
                                                    override fun onDataChange(snapshot: DataSnapshot) {
                                                        // A chat with no message of its own adds no row,
                                                        // but still refreshes the adapter and hides the
                                                        // progress bar.
                                                        if (snapshot.exists()) {
                                                            // Comparing sets ignores direction: with uid "A" and
                                                            // chatList.id "B", messages A→B and B→A both match,
                                                            // while A→C does not.
                                                            val chat = snapshot.children.mapNotNull { it.getValue(Chat::class.java) }
                                                                .lastOrNull { setOf(it.senderId, it.receiverId) == setOf(uid, chatList.id) }
                                                            if (chat != null) {
                                                                dualList.add(HorseChats(user, horse, chat))
                                                            }
                                                        }
                                                        // A new adapter over the same dualList is built
                                                        // after each message query, so with three chats it
                                                        // is replaced up to three times, each time showing
                                                        // every row gathered so far.
                                                        adapter = HorseChatsAdapter(ctx, dualList)
                                                        binding.rvChat.adapter = adapter
                                                        binding.progressBar.visibility = View.GONE
                                                    }

                                                    override fun onCancelled(error: DatabaseError) {
                                                        binding.progressBar.visibility = View.GONE
                                                        // Only this inner failure shows the error text; the
                                                        // outer failure below just hides the bar.
                                                        Functions.showSnackBar(ctx, error.message)
                                                    }
                                                })
                                        } else binding.progressBar.visibility = View.GONE
                                    }
                                } else binding.progressBar.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    binding.progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * Reads the horse document by id; on success it passes the mapped Horse, which is null if the
     * document does not exist, and on failure it hides the bar and passes null.
     */
    private fun getHorseInfo(id: String, callback: (Horse?) -> Unit) {
        FireRef.HORSES.document(id).get()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    callback(task.result.toObject(Horse::class.java))
                } else {
                    binding.progressBar.visibility = View.GONE
                    callback(null)
                }
            }
    }

    /**
     * Same pattern as getHorseInfo, using success and failure listeners: a missing user document
     * yields a null User, and a failed read hides the bar before passing null.
     */
    fun getUsersInfo(userId: String, callback: (User?) -> Unit) {
        FireRef.USERS.document(userId).get()
            .addOnSuccessListener { document ->
                val item = document.toObject(User::class.java)
                callback(item)
            }
            .addOnFailureListener {
                binding.progressBar.visibility = View.GONE
                callback(null)
            }
    }

}
