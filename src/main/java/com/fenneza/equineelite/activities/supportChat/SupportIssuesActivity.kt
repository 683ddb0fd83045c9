/*
 * Shows the support issues whose senderId matches sp.profile.uid and lets the user open a new one.
 * initObj sets context and sp, which the query, the dialog and the write all read, so it must run
 * before the others. getSupportIssues keeps a live Firestore query, and each result replaces the
 * list and rebuilds the adapter. The add button opens a title dialog whose submit writes a new
 * document with the same senderId, so the live query puts it into the list with no manual refresh.
 */
package com.fenneza.equineelite.activities.supportChat

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.SupportIssuesAdapter
import com.fenneza.equineelite.databinding.ActivitySupportIssuesBinding
import com.fenneza.equineelite.databinding.DialogIssueTitleBinding
import com.fenneza.equineelite.models.SupportIssues
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref

class SupportIssuesActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySupportIssuesBinding
    private lateinit var context: Context
    private lateinit var sp: SharedPref
    /**
     * Belongs to the snapshot listener, which clears and refills it on each result and passes it
     * by reference to every new adapter.
     */
    private val supportIssues = ArrayList<SupportIssues>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySupportIssuesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObj()
    }

    private fun initObj() {
        context = this
        sp = SharedPref(context)
        getSupportIssues()
        listenClicks()
    }

    private fun getSupportIssues() {
        // The listener fires once with the current matches and again on every change to them.
        FireRef.SUPPORT_ISSUES.whereEqualTo(
            "senderId",
            sp.profile.uid
        ).addSnapshotListener { value, error ->
            if (error != null) {
                Functions.showToast(context, error.message.toString())
                // On error the list and adapter stay as the previous snapshot left them.
                return@addSnapshotListener
            }
            // Clearing first makes each snapshot a full replacement: 3 shown issues plus 1 new one
            // give 4 rows, not 7.
            supportIssues.clear()
            value?.let {
                supportIssues.addAll(it.toObjects(SupportIssues::class.java))
            }
            // The empty message also shows when value is null, because the list was just cleared.
            if (supportIssues.isEmpty()) {
                binding.tvNoData.visibility = View.VISIBLE
            } else {
                binding.tvNoData.visibility = View.GONE
            }
            val adapter = SupportIssuesAdapter(context, supportIssues)
            binding.recyclerView.adapter = adapter
        }
    }

    private fun listenClicks() {
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.fabAdd.setOnClickListener {
            showIssueTitleDialog()
        }
    }

    private fun showIssueTitleDialog() {
        val dialog = Dialog(context)
        val dialogBinding = DialogIssueTitleBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(dialogBinding.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
        dialogBinding.btnSubmit.setOnClickListener {
            val issue = dialogBinding.etIssue.text.toString().trim()
            // A blank or whitespace-only title shows a toast and leaves the dialog open for
            // another try.
            if (issue.isEmpty()) {
                Functions.showToast(context, "Please enter issue title")
                return@setOnClickListener
            }
            dialog.dismiss()
            updateIssueHistory(issue)
        }
    }

    private fun updateIssueHistory(issue: String) {
        val id = FireRef.SUPPORT_ISSUES.document().id
        val issues = SupportIssues()
        issues.issueId = id
        issues.issueTitle = issue
        issues.senderId = sp.profile.uid
        FireRef.SUPPORT_ISSUES.document(id).set(issues)
    }

}
