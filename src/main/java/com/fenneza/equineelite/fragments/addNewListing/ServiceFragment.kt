/*
 * Builds a service listing from a form whose visible fields depend on the chosen service type,
 * then publishes it to Firebase. Choosing a type runs updateViews, which decides which sections
 * getValues validates and which values addDataToFS reads. Once validation passes and geocoding
 * returns a GeoPoint, uploadData sends imagesList to Storage one file at a time, advancing
 * counter. uploadPedigree then does the same for pedigreeList with pedigreeCounter, and
 * addDataToFS writes the Service document to Firestore. Photos, pedigree scans and the video reach
 * the lists through onActivityResult. imagesList keeps an "add" placeholder at index 0, which
 * every size check and counter accounts for.
 */
package com.fenneza.equineelite.fragments.addNewListing

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.HomeActivity
import com.fenneza.equineelite.adapters.recycler.AddImagesAdapter
import com.fenneza.equineelite.adapters.recycler.DisciplineAdapter
import com.fenneza.equineelite.databinding.DialogPublishedBinding
import com.fenneza.equineelite.databinding.FragmentServiceBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.interfaces.PickImages
import com.fenneza.equineelite.models.AddImg
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

import java.util.Calendar

/**
 * Serves as the PickImages callback for its AddImagesAdapter instances, so taps in an image list
 * come back through pickImage. Media selections come back through the deprecated onActivityResult,
 * told apart by request code.
 */
class ServiceFragment : Fragment(), PickImages {
    private lateinit var binding: FragmentServiceBinding
    private lateinit var ctx: Context
    /**
     * Shown only after geocoding succeeds; each upload or download-URL failure and the final
     * Firestore completion dismiss it.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Assigned only inside the geocoding callback in getValues, before any upload starts;
     * addDataToFS reads it, so reaching that method without the callback having run would throw
     * for an uninitialized lateinit property.
     */
    private lateinit var geoPoint: GeoPoint
    private lateinit var sp: SharedPref
    /**
     * Set from a camera or gallery video result; while it is null, no video entry joins imagesList
     * on publish.
     */
    private var videoUri: Uri? = null

