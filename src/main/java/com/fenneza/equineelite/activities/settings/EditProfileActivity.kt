/*
 * Lets the user edit the profile cached in SharedPref and save it to their Firestore user
 * document. onCreate calls initUI, which calls main, which fills the form (setData) before
 * attaching listeners (clickListeners). Pressing save runs getValuesFromUser, then the location
 * callback, then uploadImage, then updateData. Three fields carry state between these steps.
 * filePath is set by onActivityResult after an image is picked. geoPoint is set by setData and the
 * location lookup. selectedDisciplines is set by setData and the disciplines dialog. updateData
 * reads all three when it builds the update.
 */
package com.fenneza.equineelite.activities.settings

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.DisciplineAdapter
import com.fenneza.equineelite.databinding.ActivityEditProfileBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageTask
import com.google.firebase.storage.UploadTask
import java.util.ArrayList
import java.util.HashMap
import java.util.Objects

class EditProfileActivity : AppCompatActivity() {

    private lateinit var binding: ActivityEditProfileBinding

    /**
     * The activity itself, passed to every helper that needs a Context.
     */
    private var context = this
    private lateinit var sp: SharedPref
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Null until an image is picked; while null, uploadImage keeps the stored dp URL instead of
     * uploading.
     */
    private var filePath: Uri? = null
    /**
     * Assigned in setData, so it is set before any save reaches updateData.
     */
    private lateinit var geoPoint: GeoPoint
    /**
     * After setData this refers to the profile's own disciplines list, not a copy.
     */
    private var selectedDisciplines: ArrayList<String> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        if (Functions.isDarkMode(context)) {
            Functions.changeStatusBarColor(
                context,
                R.color.whiteGrey,
                true
            )
        }
        // Created here so the upload failure listener can dismiss it.
        loadingDialog = LoadingDialog(context, "Loading...")
        // Must be assigned before main, because setData reads sp.profile.
        sp = SharedPref(context)
        main()
    }

    private fun main() {
        // Fields are filled before the TextWatcher is attached, so filling etAbout does not update
        // the counter; setData sets the counter itself.
        setData()
        clickListeners()
    }

    private fun clickListeners() {
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.ivCamera.setOnClickListener {
            Functions.chooseImg(
                context
            )
        }
        binding.etDiscipline.setOnClickListener { showDisciplinesDialog() }
        binding.etAbout.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Shows the current length against 500, e.g. 42 characters gives "42/500"; the limit
            // is only displayed here, not enforced.
            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.length ?: 0
                val text = "$length/500"
                binding.counterTxt.text = text
            }
        })
        binding.btnSave.setOnClickListener { getValuesFromUser() }
    }

    private fun setData() {
        val profile = sp.profile
        // Loads the stored image URL, with R.drawable.profile as the placeholder.
        Functions.setImg(context, profile.dp, binding.ivImg, R.drawable.profile)
        binding.etFirstName.setText(profile.firstName)
        binding.etLastName.setText(profile.lastName)
        binding.etUsername.setText(profile.username)
        binding.etBusinessName.setText(profile.businessName)
        binding.etCity.setText(profile.city)
        binding.etCountry.setText(profile.country)
        binding.etState.setText(profile.state)
        binding.etYearsExperience.setText(profile.yearExperience)
        // Shows the list as one string, e.g. ["Dressage", "Eventing"] becomes "Dressage,
        // Eventing".
        binding.etDiscipline.setText(profile.disciplines.joinToString(", "))
        binding.etAbout.setText(profile.about)
        // Set by hand because the watcher is not attached yet, e.g. a 120-character bio shows
        // "120/500".
        val text = profile.about.length.toString() + "/500"
        binding.counterTxt.text = text
        this.geoPoint = profile.address
        this.selectedDisciplines = profile.disciplines
    }

    /**
     * All values are trimmed. businessName and yearExperience may be empty because they are never
     * checked.
     */
    private fun getValuesFromUser() {
        val firstName = binding.etFirstName.text.toString().trim()
        val lastName = binding.etLastName.text.toString().trim()
        val businessName = binding.etBusinessName.text.toString().trim()
        val city = binding.etCity.text.toString().trim()
        val state = binding.etState.text.toString().trim()
        val country = binding.etCountry.text.toString().trim()
        val yearExperience = binding.etYearsExperience.text.toString().trim()
        val about = binding.etAbout.text.toString().trim()

        // Checks run in order and stop at the first empty field, so if first name and city are
        // both blank only "Please enter first name" is shown.
        if(firstName.isEmpty()) {
            Functions.showToast(context, "Please enter first name")
            return
        }
        if(lastName.isEmpty()) {
            Functions.showToast(context, "Please enter last name")
            return
        }
        if(city.isEmpty()) {
            Functions.showToast(context, "Please enter city")
            return
        }
        if(state.isEmpty()) {
            Functions.showToast(context, "Please enter state")
            return
        }
        if(country.isEmpty()) {
            Functions.showToast(context, "Please enter country")
            return
        }
        if(about.isEmpty()) {
            Functions.showToast(context, "Please enter biography")
            return
        }
        // Only a non-null location goes on to the upload. geoPoint is overwritten so the saved
        // address matches the entered city, state and country.
        Functions.handleLocationRetrieval(context, city, state, country) { location ->
            if(location!=null) {
                this.geoPoint = location
                uploadImage(
                    firstName, lastName, businessName, city, state, country, yearExperience, about
                )
            }
        }
    }

    private fun uploadImage(firstName: String, lastName: String, businessName: String,
                            city: String, state: String, country: String,
                            yearExperience: String, about: String) {
        if(filePath!=null) {
            val progressDialog = ProgressDialog(context)
            progressDialog.setCancelable(false)
            progressDialog.show()
            // The object path is "profile/" plus the uid, so each user has one image object and a
            // new upload is stored at the same path.
            val storageRef = FirebaseStorage.getInstance().reference.child("profile/").child(sp.profile.uid)
            // putFile starts the upload; on success the download URL is requested before anything
            // is written to Firestore.
            val uploadTask: StorageTask<UploadTask.TaskSnapshot> = storageRef.putFile(filePath!!)
                .addOnSuccessListener { taskSnapshot: UploadTask.TaskSnapshot ->
                    val result = taskSnapshot.storage.downloadUrl
                    result.addOnCompleteListener {
                        // Closed as soon as the URL request finishes, whether or not it succeeded.
                        progressDialog.dismiss()
                        if (result.isSuccessful) {
                            // The download URL string becomes the new dp value.
                            val image = Objects.requireNonNull(result.result).toString()
                            updateData(
                                image, firstName, lastName, businessName,
                                city, state, country, yearExperience, about
                            )
                        } else Functions.showSnackBar(context, "Failed ${result.exception?.message}")
                    }
                }
                .addOnFailureListener { e: Exception ->
                    loadingDialog.dismiss()
                    progressDialog.dismiss()
                    Functions.showSnackBar(context, "Failed ${e.message}")
                }
            uploadTask.addOnProgressListener { taskSnapshot: UploadTask.TaskSnapshot ->
                val progress = taskSnapshot.bytesTransferred * 100.0 / taskSnapshot.totalByteCount
                val msg = "Uploading..." + progress.toInt() + "%"
                progressDialog.setMessage(msg)
            }
        } else {
            // No new image was picked, so the current dp URL is written back unchanged.
            val image = sp.profile.dp
            updateData(image, firstName, lastName, businessName, city, state,
                country, yearExperience, about
            )
        }
    }

    private fun updateData(imgURL: String, firstName: String, lastName: String,
                           businessName: String, city: String, state: String, country: String,
                           yearExperience: String, about: String) {
        // Keys are Firestore field names. update changes only these fields and fails if the
        // document does not exist.
        val map = HashMap<String, Any?>()
        map["dp"] = imgURL
        map["firstName"] = firstName
        map["lastName"] = lastName
        // Built from the two parts, e.g. "Ann" and "Lee" give "Ann Lee".
        map["name"] = "$firstName $lastName"
        map["businessName"] = businessName
        map["city"] = city
        map["state"] = state
        map["country"] = country
        map["yearExperience"] = yearExperience
        map["disciplines"] = selectedDisciplines
        map["about"] = about
        map["address"] = geoPoint
        // The cached profile is changed in memory here but only saved to SharedPref after
        // Firestore reports success.
        val profile = sp.profile
        profile.dp = imgURL
        profile.firstName = firstName
        profile.lastName = lastName
        profile.name = "$firstName $lastName"
        profile.businessName = businessName
        profile.city = city
        profile.state = state
        profile.country = country
        profile.yearExperience = yearExperience
        profile.disciplines = selectedDisciplines
        profile.about = about
        profile.address = geoPoint
        FireRef.USERS.document(sp.profile.uid)
            .update(map).addOnCompleteListener {
                if(it.isSuccessful) {
                    // Saving only on success keeps the cache in step with the stored document.
                    sp.saveProfile(profile)
                    Toast.makeText(context, "updated", Toast.LENGTH_SHORT).show()
                    // Leaves the screen once the save is confirmed.
                    onBackPressed()
                } else {
                    Functions.showToast(context, it.exception?.message.toString())
                }
            }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any OK result that carries data sets filePath.
        if(resultCode== RESULT_OK && data!=null) {
            filePath = data.data!!
            // Only previews the picked image; the upload happens when save is pressed.
            Functions.setImg(context, filePath, binding.ivImg, R.drawable.profile)
        }
    }

    private fun showDisciplinesDialog() {
        // Inflate the custom layout
        val dialogView = LayoutInflater.from(this)
            .inflate(R.layout.dialog_disciplines, null)

        // Setup RecyclerView
        val recyclerViewDisciplines =
            dialogView.findViewById<RecyclerView>(R.id.recyclerViewDisciplines)
        val buttonDone = dialogView.findViewById<Button>(R.id.buttonDone)

        // The choices come from the R.array.discipline string resource.
        val disciplinesArray = resources.getStringArray(R.array.discipline)
        val disciplinesList = ArrayList(disciplinesArray.asList())
        // The adapter receives every choice plus the current selection so it can mark chosen
        // items.
        val adapter = DisciplineAdapter(disciplinesList, selectedDisciplines)
        recyclerViewDisciplines.adapter = adapter

        val dialog = AlertDialog.Builder(this)
            .setView(dialogView)
            .create()

        buttonDone.setOnClickListener {
            // The selection is read back from the adapter only when Done is pressed, and the field
            // text is refreshed to match.
            this.selectedDisciplines = adapter.selectedDisciplines
            binding.etDiscipline.setText(selectedDisciplines.joinToString(", "))
            dialog.dismiss()
        }

        dialog.show()
    }
}
