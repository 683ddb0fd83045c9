/*
 * Shows the signed-in user's service conversations. getChatList reads the user's chat-list entries
 * of type "Service" once, then for each entry chains three lookups: getServiceInfo loads the
 * listing, getUsersInfo loads the other participant, and a query on chats picks their newest
 * message. Each chain that ends with all three adds a ServiceChats row to dualList and rebinds the
 * recycler. The binding and ctx must be set before getChatList runs, since every callback writes
 * to them.
 */
package com.fenneza.equineelite.fragments.chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.adapters.recycler.ServiceChatsAdapter
import com.fenneza.equineelite.databinding.FragmentServiceChatBinding
import com.fenneza.equineelite.models.Chat
import com.fenneza.equineelite.models.ChatList
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.ServiceChats
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

class ServiceFragment : Fragment() {

    lateinit var adapter: ServiceChatsAdapter
    lateinit var binding: FragmentServiceChatBinding
    lateinit var ctx: Context
    private lateinit var sp: SharedPref
    /**
     * One row per finished chain, added in completion order rather than chatsList order.
     */
    var dualList = ArrayList<ServiceChats>()
    /**
     * Entries decoded from the latest chat-list read; snapshots that decode to null are skipped.
     */
    private var chatsList = ArrayList<ChatList>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The binding is assigned before initUI so the asynchronous callbacks can reach the
        // progress bar and recycler.
        binding = FragmentServiceChatBinding.inflate(layoutInflater, container, false)
        initUI()
        return binding.root
    }

    private fun initUI() {
        // The fragment is attached during onCreateView, so requireContext does not throw here.
        ctx = requireContext()
        sp = SharedPref(ctx)
        getChatList()
    }

    private fun getChatList() {
        // Chat-list entries are keyed under the user's uid, and the type filter keeps only
        // "Service" entries.
        val uid = sp.getProfile().uid
        val query = FireRef.CHAT_LIST.child(uid).orderByChild("type").equalTo("Service")
        query.addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // Clearing both lists first keeps a repeat call from duplicating rows.
                chatsList.clear()
                dualList.clear()
                for (ds in snapshot.children) {
                    val chatList = ds.getValue(ChatList::class.java)
                    if (chatList != null) {
                        chatsList.add(chatList)
                    }
                }

                // With no matching entries no chain starts, so the spinner must be hidden here or
                // it would stay visible.
                if (chatsList.isEmpty()) {
                    binding.progressBar.visibility = View.GONE
                    return
                }

                for (chatList in chatsList) {
                    // Each entry starts its own chain (service document, then user document, then
                    // newest message). The chains run concurrently, so an entry is dropped
                    // whenever its service, user or latest chat comes back null; a null service or
                    // user still hides the spinner.
                    getServiceInfo(chatList.listingId) { service ->
                        if (service != null) {
                            getUsersInfo(chatList.id) { user ->
                                if (user != null) {
                                    // Fetch the latest message of this chat about the listing
                                    FireRef.CHATS.orderByChild("productId").equalTo(chatList.listingId).addListenerForSingleValueEvent(object : ValueEventListener{
                                        override fun onDataChange(snapshot: DataSnapshot) {
                                            if (snapshot.exists()) {
                                                // Children come in key order, so the last one
                                                // between this user and the other is the newest.
                                                val chat = snapshot.children.mapNotNull { it.getValue(Chat::class.java) }
                                                    .lastOrNull { setOf(it.senderId, it.receiverId) == setOf(uid, chatList.id) }
                                                // The set test ignores direction: with uid "a" and
                                                // chatList.id "b", messages from a to b and from b
                                                // to a both match; if none match, the entry is
                                                // skipped but the adapter is still rebuilt.
                                                if (chat != null) {
                                                    dualList.add(ServiceChats(user, service, chat))
                                                }
                                            }
                                            // A new adapter over the same dualList is set after
                                            // every chain, so rows appear as chains finish.
                                            adapter = ServiceChatsAdapter(ctx, dualList)
                                            binding.rvChat.adapter = adapter
                                            binding.progressBar.visibility = View.GONE
                                        }
                                        // Unlike the outer query, this failure also shows the
                                        // error text to the user.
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

            override fun onCancelled(error: DatabaseError) {
                binding.progressBar.visibility = View.GONE
            }
        })
    }

    /**
     * toObject yields null for a missing document, so success can still pass null; only a failed
     * task hides the spinner here.
     */
    private fun getServiceInfo(id: String, onResult: (Service?) -> Unit) {
        FireRef.SERVICES.document(id).get().addOnCompleteListener{task ->
            if (task.isSuccessful) {
                val service = task.result.toObject(Service::class.java)
                onResult(service)
            } else {
                binding.progressBar.visibility = View.GONE
                onResult(null)
            }
        }
    }

    /**
     * Same contract as getServiceInfo, using separate success and failure listeners; the spinner
     * is hidden only on failure.
     */
    fun getUsersInfo(userId: String, onResult: (User?) -> Unit) {
        FireRef.USERS.document(userId).get()
            .addOnSuccessListener { documentSnapshot ->
                val user = documentSnapshot.toObject(User::class.java)
                onResult(user)
            }
            .addOnFailureListener {
                binding.progressBar.visibility = View.GONE
                onResult(null)
            }
    }
}