    /**
     * Entry 0 is the "add" placeholder with a null URI, so the size is one more than the number of
     * picked media; the limit + 1 checks and the "size == 1" validation depend on this.
     */
    private var imagesList = ArrayList<AddImg>()
    /**
     * Holds only real pedigree picks, with no placeholder, so its checks compare against limit
     * directly.
     */
    private var pedigreeList = ArrayList<AddImg>()
    /**
     * Reassigned each time either list is rebound, so it refers to whichever of the two
     * RecyclerViews was set last.
     */
    private lateinit var adapter: AddImagesAdapter
    // Index 0 of imagesList holds the "add" placeholder, so uploads start at 1
    private var counter = 1
    /**
     * Next pedigreeList index to upload; starts at 0 because that list has no placeholder.
     */
    private var pedigreeCounter = 0
    /**
     * Maximum number of real items per list: with the placeholder, imagesList may hold limit + 1
     * entries and pedigreeList holds limit.
     */
    private var limit = 10
    /**
     * Filled in upload order by the recursive chain and passed into the Service document; cleared
     * at the start of each publish attempt.
     */
    private var uploadedImagesList = ArrayList<UploadImg>()
    private var uploadedPedigreeList = ArrayList<UploadImg>()
    /**
     * Handed to DisciplineAdapter when the dialog opens and replaced by the adapter's list when
     * Done is pressed.
     */
    private var selectedDisciplines = ArrayList<String>()
    /**
     * Comma-joined form of selectedDisciplines; stays empty until Done is pressed, and is what
     * addDataToFS stores unless the discipline spinner is in use.
     */
    private var discipline = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentServiceBinding.inflate(layoutInflater, container, false)
        // binding is assigned first because initObj wires listeners and the adapter onto it.
        initObj()
        return binding.root
    }

    private fun initObj() {
        ctx = requireContext()
        loadingDialog = LoadingDialog(ctx, "Uploading...")
        sp = SharedPref(ctx)
        clickListeners()
        // Seeds the placeholder so imagesList has its index-0 entry before any picker result
        // appends to it.
        setAdapter()
    }

    private fun clickListeners() {
        // The video card opens the same camera/gallery dialog as photos; video = true routes its
        // two options to the video intents.
        binding.cvVideo.setOnClickListener { showDialog(true) }

        binding.cvAddImg.setOnClickListener { selectPedigreeImages() }

        binding.etDepartureDate.setOnClickListener { showDatePickerDialog(binding.etDepartureDate) }
        binding.etArrivalDate.setOnClickListener { showDatePickerDialog(binding.etArrivalDate) }

        binding.btnPublish.setOnClickListener { getValues() }
        // A Spinner reports its initial selection once laid out, so updateViews also runs for the
        // default type without user input.
        binding.spService.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val selectedItem = binding.spService.selectedItem.toString()
                // Leasing and Other get a sub-category adapter; updateViews below hides
                // subCategory and shows it again for these two types, so it, not this branch,
                // settles the final visibility.
                if (selectedItem == "Leasing" || selectedItem == "Other") {
                    binding.subCategory.visibility = View.VISIBLE
                    setSubCategoryAdapter(selectedItem)
                } else {
                    binding.subCategory.visibility = View.GONE
                }
                updateViews()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // Do nothing
            }
        }

        binding.tvDiscipline.setOnClickListener { showMultiSelectDialog() }
    }

    /**
     * Leasing reads its choices from the leasingSubCategories array; the only other caller, Other,
     * gets the single choice "Seeking".
     */
    private fun setSubCategoryAdapter(selectedItem: String) {
        val adapter = if (selectedItem == "Leasing") {
            ArrayAdapter(ctx, android.R.layout.simple_spinner_item, resources.getStringArray(R.array.leasingSubCategories))
        } else {
            ArrayAdapter(ctx, android.R.layout.simple_spinner_item, arrayOf("Seeking"))
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.spSubCategory.adapter = adapter
    }

    private fun showMultiSelectDialog() {
        // Create a custom dialog
        val inflater = LayoutInflater.from(ctx)
        val dialogView = inflater.inflate(R.layout.dialog_disciplines, null)
        val recyclerView: RecyclerView = dialogView.findViewById(R.id.recyclerViewDisciplines)
        val buttonDone: Button = dialogView.findViewById(R.id.buttonDone)

        // Get your disciplines array from resources
        val allDisciplines = resources.getStringArray(R.array.discipline).toList()

        // Pass selectedDisciplines to the adapter
        val adapter = DisciplineAdapter(ArrayList(allDisciplines), selectedDisciplines)
        recyclerView.adapter = adapter

        // Create the dialog
        val alertDialog = AlertDialog.Builder(ctx)
            .setView(dialogView)
            .create()

        // Only Done reassigns selectedDisciplines and refreshes discipline and the text; closing
        // the dialog any other way leaves discipline and the text as they were.
        buttonDone.setOnClickListener {
            // Save selected disciplines and update text view
            selectedDisciplines = adapter.selectedDisciplines // Update selectedDisciplines
            // For a selection of "A" and "B", discipline becomes "A, B"; an empty selection gives
            // an empty string.
            discipline = selectedDisciplines.joinToString(", ")

            binding.tvDiscipline.text = discipline // Update the text view in the fragment
            alertDialog.dismiss()
        }

        alertDialog.show()
    }


    private fun showDatePickerDialog(editText: EditText) {
        // The picker opens at today's date; no minimum or maximum is set, so any date can be
        // chosen.
        val calendar = Calendar.getInstance()

        val dateSetListener =
            DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
                val selectedDate = Calendar.getInstance()
                // monthOfYear from the picker is zero-based, like Calendar's MONTH field, so it
                // passes through unchanged.
                selectedDate.set(year, monthOfYear, dayOfMonth)
                editText.setText(Functions.formatDate2(selectedDate.time))
            }

        DatePickerDialog(
            ctx, dateSetListener,
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }



    /**
     * Checks in a fixed order and stops at the first problem with a message, so each tap reports
     * one issue. Type-specific fields are required only while their section is visible; country,
     * state and city are required for every type. Nothing is uploaded until geocoding returns a
     * point.
     */
    private fun getValues() {
        val specialty = binding.etSpecialty.text.toString().trim()
        val studFee = binding.etStudFee.text.toString().trim()
        val registration = binding.etRegistration.text.toString().trim()
        val height = binding.etHeight.text.toString().trim()
        val weight = binding.etWeight.text.toString().trim()
        val desc = binding.etDesc.text.toString().trim()
        val price = binding.etPricePerHour.text.toString().trim()
        val dot = binding.etDot.text.toString().trim()
        val mc = binding.etMc.text.toString().trim()

        val city = binding.etCity.text.toString().trim()
        val state = binding.etState.text.toString().trim()
        val country = binding.etCountry.text.toString().trim()

        val departureDate = binding.etDepartureDate.text.toString()
        val departureCity = binding.etDepartureCity.text.toString().trim()

        val arrivalDate = binding.etArrivalDate.text.toString()
        val arrivalCity = binding.etArrivalCity.text.toString().trim()

        val geneticDiseases = binding.etGeneticDiseases.text.toString().trim()

        // Size 1 means only the placeholder is present, so no photo was picked; a chosen video
        // alone does not pass, since it joins imagesList only after validation.
        if (imagesList.size == 1) {

            Toast.makeText(ctx, "Please Select Images", Toast.LENGTH_SHORT).show()
            return
        }

        // Pedigree photos are demanded only while the pedigree section is shown, which updateViews
        // does for Stallion Alley alone.
        if (pedigreeList.size == 0 && binding.pedigree.visibility == View.VISIBLE) {

            Toast.makeText(ctx, "Please Select Pedigree Images", Toast.LENGTH_SHORT).show()
            return
        }

        if (specialty.isEmpty() && binding.specialty.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter specialty")
            return
        }

        if (studFee.isEmpty() && binding.stud.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter stud fee")
            return
        }

        if (registration.isEmpty() && binding.registration.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter registration")
            return
        }

        if (height.isEmpty() && binding.height.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter height")
            return
        }

        if (weight.isEmpty() && binding.weight.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter weight")
            return
        }

        if (geneticDiseases.isEmpty() && binding.geneticDiseases.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter genetic testing")
            return
        }

        if (departureDate.isEmpty() && binding.departureDate.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please select departure date")
            return
        }
        if (departureCity.isEmpty() && binding.departureCity.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter departure city")
            return
        }

        if (arrivalDate.isEmpty() && binding.arrivalDate.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please select arrival date")
            return
        }

        if (arrivalCity.isEmpty() && binding.arrivalCity.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter arrival city")
            return
        }

        if (price.isEmpty() && binding.price.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter price")
            return
        }

        if (desc.isEmpty() && binding.desc.visibility == View.VISIBLE) {

            Functions.showToast(ctx, "Please enter description")
            return
        }

        // These three are checked for every service type and feed the geocoding lookup below.
        if (country.isEmpty()) {

            Functions.showToast(ctx, "Please enter country")
            return
        }

        if (state.isEmpty()) {

            Functions.showToast(ctx, "Please enter state")
            return
        }

        if (city.isEmpty()) {

            Functions.showToast(ctx, "Please enter city")
            return
        }

        // Get geo points
        Functions.handleLocationRetrieval(ctx, city, state, country) {
            // On a null result nothing further happens here: the loading dialog is not shown and
            // no upload starts.
            if (it != null) {
                geoPoint = it
                // Each tap uploads from the first image again into empty lists.
                counter = 1
                pedigreeCounter = 0
                uploadedImagesList.clear()
                uploadedPedigreeList.clear()
                // The video goes through the same upload chain as the images. Its "video" type is
                // carried into its UploadImg; one added by an earlier tap is removed first.
                imagesList.removeAll { it.type == "video" }
                if (videoUri != null) imagesList.add(AddImg("video", videoUri))
                loadingDialog.show()
                uploadData(
                    studFee,
                    height,
                    desc,
                    price,
                    mc,
                    dot,
                    weight,
                    geneticDiseases,
                    specialty,
                    registration,
                    city,
                    state,
                    country,
                    departureDate,
                    departureCity,
                    arrivalDate,
                    arrivalCity
                )
            }
        }
    }

    /**
     * Uploads imagesList[counter] and, once its download URL is known, calls itself for the next
     * index, so files go up strictly one after another and uploadedImagesList keeps list order.
     * After the last item it hands off to uploadPedigree, or straight to addDataToFS when no
     * pedigree photos exist. The seventeen form values are passed along only so they reach
     * addDataToFS.
     */
    private fun uploadData(
        studFee: String,
        height: String,
        desc: String,
        price: String,
        mc: String,
        dot: String,
        weight: String,
        geneticDiseases: String,
        specialty: String,
        registration: String,
        city: String,
        state: String,
        country: String,
        departureDate: String,
        departureCity: String,
        arrivalDate: String,
        arrivalCity: String
    ) {
        // Marks the entry at Const.coverPos of the current size; the size does not change during
        // one chain, so each recursive call marks the same entry, and its flag is copied into its
        // UploadImg below.
        imagesList[Const.coverPos(imagesList.size)].isSelected = true

        val storage = FirebaseStorage.getInstance()
        val storageReference = storage.reference
        val imagesReference: StorageReference = storageReference.child("images/")
        // Each file is named by the current time in milliseconds under images/.
        val imageName = System.currentTimeMillis().toString()
        val imageReference: StorageReference = imagesReference.child(imageName)
        // counter starts at 1, so the placeholder at index 0, whose URI is null, is never passed
        // to putFile.
        val uploadTask = imageReference.putFile(imagesList[counter].uri!!)

        uploadTask.addOnSuccessListener { taskSnapshot ->
            val downloadUrlTask = taskSnapshot.storage.downloadUrl
            // A successful Storage upload is not enough: fetching the download URL is a second
            // request, and its failure also ends the chain.
            downloadUrlTask.addOnCompleteListener {
                if (downloadUrlTask.isSuccessful) {
                    val imgUrl = downloadUrlTask.result!!.toString()
                    val item = imagesList[counter]

                    uploadedImagesList.add(
                        UploadImg(
                            item.type,
                            imgUrl,
                            item.isSelected,
                            item.position
                        )
                    )
                    counter++
                    if (counter + 1 > imagesList.size) {
                        // Pedigree photos are uploaded whenever any were picked, even if the
                        // current type hides the pedigree section.
                        if (pedigreeList.size > 0) {
                            uploadPedigree(
                                studFee,
                                height,
                                desc,
                                price,
                                mc,
                                dot,
                                weight,
                                geneticDiseases,
                                specialty,
                                registration,
                                city,
                                state,
                                country,
                                departureDate,
                                departureCity,
                                arrivalDate,
                                arrivalCity
                            )
                        } else {
                            addDataToFS(
                                studFee,
                                height,
                                desc,
                                price,
                                mc,
                                dot,
                                weight,
                                geneticDiseases,
                                specialty,
                                registration,
                                city,
                                state,
                                country,
                                departureDate,
                                departureCity,
                                arrivalDate,
                                arrivalCity
                            )
                        }
                    } else uploadData(
                        studFee,
                        height,
                        desc,
                        price,
                        mc,
                        dot,
                        weight,
                        geneticDiseases,
                        specialty,
                        registration,
                        city,
                        state,
                        country,
                        departureDate,
                        departureCity,
                        arrivalDate,
                        arrivalCity
                    )
                } else {
                    // Stopping here leaves the entries already uploaded in uploadedImagesList; the
                    // next Publish tap clears them and restarts from index 1.
                    loadingDialog.dismiss()
                    Functions.showSnackBar(ctx, "Failed ${downloadUrlTask.exception?.message}")
                }
            }
        }.addOnFailureListener {
            // A failed file upload ends the chain the same way, before any download URL is
            // requested.
            loadingDialog.dismiss()
            Functions.showSnackBar(ctx, "Failed ${it.message}")
        }
    }

    /**
     * Follows the same one-at-a-time pattern as uploadData over pedigreeList under pedigree/,
     * starting at index 0; when the last photo's URL arrives it calls addDataToFS.
     */
    private fun uploadPedigree(
        studFee: String,
        height: String,
        desc: String,
        price: String,
        mc: String,
        dot: String,
        weight: String,
        geneticDiseases: String,
        specialty: String,
        registration: String,
        city: String,
        state: String,
        country: String,
        departureDate: String,
        departureCity: String,
        arrivalDate: String,
        arrivalCity: String
    ) {

        val storage = FirebaseStorage.getInstance()
        val storageReference = storage.reference
        val imagesReference: StorageReference = storageReference.child("pedigree/")
        val imageName = System.currentTimeMillis().toString()
        val imageReference: StorageReference = imagesReference.child(imageName)
        // pedigreeList has no placeholder, so index 0 is a real photo.
        val uploadTask = imageReference.putFile(pedigreeList[pedigreeCounter].uri!!)

        uploadTask.addOnSuccessListener { taskSnapshot ->
            val downloadUrlTask = taskSnapshot.storage.downloadUrl
            downloadUrlTask.addOnCompleteListener {
                if (downloadUrlTask.isSuccessful) {
                    val imgUrl = downloadUrlTask.result!!.toString()
                    val item = pedigreeList[pedigreeCounter]

                    uploadedPedigreeList.add(
                        UploadImg(
                            item.type,
                            imgUrl,
                            item.isSelected,
                            item.position
                        )
                    )
                    pedigreeCounter++
                    if (pedigreeCounter + 1 > pedigreeList.size) {
                        addDataToFS(
                            studFee,
                            height,
                            desc,
                            price,
                            mc,
                            dot,
                            weight,
                            geneticDiseases,
                            specialty,
                            registration,
                            city,
                            state,
                            country,
                            departureDate,
                            departureCity,
                            arrivalDate,
                            arrivalCity
                        )
                    } else {
                        uploadPedigree(
                            studFee,
                            height,
                            desc,
                            price,
                            mc,
                            dot,
                            weight,
                            geneticDiseases,
                            specialty,
                            registration,
                            city,
                            state,
                            country,
                            departureDate,
                            departureCity,
                            arrivalDate,
                            arrivalCity
                        )
                    }
                } else {
                    // A failure leaves uploadedPedigreeList partly filled; the next Publish tap
                    // clears it and restarts from index 0.
                    loadingDialog.dismiss()
                    Functions.showSnackBar(ctx, "Failed ${downloadUrlTask.exception?.message}")
                }
            }
        }.addOnFailureListener {
            loadingDialog.dismiss()
            Functions.showSnackBar(ctx, "Failed ${it.message}")
        }
    }

    /**
     * Builds the Service document from the parameters, the uploaded URL lists, geoPoint and the
     * current spinner and radio selections, then writes it once under a new id.
     */
    private fun addDataToFS(
        studFee: String,
        height: String,
        desc: String,
        price: String,
        mc: String,
        dot: String,
        weight: String,
        geneticDiseases: String,
        specialty: String,
        registration: String,
        city: String,
        state: String,
        country: String,
        departureDate: String,
        departureCity: String,
        arrivalDate: String,
        arrivalCity: String
    ) {
        // document() with no path only creates a reference with a generated id and writes nothing;
        // the id comes from the HORSES collection, but the listing is stored in SERVICES under it.
        val listingId = FireRef.HORSES.document().id
        val type = binding.spService.selectedItem.toString()
        // A hidden section contributes an empty string.
        val color =
            if (binding.color.visibility == View.VISIBLE) binding.spColor.selectedItem.toString() else ""
        // The local name shadows the field, so this.discipline is needed to reach it. The spinner
        // value is used only when the discipline section and spDiscipline are both visible, which
        // updateViews arranges for Stallion Alley; every other case, even with the section hidden,
        // stores the multi-select text, which is empty unless Done was pressed.
        val discipline =
            if (binding.discipline.visibility == View.VISIBLE) {
                if (binding.spDiscipline.visibility == View.VISIBLE) {
                    binding.spDiscipline.selectedItem.toString()
                } else {
                    this.discipline
                }
            } else {
                this.discipline
            }
        val userUID = sp.profile.uid
        val subCategory =
            if (binding.subCategory.visibility == View.VISIBLE) binding.spSubCategory.selectedItem.toString() else ""
        // Both radio choices are read for every type, whether or not their groups are visible.
        val measurementType = if (binding.rbKg.isChecked) "kg" else "lbs"
        val serviceType = if (binding.rbLiveCover.isChecked) "Live Cover" else "Frozen Semen"

        // Arguments are positional, so their order must match the Service constructor; swapping
        // two String values would still compile and store them in the wrong fields.
        val service = Service(
            type,
            specialty,
            studFee,
            registration,
            color,
            discipline,
            height,
            geoPoint,
            city,
            state,
            country,
            desc,
            listingId,
            userUID,
            uploadedPedigreeList,
            "Service", price, "Active", "published", mc, dot, subCategory,
            departureDate, arrivalDate, departureCity, arrivalCity,
            uploadedImagesList, measurementType, weight, geneticDiseases, serviceType
        )
        // levelOfCare is set after construction because it is not among the constructor arguments
        // here.
        service.levelOfCare = if (binding.levelOfCare.visibility == View.VISIBLE) binding.spCareLevel.selectedItem.toString() else ""

        // The dialog is dismissed on both outcomes; a failed Task carries an exception, which the
        // !! below relies on.
        FireRef.SERVICES.document(listingId).set(service).addOnCompleteListener {
            loadingDialog.dismiss()
            if (it.isSuccessful) {
                showPostedDialog()
            } else {
                val errorMessage = it.exception!!.message
                Toast.makeText(ctx, "Error: $errorMessage", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Shows a non-cancelable confirmation, then after 1000 ms closes it and opens HomeActivity
     * through Functions.startActivityWithFlags.
     */
    private fun showPostedDialog() {
        val dialog = Dialog(ctx)
        val bind: DialogPublishedBinding = DialogPublishedBinding.inflate(LayoutInflater.from(ctx))
        dialog.setContentView(bind.root)
        dialog.window!!.attributes.windowAnimations = R.style.dialogScale
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        dialog.setCancelable(false)
        dialog.show()
        // This runs from the Firestore completion listener, which by default is delivered on the
        // main thread, so Looper.myLooper() has a looper to return.
        Handler(Looper.myLooper()!!).postDelayed({
            dialog.dismiss()
            Functions.startActivityWithFlags(ctx, HomeActivity::class.java)
        }, 1000)
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {

            // For Images
            if (requestCode == Const.SELECT_PICTURES) {

                // A multi-selection arrives in clipData; a single pick arrives only in data.data.
                if (data!!.clipData != null) {
                    var count = data.clipData!!.itemCount
                    // Caps this batch so it cannot take real photos past limit: with placeholder
                    // plus 3 photos (size 4) and 9 picked, count becomes 10 + 1 - 4 = 7.
                    if (count > limit + 1 - imagesList.size) count = limit + 1 - imagesList.size
                    for (i in 0 until count) {
                        val imageUri = data.clipData!!.getItemAt(i).uri
                        imagesList.add(AddImg("", imageUri))
                    }
                    // A new adapter is built on every change rather than notifying the existing
                    // one.
                    setImagesAdapter()
                } else {
                    val imageUri = data.data
                    imagesList.add(AddImg("", imageUri))
                    setImagesAdapter()
                }
            }

            // 33 is the request code selectPedigreeImages uses.
            if (requestCode == 33) {

                if (data!!.clipData != null) {
                    var count = data.clipData!!.itemCount
                    // No placeholder here, so the room left is limit - size: with 8 pedigree
                    // photos and 5 picked, only 2 are added.
                    if (count > limit - pedigreeList.size) count = limit - pedigreeList.size
                    for (i in 0 until count) {
                        val imageUri = data.clipData!!.getItemAt(i).uri
                        pedigreeList.add(AddImg("", imageUri))
                    }
                    setPedigreeAdapter()
                } else {
                    val imageUri = data.data
                    pedigreeList.add(AddImg("", imageUri))
                    setPedigreeAdapter()
                }
            }


            if (requestCode == ImagePicker.REQUEST_CODE) {

                // ImagePicker returns one cropped, compressed camera photo per result, so there is
                // no clipData case.
                val imageUri = data?.data
                imagesList.add(AddImg("", imageUri))
                setImagesAdapter()
            }

            if (requestCode == Const.REQUEST_VIDEO_CAPTURE || requestCode == Const.REQUEST_VIDEO_PICK) {

                // A new result replaces any earlier video, so only the latest is kept; Glide loads
                // it into ivVideo and dottedLayout is hidden.
                videoUri = data?.data
                Glide.with(ctx).load(videoUri).into(binding.ivVideo)
                binding.dottedLayout.visibility = View.GONE
            }
        }
    }

    /**
     * Rebinding to a fresh adapter over the same list shows the current entries; taps come back
     * through pickImage.
     */
    private fun setImagesAdapter() {
        adapter = AddImagesAdapter(ctx, imagesList, 0, this)
        binding.rvImages.adapter = adapter
    }

    private fun setPedigreeAdapter() {
        adapter = AddImagesAdapter(ctx, pedigreeList, 0, this)
        binding.rvPedigree.adapter = adapter
    }

    /**
     * Called once from initObj; it resets imagesList to just the placeholder entry that the
     * index-based logic elsewhere assumes.
     */
    private fun setAdapter() {
        imagesList.clear()
        imagesList.add(AddImg("add", null))
        adapter = AddImagesAdapter(ctx, imagesList, 0, this)
        binding.rvImages.adapter = adapter
    }

    /**
     * true from the adapter opens the camera/gallery chooser for photos; false is ignored.
     */
    override fun pickImage(isClicked: Boolean) {
        if (isClicked) showDialog(false)
    }

    /**
     * video decides which pair of actions the two options start; the dialog closes after either
     * choice.
     */
    private fun showDialog(video: Boolean) {
        val dialog = Dialog(ctx)
        dialog.setContentView(R.layout.dialog_images)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.dialogScale
        dialog.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        dialog.findViewById<TextView>(R.id.tv_camera).setOnClickListener {
            if (!video) takeImageCamera() else dispatchTakeVideoIntent()
            dialog.dismiss()
        }

        dialog.findViewById<TextView>(R.id.tv_gallery).setOnClickListener {
            if (!video) selectMultipleImages() else dispatchPickVideoIntent()
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun dispatchTakeVideoIntent() {
        val takeVideoIntent = Intent(MediaStore.ACTION_VIDEO_CAPTURE)
        // If no app can handle video capture, nothing happens and no message is shown.
        if (takeVideoIntent.resolveActivity(requireActivity().packageManager) != null) {
            startActivityForResult(takeVideoIntent, Const.REQUEST_VIDEO_CAPTURE)
        }
    }

    private fun dispatchPickVideoIntent() {
        val takeVideoIntent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(takeVideoIntent, Const.REQUEST_VIDEO_PICK)
    }

    private fun takeImageCamera() {
        // A pick is allowed while fewer than limit real photos exist; placeholder plus 10 photos
        // (size 11) shows the toast instead.
        if (imagesList.size < limit + 1) {
            ImagePicker.with(this).crop().compress(1024).maxResultSize(1080, 1080).cameraOnly().start()
        } else Toast.makeText(ctx, "You can select max $limit images", Toast.LENGTH_LONG).show()
    }

    private fun selectMultipleImages() {
        if (imagesList.size < limit + 1) {
            // With EXTRA_ALLOW_MULTIPLE the chosen app may return several images in clipData; the
            // count is trimmed in onActivityResult.
            val imgIntent = Intent(Intent.ACTION_GET_CONTENT)
            imgIntent.type = "image/*"
            imgIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            startActivityForResult(Intent.createChooser(imgIntent, "Select Picture"), Const.SELECT_PICTURES)
        } else Toast.makeText(ctx, "You can select max $limit images", Toast.LENGTH_LONG).show()
    }

    private fun selectPedigreeImages() {
        // The pedigree list has no placeholder, so the bound is limit itself.
        if (pedigreeList.size < limit) {
            val imgIntent = Intent(Intent.ACTION_GET_CONTENT)
            imgIntent.type = "image/*"
            imgIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            // Request code 33 must match the check in onActivityResult.
            startActivityForResult(Intent.createChooser(imgIntent, "Select Picture"), 33)
        } else Toast.makeText(ctx, "You can select max $limit images", Toast.LENGTH_LONG).show()
    }

    /**
     * Hides every type-specific section first, then shows the ones the selected type needs, so no
     * section from an earlier type stays visible. The resulting visibility decides which fields
     * getValues requires and which values addDataToFS reads.
     */
    private fun updateViews() {
        // Get the selected item text
        val selectedItem = binding.spService.selectedItem.toString()
        binding.pedigree.visibility = View.GONE
        binding.stud.visibility = View.GONE
        binding.discipline.visibility = View.GONE
        binding.color.visibility = View.GONE
        binding.height.visibility = View.GONE
        binding.weight.visibility = View.GONE
        binding.rg.visibility = View.GONE
        binding.desc.visibility = View.GONE
        binding.dot.visibility = View.GONE
        binding.mc.visibility = View.GONE
        binding.radioGroup.visibility = View.GONE
        binding.price.visibility = View.GONE
        binding.geneticDiseases.visibility = View.GONE
        binding.registration.visibility = View.GONE
        binding.departureDate.visibility = View.GONE
        binding.departureCity.visibility = View.GONE
        binding.arrivalDate.visibility = View.GONE
        binding.arrivalCity.visibility = View.GONE
        binding.specialty.visibility = View.GONE
        binding.levelOfCare.visibility = View.GONE
        // spDiscipline and tvDiscipline are not reset here; only the three types that show the
        // discipline section set them.
        binding.subCategory.visibility = View.GONE

        // Check the selected item and update the views accordingly
        when (selectedItem) {
            "Veterinary Services" -> {
                binding.specialty.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            "Hauling and Transport Services" -> {
                binding.dot.visibility = View.VISIBLE
                binding.mc.visibility = View.VISIBLE

                binding.departureDate.visibility = View.VISIBLE
                binding.departureCity.visibility = View.VISIBLE

                binding.arrivalDate.visibility = View.VISIBLE
                binding.arrivalCity.visibility = View.VISIBLE

                binding.price.visibility = View.VISIBLE
            }
            "Stallion Alley" -> {
                // Stallion Alley is the only type that shows pedigree, so it is the only one where
                // getValues demands pedigree photos.
                binding.pedigree.visibility = View.VISIBLE
                binding.stud.visibility = View.VISIBLE
                binding.discipline.visibility = View.VISIBLE
                binding.color.visibility = View.VISIBLE
                binding.height.visibility = View.VISIBLE
                binding.weight.visibility = View.VISIBLE
                binding.rg.visibility = View.VISIBLE
                binding.geneticDiseases.visibility = View.VISIBLE
                binding.radioGroup.visibility = View.VISIBLE
                binding.registration.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
                // Here the discipline section uses the single-choice spinner, so addDataToFS
                // stores the spinner value for this type.
                binding.spDiscipline.visibility = View.VISIBLE
                binding.tvDiscipline.visibility = View.GONE
            }
            "Boarding Facilities" -> {
                binding.levelOfCare.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            "Riding Lessons" -> {
                binding.discipline.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE

                // These types use the multi-select dialog instead, and addDataToFS stores its
                // joined text.
                binding.spDiscipline.visibility = View.GONE
                binding.tvDiscipline.visibility = View.VISIBLE
            }
            "Horse Trainers" -> {
                binding.discipline.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE

                binding.spDiscipline.visibility = View.GONE
                binding.tvDiscipline.visibility = View.VISIBLE
            }
            "Leasing" -> {
                // subCategory is shown again after the reset above; its adapter was set by the
                // spinner listener before this call.
                binding.subCategory.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            "Barn Help" -> {
                binding.price.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            "Other" -> {
                binding.subCategory.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            else -> {
                // Any type not named above shows only the description and price.
                binding.desc.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
            }
        }
    }

}
