/*
 * Builds a new user profile from a form and saves it. Typing a username starts a delayed
 * availability lookup, and its result is kept in usernameAvailable. Pressing save runs
 * getValuesFromUser, which validates the fields, then resolves a location from city, state and
 * country. That leads to uploadImage, which uploads the picked picture to Firebase Storage if
 * there is one, and then to updateData, which stores the profile locally and in Firestore before
 * opening HomeActivity. The chosen image Uri, the selected disciplines and the resolved GeoPoint
 * are kept in fields between these steps, because each step finishes in an asynchronous callback.
 */
package com.fenneza.equineelite.activities.startUp

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.adapters.recycler.DisciplineAdapter
import com.fenneza.equineelite.databinding.ActivityCreateProfileBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import java.util.Locale
import java.util.Objects

class CreateProfileActivity : AppCompatActivity() {

    private lateinit var sp: SharedPref
    lateinit var binding: ActivityCreateProfileBinding
    private var filePath: Uri? = null
    val context = this
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Passed to DisciplineAdapter as the starting selection, so reopening the dialog shows earlier
     * picks. It is replaced by the adapter's list only when Done is pressed.
     */
    private var selectedDisciplines: ArrayList<String> = arrayListOf()
    /**
     * Set only when the location lookup returns a non-null result. updateData dereferences it with
     * !!, so updateData must only run after that assignment.
     */
    private var geoPoint: GeoPoint? = null
    /**
     * True only after the lookup for the current text answers yes. Every edit resets it to false,
     * and the save button checks it.
     */
    private var usernameAvailable = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCreateProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initObj()
    }

    private fun initObj() {

        if (Functions.isDarkMode(context)) {
            Functions.changeStatusBarColor(context, R.color.whiteGrey, true)
        }

        loadingDialog = LoadingDialog(context, "Loading...")
        sp = SharedPref(context)
        clickListeners()
    }

    private fun clickListeners() {
        // This main-looper handler debounces the username check. Each edit cancels what is pending
        // and posts again, so only text left unchanged for 1000 ms is checked. For example, typing
        // "abcd" quickly posts four times, three posts are removed, and a single lookup runs for
        // "abcd".
        val handler = Handler(Looper.getMainLooper())

        binding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Passing null clears every pending post of this handler. That is safe to do
                // because this handler is local and used only for this watcher.
                handler.removeCallbacksAndMessages(null)
                // Unknown until the lookup for this edit answers, so a save before then is refused.
                usernameAvailable = false
                handler.postDelayed({
                    val username = editable.toString().trim()

                    // Invalid text never reaches the availability lookup. It gets a local message
                    // instead.
                    if (isUsernameValid(username)) {
                        binding.tvStatus.text = ""
                        binding.progressBar2.visibility = View.VISIBLE

                        Functions.isUsernameAvailable(context, username) { isAvailable ->
                            binding.progressBar2.visibility = View.GONE
                            usernameAvailable = isAvailable
                            if (isAvailable) {
                                binding.ivStatus.setImageResource(R.drawable.check_circle)
                            } else {
                                binding.ivStatus.setImageResource(R.drawable.cancel_black)
                            }
                        }
                    } else {
                        // Length is tested first, so "a b" shows the minimum-length message, while
                        // "ab cd" shows the space message.
                        binding.tvStatus.text = if (username.length < 4) {
                            "Minimum 4 characters required!"
                        } else {
                            "Space not allowed!"
                        }
                        binding.ivStatus.setImageResource(0) // Clear any existing icon
                        binding.progressBar2.visibility = View.GONE
                    }
                }, 1000)
            }
        })

        binding.etAbout.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Counts raw characters, including spaces, so 12 typed characters show "12/500".
                // Nothing here blocks text beyond 500.
                val currentText = (s?.length ?: 0).toString() + "/500"
                binding.counterTxt.text = currentText
            }
        })


        binding.btnSave.setOnClickListener {
            getValuesFromUser()
        }

        binding.ivAddImg.setOnClickListener {
            Functions.chooseImg(context)
        }

        binding.etDiscipline.setOnClickListener {
            showDisciplinesDialog()
        }
    }

    private fun getValuesFromUser() {
        val firstName = binding.etFirstName.text.toString().trim()
        val lastName = binding.etLastName.text.toString().trim()
        // Lowercasing with Locale.ROOT keeps the result the same on every device locale. This
        // lowercased form is the one validated and stored.
        val username = binding.etUsername.text.toString().trim().lowercase(Locale.ROOT)
        val businessName = binding.etBusinessName.text.toString().trim()
        val city = binding.etCity.text.toString().trim()
        val state = binding.etState.text.toString().trim()
        val country = binding.etCountry.text.toString().trim()
        val yearsExperience = binding.etExperience.text.toString().trim()
        val about = binding.etAbout.text.toString().trim()


        // Checks run in order, and the first failure shows its toast and returns. Business name,
        // city, state, country and experience are not required at this point.
        when {
            firstName.isEmpty() -> {
                Functions.showToast(context, "Please enter first name")
                return
            }

            lastName.isEmpty() -> {
                Functions.showToast(context, "Please enter last name")
                return
            }

            !isUsernameValid(username) -> {
                Functions.showToast(context, "Please enter valid username")
                return
            }

            // Reflects the text as of the last completed lookup, so a save made within the
            // debounce delay after an edit is refused.
            !usernameAvailable -> {
                Functions.showToast(context, "This username is not available")
                return
            }

            about.isEmpty() -> {
                Functions.showToast(context, "Please enter your biography")
                return
            }


        }

        // Handle location retrieval
        Functions.handleLocationRetrieval(context, city, state, country) { location ->
            if (location != null) {
                // A null location ends the save here. geoPoint has to be assigned before
                // uploadImage, because updateData reads it.
                geoPoint = location
                uploadImage(
                    firstName,
                    lastName,
                    username,
                    businessName,
                    city,
                    state,
                    country,
                    yearsExperience,
                    about,
                )
            }
        }
    }

    private fun uploadImage(
        firstName: String,
        lastName: String,
        username: String,
        businessName: String,
        city: String,
        state: String,
        country: String,
        yearsExperience: String,
        about: String,
    ) {
        // With no picture picked, updateData receives an empty string as the image URL.
        if (filePath != null) {
            val pd = ProgressDialog(context)
            pd.setCancelable(false)
            pd.show()
            // The object path is profile/ plus the user's uid, so each user has one stored
            // picture, and a later upload replaces it.
            val storageReference = FirebaseStorage
                .getInstance()
                .reference.child("profile/")
                .child(sp.profile.uid)
            storageReference.putFile(filePath!!)
                .addOnSuccessListener { taskSnapshot ->
                    val uriTask = taskSnapshot.storage.downloadUrl
                    uriTask.addOnCompleteListener {
                        if (uriTask.isSuccessful) {
                            pd.dismiss()
                            val downloadUri = Objects.requireNonNull(uriTask.result).toString()
                            updateData(
                                downloadUri,
                                firstName,
                                lastName,
                                username,
                                businessName,
                                city,
                                state,
                                country,
                                yearsExperience,
                                about,
                            )
                        } else {
                            pd.dismiss()
                            Functions.showSnackBar(context, "Failed " + uriTask.exception?.message)
                        }
                    }
                }.addOnFailureListener { ex ->
                    pd.dismiss()
                    loadingDialog.dismiss()
                    Functions.showSnackBar(context, "Failed " + ex.message)
                }.addOnProgressListener { taskSnapshot ->
                    val progress = 100.0 * taskSnapshot.bytesTransferred / taskSnapshot.totalByteCount
                    pd.setMessage("Uploading..." + progress.toInt() + "%")
                }


        } else {
            updateData(
                "",
                firstName,
                lastName,
                username,
                businessName,
                city,
                state,
                country,
                yearsExperience,
                about,
            )
        }

    }

    private fun updateData(
        imgURL: String,
        firstName: String,
        lastName: String,
        username: String,
        businessName: String,
        city: String,
        state: String,
        country: String,
        yearsExperience: String,
        about: String,
    ) {
        // The profile is filled in and saved to SharedPref before the Firestore write starts, so
        // the local copy changes even if the remote write fails.
        val profile = sp.profile
        profile.dp = imgURL
        profile.firstName = firstName
        profile.lastName = lastName
        // Joined with one space, so "Ann" and "Lee" give "Ann Lee".
        profile.name = "$firstName $lastName"
        profile.username = username
        profile.businessName = businessName
        profile.city = city
        profile.state = state
        profile.country = country
        profile.yearExperience = yearsExperience
        profile.disciplines = selectedDisciplines
        profile.about = about
        profile.address = geoPoint!!
        sp.saveProfile(profile)

        // set writes the whole document under the user's uid in USERS, replacing any fields it
        // held before.
        FireRef.USERS
            .document(sp.profile.uid)
            .set(profile)
            .addOnCompleteListener { task: Task<Void?> ->
                if (task.isSuccessful) {

                    // The completion flag is saved only after the remote write succeeds. On
                    // failure the user stays on this screen with a toast.
                    sp.saveBoolean(Const.IS_PROFILE_COMPLETED, true)

                    Functions.startActivityWithFlags(context, HomeActivity::class.java)
                } else {
                    Toast.makeText(context, "${task.exception?.message}", Toast.LENGTH_LONG).show()
                }
            }.addOnFailureListener{
                Toast.makeText(context, "${it.message}", Toast.LENGTH_LONG).show()
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Keeps the returned Uri for uploadImage and shows it as a preview, with
        // R.drawable.profile as the fallback image.
        if (resultCode == Activity.RESULT_OK && data != null) {
            filePath = data.data!!
            Functions.setImg(context, filePath,  binding.ivImg, R.drawable.profile )
        }
    }

    private fun showDisciplinesDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_disciplines, null)
        val recyclerView = dialogView.findViewById<RecyclerView>(R.id.recyclerViewDisciplines)
        val doneButton = dialogView.findViewById<Button>(R.id.buttonDone)

        // The adapter gets a fresh copy of the discipline options from resources, plus the current
        // selection.
        val disciplines = resources.getStringArray(R.array.discipline).toList()
        val adapter = DisciplineAdapter(ArrayList(disciplines), selectedDisciplines)
        recyclerView.adapter = adapter

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()

        doneButton.setOnClickListener {
            // The selection is taken from the adapter only on Done. Closing the dialog any other
            // way leaves the previous selection and field text unchanged.
            selectedDisciplines = adapter.selectedDisciplines
            binding.etDiscipline.setText(selectedDisciplines.joinToString(", "))
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Requires at least 4 characters and no space character. For example, "joe" fails, "joey"
     * passes and "jo ey" fails.
     */
    private fun isUsernameValid(username: String): Boolean {
        return username.length >= 4 && !username.contains(" ")
    }
}
