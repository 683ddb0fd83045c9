/*
 * Asks the user to confirm logout and, on confirmation, signs out of Firebase, calls clear on
 * SharedPref and starts LoginActivity. Constructing the object is enough to show it. The init
 * block inflates DialogLogoutBinding into a separate Dialog, makes that dialog non-cancelable and
 * full-width, and shows it at once.
 */
package com.fenneza.equineelite.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup

import com.fenneza.equineelite.activities.startUp.LoginActivity
import com.fenneza.equineelite.databinding.DialogLogoutBinding
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.auth.FirebaseAuth

class LogoutDialog(context: Context): Dialog(context) {
    private var sp: SharedPref

    init {
        val binding = DialogLogoutBinding.inflate(LayoutInflater.from(context))
        val dialog = Dialog(context)
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
        sp = SharedPref(context)

        // The close card only dismisses; it neither signs out nor clears anything.
        binding.cvClose.setOnClickListener {
            dialog.dismiss()
        }

        binding.btnLogout.setOnClickListener {
            dialog.dismiss()
            // Sign-out and sp.clear() both finish before LoginActivity starts, so the next screen
            // finds no signed-in Firebase user.
            FirebaseAuth.getInstance().signOut()
            sp.clear()
            Functions.startActivityWithFlags(context, LoginActivity::class.java)
        }
    }
}
