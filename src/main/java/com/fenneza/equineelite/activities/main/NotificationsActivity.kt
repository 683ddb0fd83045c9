/*
 * Lists the notifications addressed to the signed-in user. initUI creates the SharedPref and
 * LoadingDialog before main() runs, because the fetch reads the profile uid and shows the dialog.
 * The Firestore query fills notificationsList, and its completion callback always calls
 * setAdapter, which dismisses the dialog and binds a new adapter over that list.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.adapters.recycler.NotificationsAdapter
import com.fenneza.equineelite.databinding.ActivityNotificationsBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Notification
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.SharedPref

class NotificationsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityNotificationsBinding
    private var context = this@NotificationsActivity
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog
    private var notificationsList = ArrayList<Notification>()
    private lateinit var adapter: NotificationsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        sp = SharedPref(context)
        loadingDialog = LoadingDialog(context, "Loading...")
        main()
    }

    private fun main() {
        clickListeners()
        getNotifcations()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressed() }
    }

    private fun getNotifcations() {
        loadingDialog.show()
        // Cleared first so that a repeated fetch does not append duplicates.
        notificationsList.clear()
        // Matches only documents whose receiverId equals the stored profile uid.
        FireRef.NOTIFICATIONS.whereEqualTo("receiverId", sp.profile.uid)
            .get().addOnCompleteListener {
            // A failed task adds nothing but still reaches setAdapter, so the dialog closes and an
            // empty list is shown.
            if (it.isSuccessful) notificationsList.addAll(it.result.toObjects(Notification::class.java))
            setAdapter()
            }
    }

    private fun setAdapter() {
        loadingDialog.dismiss()
        adapter = NotificationsAdapter(context, notificationsList)
        binding.rvNotifications.adapter = adapter
    }
}
