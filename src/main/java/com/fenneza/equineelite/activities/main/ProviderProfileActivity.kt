/*
 * Loads and displays a service provider's profile. The provider's id comes from the launching
 * intent. Two Firestore reads then start one after the other without waiting for each other. One
 * fills the name, photo, location and rating views from the user document. The other loads that
 * provider's services into a list that backs a RecyclerView. Each read fills its views from its
 * own completion listener, so the screen fills in as each query returns, and the services section
 * is hidden when the provider has none.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.AllServicesAdapter
import com.fenneza.equineelite.databinding.ActivityProviderProfileBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.User
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.google.gson.Gson
import java.util.ArrayList

class ProviderProfileActivity : AppCompatActivity() {
    private var context = this@ProviderProfileActivity
    lateinit var binding : ActivityProviderProfileBinding
    private lateinit var userId : String
    private lateinit var adapter: AllServicesAdapter
    private lateinit var loadingDialog: LoadingDialog
    private val allServicesList : ArrayList<Service> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProviderProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        // The status bar colour is changed only in dark mode; in light mode the theme's default
        // stays.
        if (Functions.isDarkMode(context)){
            Functions.changeStatusBarColor(context, R.color.whiteGrey, true)
        }

        // The dialog is created here and only dismissed in setAdapter once the services query
        // succeeds.
        loadingDialog = LoadingDialog(context, "Loading...")
        main()
    }

    private fun main() {
        // userId is lateinit, so it must be assigned before the two queries that use it.
        userId = getIntentValue()
        getUserInfo(userId)
        getMoreServices(userId)
        clickListeners()
    }

    private fun clickListeners(){
        binding.ivBack.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun getIntentValue(): String {
        // The shared helper reads the intent extra with Gson and should return a plain string id;
        // the cast throws if it returns null or any other type.
        return Functions.getIntentData(context, Gson(), String::class.java) as String
    }

    private fun getUserInfo(userId: String) {
        FireRef.USERS.document(userId).get().addOnCompleteListener {
            if (it.isSuccessful) {
                val result = it.result.toObject(User::class.java)
                if (result != null) {
                    // The rating lookup uses the uid from the loaded document rather than the
                    // intent id, and fills the rating views in its own later callback.
                    Functions.getRating(result.uid){rating, ratedBy ->
                        val avgRating = if (ratedBy != 0) String.format("%.2f", rating / ratedBy) else "0.00"
                        binding.avgRating.text = avgRating
                        val formattedRatedBy = "($ratedBy)"
                        binding.totalReviews.text = formattedRatedBy
                    }
                    binding.tvTitle.text = "${result.firstName} Profile"
                    Functions.setImg(binding.ivImg, result.dp, R.drawable.profile)
                    binding.tvName.text = result.name
                    binding.tvUsername.text = result.username
                    binding.etAbout.setText(result.about)
                    binding.etCountry.setText(result.country)
                    binding.etCity.setText(result.city)
                    binding.etState.setText(result.state)
                }
            } else {
                Functions.showToast(context, it.exception?.message.toString())
            }
        }
    }

    private fun getMoreServices(userId: String) {
        // The list is cleared first so a repeated call does not append duplicates to earlier
        // results; if the query fails, the adapter is never set.
        allServicesList.clear()
        FireRef.SERVICES.whereEqualTo("userId", userId).get().addOnCompleteListener {
            if (it.isSuccessful) {
                val result = it.result.toObjects(Service::class.java)
                allServicesList.addAll(result)
                setAdapter()
            }
        }
    }

    private fun setAdapter() {
        // This ties the loading dialog to the services query only; the profile read never
        // dismisses it.
        loadingDialog.dismiss()
        adapter = AllServicesAdapter(context, allServicesList)
        binding.rvMoreServices.adapter = adapter
        // The whole services section is hidden when the query returned no documents.
        if (allServicesList.size > 0) binding.llMoreServices.visibility = View.VISIBLE else binding.llMoreServices.visibility = View.GONE
    }
}
