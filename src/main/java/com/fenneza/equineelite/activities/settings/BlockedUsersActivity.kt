/*
 * Lists the users that the signed-in profile has blocked. showBlockedUsers reads all blocked-user
 * records and keeps those whose blockedBy matches the stored profile uid. For each kept record,
 * getUserInfo fetches the matching user document, pairs it with the record in dualList, and that
 * list backs the recycler view. A failure of the first query is shown as a snackbar.
 */
package com.fenneza.equineelite.activities.settings

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.adapters.recycler.BlockedUsersAdapter
import com.fenneza.equineelite.databinding.ActivityBlockedUsersBinding
import com.fenneza.equineelite.models.BlockedDual
import com.fenneza.equineelite.models.BlockedUsers
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref

class BlockedUsersActivity : AppCompatActivity() {
    lateinit var binding: ActivityBlockedUsersBinding
    lateinit var context: Context
    lateinit var sp: SharedPref
    private val blockedList = ArrayList<BlockedUsers>()
    /**
     * Holds one record-and-user pair per fetched user, in the order the user lookups finish, which
     * need not match the query order.
     */
    val dualList = ArrayList<BlockedDual>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBlockedUsersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initObj()
        showBlockedUsers()
        listenClicks()
    }

    private fun initObj() {
        context = this@BlockedUsersActivity
        sp = SharedPref(context)
    }

    private fun showBlockedUsers() {
        FireRef.BLOCKED_USERS
            .get()
            .addOnSuccessListener {
                blockedList.clear()
                for (snapshot in it) {
                    val blockedUser: BlockedUsers = snapshot.toObject(BlockedUsers::class.java)
                    // Filtering happens on the device: the query returns every block record, and
                    // only those created by the current profile's uid start a user lookup.
                    if (blockedUser.blockedBy == sp.getProfile().uid)
                        getUserInfo(blockedUser.blockedId, blockedUser)
                }
            }
            .addOnFailureListener {
                it.message?.let { msg ->
                    Functions.showSnackBar(context, msg)
                }
            }
    }

    private fun getUserInfo(blockedId: String, blockedUser: BlockedUsers) {
        FireRef.USERS
            .document(blockedId)
            .get()
            .addOnSuccessListener {
                val user: User? = it.toObject(User::class.java)
                // A missing user document gives null here, so its blocked record is left out of
                // the list without notice.
                user?.let {
                    val dual = BlockedDual(blockedUser, it)
                    dualList.add(dual)
                    // The adapter is rebuilt and reattached after every lookup, so each user
                    // appears as soon as its own document arrives.
                    val adapter = BlockedUsersAdapter(dualList, context)
                    binding.recyclerView.adapter = adapter
                }
            }
    }

    private fun listenClicks() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
}
