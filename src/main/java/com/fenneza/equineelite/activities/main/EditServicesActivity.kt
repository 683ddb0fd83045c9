/*
 * Lets the user edit an existing service listing passed in through the launching intent, then
 * uploads its media again and overwrites the stored Firestore document. initObj reads the
 * ServiceDual, and updateViews fills the form and shows only the field groups that fit the service
 * name; the field checks and saved values in getValues follow those visibilities. Picked photos,
 * pedigree photos and a video arrive through onActivityResult into imagesList, pedigreeList and
 * videoUri. Saving runs as a strict chain: an optional location lookup, then uploadData walking
 * imagesList one item at a time via counter, then uploadPedigree walking pedigreeList via
 * pedigreeCounter, then addDataToFS writing the service.
 */
package com.fenneza.equineelite.activities.main

import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.adapters.recycler.AddImagesAdapter
import com.fenneza.equineelite.adapters.recycler.DisciplineAdapter
import com.fenneza.equineelite.databinding.ActivityEditServicesBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.interfaces.PickImages
import com.fenneza.equineelite.models.AddImg
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.Functions.formatDate2
import com.fenneza.equineelite.utils.Functions.getIntentData
import com.fenneza.equineelite.utils.Functions.getVideoDuration
import com.fenneza.equineelite.utils.Functions.handleLocationRetrieval
import com.fenneza.equineelite.utils.Functions.showToast
import com.bumptech.glide.Glide
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.firebase.firestore.GeoPoint
import com.google.firebase.storage.FirebaseStorage
import com.google.gson.Gson

import java.util.ArrayList
import java.util.Calendar
import java.util.Objects

class EditServicesActivity : AppCompatActivity(),PickImages {
    /**
     * Rebuilt on each save attempt with one entry per imagesList item from index 1 on, in list
     * order, each holding either a fresh download URL or an existing one; addDataToFS stores it as
     * the service's image list.
     */
    private var uploadedImagesList = ArrayList<UploadImg>()
    /**
     * Same role for pedigreeList; uploadPedigree fills it and addDataToFS stores it as the
     * pedigree list.
     */
    private var uploadedPedigreeList = ArrayList<UploadImg>()
    /**
     * Starts at 1 because index 0 of imagesList is always the "add" placeholder from setAdapter,
     * which is never uploaded. pedigreeCounter starts at 0 because pedigreeList has no placeholder.
     */
    private var counter = 1
    private var pedigreeCounter = 0
    /**
     * A newly picked or recorded video waiting to be uploaded; getValues prefers it over videoUrl.
     */
    private var videoUri: Uri? = null
    /**
     * URL of the video already stored with the service, set by updateViews and reused when no new
     * video is picked.
     */
    private var videoUrl = ""
    /**
     * Image cap for both lists. Checks on imagesList compare against limit+1 because the
     * placeholder takes a slot: with limit 10, one placeholder plus 10 photos gives size 11 and
     * further picks are refused.
     */
    private var limit = 10
    private lateinit var imagesAdapter: AddImagesAdapter
    private lateinit var pedigreeAdapter: AddImagesAdapter
    private lateinit var loadingDialog: LoadingDialog
    lateinit var service: Service
    private lateinit var serviceDual: ServiceDual
    private val context = this
    /**
     * Index 0 holds the "add" placeholder from setAdapter. The rest are stored images with a null
     * uri, newly picked images with a uri set and, during a save, one video entry at the end.
     */
    private var imagesList = ArrayList<AddImg>()
    private var pedigreeList = ArrayList<AddImg>()
    lateinit var binding: ActivityEditServicesBinding
    /**
     * Disciplines ticked in the multi-select dialog; discipline holds the same list joined with ",
     * " and is saved whenever the spinner is not used.
     */
    private var selectedDisciplines = ArrayList<String>()
    private var discipline = ""
    /**
     * Set to the stored location in updateViews and copied back onto the service in getValues
     * before any new lookup replaces it.
     */
    private lateinit var geoPoint : GeoPoint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditServicesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Loads the service and fills the form; the handlers set up in clickListeners all read
        // state prepared here.
        initObj()
        clickListeners()
    }
    private fun clickListeners(){
        binding.ivBack.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The video tile opens the same camera/gallery chooser as images, but in video mode.
        binding.ivVideo.setOnClickListener {
            showDialog(true)
        }
        // This card adds pedigree images and goes straight to the gallery, with no camera option.
        binding.cvAddImg.setOnClickListener {
            selectPedigreeImages()
        }
        // Validation, the location lookup and the upload chain all start from here.
        binding.btnUpdate.setOnClickListener { getValues() }
        binding.etDepartureDate.setOnClickListener {
            showDatePickerDialog(binding.etDepartureDate)
        }
        binding.etArrivalDate.setOnClickListener {
            showDatePickerDialog(binding.etArrivalDate)
        }
        binding.tvDiscipline.setOnClickListener {
            showMultiSelectDialog()
        }
    }
    private fun showMultiSelectDialog() {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_disciplines, null)
        val recyclerViewDisciplines = dialogView.findViewById<RecyclerView>(R.id.recyclerViewDisciplines)
        val buttonDone = dialogView.findViewById<Button>(R.id.buttonDone)

        // The adapter gets the current selection, so earlier picks show as ticked when the dialog
        // reopens.
        val disciplines = ArrayList(resources.getStringArray(R.array.discipline).asList())
        val adapter = DisciplineAdapter(disciplines, selectedDisciplines)
        recyclerViewDisciplines.adapter = adapter

        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()

        // Only Done copies the adapter's selection back; closing the dialog any other way keeps
        // the previous selection.
        buttonDone.setOnClickListener {
            selectedDisciplines = adapter.selectedDisciplines
            // Example: picks A and B give "A, B", the same separator that updateViews splits on
            // when reloading.
            discipline = selectedDisciplines.joinToString(", ")
            binding.tvDiscipline.text = discipline
            dialog.dismiss()
        }

        dialog.show()
    }
    private fun showDatePickerDialog(editText: EditText) {
        // The picker opens on today's date; the chosen date goes through formatDate2 into
        // whichever field was tapped.
        val calendar = Calendar.getInstance()
        val datePickerDialog = DatePickerDialog(
            context,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                val selectedDate = Calendar.getInstance()
                selectedDate.set(year, month, dayOfMonth)
                val formattedDate = formatDate2(selectedDate.time)
                editText.setText(formattedDate)
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        datePickerDialog.show()
    }
    /**
     * isVideo only decides which action each option starts; the layout and both options are
     * shared.
     */
    private fun showDialog(isVideo:Boolean = false) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_images)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.attributes?.windowAnimations = R.style.dialogScale
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val tvCamera = dialog.findViewById<TextView>(R.id.tv_camera)
        tvCamera.setOnClickListener {
            if (!isVideo)
                takeImageCamera()
            else
                dispatchTakeVideoIntent()
            dialog.dismiss()
        }
        val tvGallery = dialog.findViewById<TextView>(R.id.tv_gallery)
        tvGallery.setOnClickListener {
            if (!isVideo)
                selectMultipleImages()
            else
                dispatchPickVideoIntent()
            dialog.dismiss()
        }
        dialog.show()

    }
    private fun takeImageCamera() {
        // The placeholder counts toward size, so limit+1 allows exactly limit real images.
        if (imagesList.size < limit+1){
            // ImagePicker reports back to onActivityResult under ImagePicker.REQUEST_CODE, where
            // the single image is appended.
            ImagePicker.with(this)
                .crop()
                .compress(1024)
                .maxResultSize(1080, 1080)
                .cameraOnly()
                .start()
        } else {
            Toast.makeText(context, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }
    private fun dispatchTakeVideoIntent() {
        Intent(MediaStore.ACTION_VIDEO_CAPTURE).also { takeVideoIntent ->
            takeVideoIntent.resolveActivity(packageManager)?.also {
                startActivityForResult(takeVideoIntent, Const.REQUEST_VIDEO_CAPTURE)
            }
        }
    }
    private fun initObj() {
        loadingDialog = LoadingDialog(context,"Updating...")
        // The cast expects the intent to carry a ServiceDual; only its service is edited and
        // saved.
        serviceDual = getIntentData(context, Gson(), ServiceDual::class.java) as ServiceDual
        service = serviceDual.service
        // The service type is locked here because updateViews picks the visible fields, and with
        // them the checks, from it.
        binding.spService.isEnabled = false
        updateViews()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gallery results: several picks arrive in clipData, a single pick in data.data.
        if (requestCode == Const.SELECT_PICTURES && resultCode == Activity.RESULT_OK) {
            if (data!!.clipData != null) {
                var count = data.clipData!!.itemCount
                // Clips the batch to the free slots, counting the placeholder: with limit 10 and
                // size 8 (seven photos), only 3 of the picked items are kept and the rest are
                // dropped without notice.
                if (count > (limit+1) - imagesList.size) count = (limit+1) - imagesList.size
                for (i in 0 until count) {
                    val imageUri = data.clipData!!.getItemAt(i).uri
                    val img = AddImg("", imageUri)
                    imagesList.add(img)
                }
                setImagesAdapter()
            } else {
                val imageUri = data.data
                val img = AddImg("", imageUri)
                imagesList.add(img)
                setImagesAdapter()
            }
        }
        // 33 is the request code selectPedigreeImages uses.
        if (requestCode == 33 && resultCode == Activity.RESULT_OK) {
            if (data!!.clipData != null) {
                var count = data.clipData!!.itemCount
                // No placeholder here, so the free slots are limit minus size: with 8 pedigree
                // images and 5 picked, only 2 are added.
                if (count > limit - pedigreeList.size) count = limit - pedigreeList.size
                for (i in 0 until count) {
                    val imageUri = data.clipData!!.getItemAt(i).uri
                    val img = AddImg("", imageUri)
                    pedigreeList.add(img)
                }
                setPedigreeAdapter()
            } else {
                val imageUri = data.data
                val img = AddImg("", imageUri)
                pedigreeList.add(img)
                setPedigreeAdapter()
            }
        }
        // A camera photo from ImagePicker; it is appended with no limit check here because
        // takeImageCamera checked before launching.
        if (requestCode == ImagePicker.REQUEST_CODE && resultCode == RESULT_OK) {
            val img = AddImg("", data?.data)
            imagesList.add(img)
            setImagesAdapter()
        }

        // Recorded and gallery videos both pass the same length check. 2 * 60 * 1000 is 120000,
        // and a video at or above that is rejected with a toast while any earlier chosen video is
        // kept.
        if ((requestCode == Const.REQUEST_VIDEO_CAPTURE || requestCode == Const.REQUEST_VIDEO_PICK) && resultCode == RESULT_OK) {
            val videoUri = data?.data
            if (getVideoDuration(context , videoUri) >= 2 * 60 * 1000) {
                showToast(context, "Please select 2 minutes video or shorter")
            } else {
                this.videoUri = videoUri
                Glide.with(context).load(this.videoUri).into(binding.ivVideo)
                // Hiding the dotted placeholder lets the thumbnail Glide just loaded show.
                binding.dottedLayout.visibility = View.GONE

            }
        }
    }

    /**
     * Reads every field, checks them in a fixed order, copies them onto service and starts the
     * save; the first failing check shows a toast and stops.
     */
    private fun getValues(){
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
        // Size 1 means only the placeholder remains, so at least one photo is required.
        if (imagesList.size == 1){
            Toast.makeText(context, "Please select images", Toast.LENGTH_SHORT).show()
            return
        }
        // Each field check applies only while its group is visible, so groups hidden for other
        // service types never block saving.
        if (pedigreeList.size == 0 && binding.pedigree.visibility == View.VISIBLE ){
            Toast.makeText(context, "Please Select Pedigree Images", Toast.LENGTH_SHORT).show()
            return
        }
        if (specialty.isEmpty() && binding.specialty.visibility == View.VISIBLE ){
            showToast(context, "Please enter specialty")
            return
        }
        if (studFee.isEmpty() && binding.stud.visibility == View.VISIBLE ){
            showToast(context, "Please enter stud fee")
            return
        }
        if (registration.isEmpty() && binding.registration.visibility == View.VISIBLE){
            showToast(context, "Please enter registration")
            return
        }
        if (height.isEmpty() && binding.height.visibility == View.VISIBLE){
            showToast(context, "Please enter height")
            return
        }
        if (weight.isEmpty() && binding.weight.visibility == View.VISIBLE){
            showToast(context, "Please enter weight")
            return
        }
        if (geneticDiseases.isEmpty() && binding.geneticDiseases.visibility == View.VISIBLE){
            showToast(context, "Please enter genetic testing")
            return
        }
        if (departureDate.isEmpty() && binding.departureDate.visibility == View.VISIBLE){
            showToast(context, "Please select departure date")
            return
        }
        if (departureCity.isEmpty() && binding.departureCity.visibility == View.VISIBLE){
            showToast(context, "Please enter departure city")
            return
        }
        if (arrivalDate.isEmpty() && binding.arrivalDate.visibility == View.VISIBLE){
            showToast(context, "Please select arrival date")
            return
        }
        if (arrivalCity.isEmpty() && binding.arrivalCity.visibility == View.VISIBLE){
            showToast(context, "Please enter arrival city")
            return
        }
        if (price.isEmpty() && binding.price.visibility == View.VISIBLE){
            showToast(context, "Please enter price")
            return
        }
        if (desc.isEmpty() && binding.desc.visibility == View.VISIBLE){
            showToast(context, "Please enter description")
            return
        }
        // Country, state and city are required for every service type.
        if (country.isEmpty()){
            showToast(context, "Please enter country")
            return
        }
        if (state.isEmpty()){
            showToast(context, "Please enter state")
            return
        }
        if (city.isEmpty()){
            showToast(context, "Please enter city")
            return
        }
        // Computed before the assignments below overwrite the stored city, state and country;
        // after them the comparison would always find them equal.
        val placeChanged = city != service.city || state != service.state || country != service.country
        service.specialty = specialty
        service.studFee = studFee
        service.registration = registration
        service.height = height
        service.weight = weight
        service.geneticTesting = geneticDiseases
        service.departureDate = departureDate
        service.departureCity = departureCity
        service.arrivalDate = arrivalDate
        service.arrivalCity = arrivalCity
        service.pricePerHour = price
        service.desc = desc
        service.country = country
        service.state = state
        service.city = city
        service.dot = dot
        service.mc = mc
        // Restores the location loaded in updateViews; the lookup below may replace it.
        service.location = geoPoint
        // Radio buttons map to fixed strings that updateViews compares on reopening: kg unchecked
        // saves "lbs", Live Cover unchecked saves "Frozen Semen".
        service.weightType = if (binding.rbKg.isChecked) "kg" else "lbs"
        service.semenType = if (binding.rbLiveCover.isChecked) "Live Cover" else "Frozen Semen"
        service.serviceName = binding.spService.selectedItem.toString()
        // Hidden selectors save an empty string rather than the spinner's current item.
        service.color = if(binding.color.visibility == View.VISIBLE) binding.spColor.selectedItem.toString() else ""
        // The spinner value is used only when both the discipline group and the spinner are
        // visible, which is the Stallion Alley layout; otherwise the joined multi-select text is
        // saved, even when the group is hidden.
        service.discipline = if(binding.discipline.visibility == View.VISIBLE)if(binding.spDiscipline.visibility == View.VISIBLE) binding.spDiscipline.selectedItem.toString() else this.discipline else this.discipline
        service.subCategory = if(binding.subCategory.visibility == View.VISIBLE) binding.spSubCategory.selectedItem.toString() else ""
        service.levelOfCare = if(binding.levelOfCare.visibility == View.VISIBLE) binding.spCareLevel.selectedItem.toString() else ""
        // A retry after a failed save starts the upload chain over, without the earlier video entry.
        counter = 1
        pedigreeCounter = 0
        uploadedImagesList.clear()
        uploadedPedigreeList.clear()
        // Removes any video entry left from an earlier attempt, so only one is appended below, at
        // the end of the list.
        imagesList.removeAll { it.type == "video" }
        if (videoUri != null) {
            val img = AddImg("video", videoUri)
            imagesList.add(img)
        }else if (videoUrl.isNotEmpty()) {
            // Position 11 marks the stored video: uploadData recognises it and records videoUrl
            // instead of uploading. Its uri is set from videoUrl, so the null-uri branch does not
            // catch it first.
            val img = AddImg("video", videoUrl.toUri(), false, 11)
            imagesList.add(img)
        }
        // The lookup runs only when the location text changed, and the upload waits for its
        // callback. A null result leaves the previously stored location in place.
        if (placeChanged){
            handleLocationRetrieval(context, city, state, country) { geoPoint ->
                geoPoint?.let {
                    service.location = it
                }
                loadingDialog.show()
                uploadData()
            }
        } else {
            loadingDialog.show()
            uploadData()
        }
    }
    /**
     * Handles imagesList[counter], then either calls itself for the next index or moves on to the
     * pedigree or Firestore step, so items finish strictly one after another. Stored images and
     * the stored video are recorded without network work; the rest are uploaded to Storage and
     * their download URLs recorded. Example: size 4 (placeholder plus three) runs counter 1, 2, 3,
     * and after the third 4 + 1 > 4 ends the loop.
     */
    private fun uploadData() {
        // Runs on every step and marks the entry chosen by Const.coverPos as selected; that flag
        // is copied into the matching UploadImg.
        imagesList[Const.coverPos(imagesList.size)].isSelected = true
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference.child("images/")
        val img = imagesList[counter]
        // Entries built in updateViews carry their existing URL in AddImg's first field, read here
        // as type. That value lands in the URL slot of UploadImg with an empty type, and nothing
        // is uploaded.
        if (img.uri == null) {
            counter += 1
            uploadedImagesList.add(
                UploadImg(
                    "",
                    img.type,
                    img.isSelected,
                    img.position
                )
            )
            // counter + 1 > size is the same as counter >= size, meaning every index has been
            // handled; the pedigree step is skipped when that list is empty.
            if (counter + 1 > imagesList.size) {
                if (pedigreeList.size >0){
                    uploadPedigree()
                } else{
                    addDataToFS()
                }
            } else {
                uploadData()
            }
        }else if (img.position == 11 ) {
            img.uri?.let {
                counter += 1
                uploadedImagesList.add(
                    UploadImg(
                        "video",
                        videoUrl
                    )
                )
                if (counter + 1 > imagesList.size) {
                    if (pedigreeList.size >0){
                        uploadPedigree()
                    } else{
                        addDataToFS()
                    }
                } else {
                    uploadData()
                }
            }
        } else {
            img.uri?.let {
                // Each file is named after the current time in milliseconds under images/, so
                // every save creates new storage objects rather than replacing earlier ones.
                storageRef.child(System.currentTimeMillis().toString()).putFile(it)
                    .addOnSuccessListener { task ->
                        task.storage.downloadUrl
                            .addOnCompleteListener { urlTask ->
                                if (urlTask.isSuccessful) {
                                    val image: String =
                                        Objects.requireNonNull(urlTask.result).toString()
                                    // Reads the entry again at counter, which the chain advances
                                    // only after this callback.
                                    val current = imagesList[counter]
                                    uploadedImagesList.add(
                                        UploadImg(
                                            current.type,
                                            image,
                                            current.isSelected,
                                            current.position
                                        )
                                    )
                                    counter += 1
                                    if (counter + 1 > imagesList.size) {
                                        if (pedigreeList.size >0){
                                            uploadPedigree()
                                        } else{
                                            addDataToFS()
                                        }
                                    } else {
                                        uploadData()
                                    }
                                }
                            }
                    }.addOnFailureListener { e ->
                        loadingDialog.dismiss()
                        // A failed upload stops the chain: the dialog closes and the error text
                        // appears on the button and in a snackbar. Pressing the button again
                        // restarts from index 1 through getValues.
                        binding.btnUpdate.text = e.message
                        Functions.showSnackBar(context, "Failed ${e.message}")
                    }
            }
        }
    }
    /**
     * The same one-at-a-time chain as uploadData, run over pedigreeList from index 0 with files
     * stored under pedigree/; once the last item is handled it hands off to addDataToFS.
     */
    private fun uploadPedigree(){
        val storage = FirebaseStorage.getInstance()
        val storageRef = storage.reference.child("pedigree/")
        val img = pedigreeList[pedigreeCounter]
        // Stored pedigree images keep their URL the same way as in uploadData and are not uploaded
        // again.
        if (img.uri == null) {
            pedigreeCounter += 1
            uploadedPedigreeList.add(
                UploadImg(
                    "",
                    img.type,
                    img.isSelected,
                    img.position
                )
            )
            if (pedigreeCounter + 1 > pedigreeList.size) {
                addDataToFS()
            } else
                uploadPedigree()
        } else {
            img.uri?.let {
                storageRef.child(System.currentTimeMillis().toString()).putFile(it)
                    .addOnSuccessListener { task ->
                        task.storage.downloadUrl
                            .addOnCompleteListener { urlTask ->
                                if (urlTask.isSuccessful) {
                                    val image: String =
                                        Objects.requireNonNull(urlTask.result).toString()
                                    val current = pedigreeList[pedigreeCounter]
                                    uploadedPedigreeList.add(
                                        UploadImg(
                                            current.type,
                                            image,
                                            current.isSelected,
                                            current.position
                                        )
                                    )
                                    pedigreeCounter += 1
                                    // Example: with 2 pedigree images, pedigreeCounter goes 0, 1, 2;
                                    // at 2, 2 + 1 > 2 holds and the Firestore write starts.
                                    if (pedigreeCounter + 1 > pedigreeList.size) {
                                        addDataToFS()
                                    } else {
                                        uploadPedigree()
                                    }
                                }
                            }
                    }.addOnFailureListener { e ->
                        loadingDialog.dismiss()
                        // On failure the chain stops here, and the Firestore write is never
                        // reached.
                        Functions.showSnackBar(context, "Failed ${e.message}")
                    }
            }
        }
    }
    /**
     * Replaces both media lists with the results of this attempt and writes the whole service
     * object to its document, overwriting the stored fields.
     */
    private fun addDataToFS() {
        service.imagesList = uploadedImagesList
        service.pedigreeList = uploadedPedigreeList
        FireRef.SERVICES.document(service.id).set(service).addOnCompleteListener { task ->
            loadingDialog.dismiss()
            if (task.isSuccessful) {
                // Sets the shared Const.updateServices flag before the screen closes.
                Const.updateServices = true
                showToast(context, "Updated")
                onBackPressedDispatcher.onBackPressed()
            } else showToast(context, "Error: ${task.exception!!.message}")
        }
    }
    /**
     * Hides every optional group first, fills all inputs from service whatever its type, then
     * shows the groups for the service name. getValues relies on these visibilities to decide
     * which fields to check and what to save.
     */
    private fun updateViews(){
        val selected = service.serviceName
        binding.pedigree.visibility = View.GONE
        binding.stud.visibility = View.GONE
        binding.discipline.visibility = View.GONE
        binding.price.visibility = View.GONE
        binding.subCategory.visibility = View.GONE
        binding.color.visibility = View.GONE
        binding.height.visibility = View.GONE
        binding.weight.visibility = View.GONE
        binding.rg.visibility = View.GONE
        binding.geneticDiseases.visibility = View.GONE
        binding.radioGroup.visibility = View.GONE
        binding.registration.visibility = View.GONE
        binding.desc.visibility = View.GONE
        binding.dot.visibility = View.GONE
        binding.mc.visibility = View.GONE
        binding.departureDate.visibility = View.GONE
        binding.departureCity.visibility = View.GONE
        binding.arrivalDate.visibility = View.GONE
        binding.arrivalCity.visibility = View.GONE
        binding.levelOfCare.visibility = View.GONE
        binding.specialty.visibility = View.GONE
        binding.price.visibility = View.GONE
        binding.radioGroup.visibility = View.GONE
        geoPoint= service.location
        setSubCategory(service.serviceName)
        val serviceArr = resources.getStringArray(R.array.services)
        val disciplineArr = resources.getStringArray(R.array.discipline)
        val colorArr = resources.getStringArray(R.array.horse_color)
        val levelOfCareArr = resources.getStringArray(R.array.levelOfcare)
        binding.spService.setSelection(serviceArr.indexOf(service.serviceName))
        binding.spDiscipline.setSelection(disciplineArr.indexOf(service.discipline))
        discipline = service.discipline
        binding.tvDiscipline.text = service.discipline
        // Splits on the same ", " separator used when saving, so the dialog opens with the stored
        // picks; an empty discipline gives a single empty entry.
        selectedDisciplines = ArrayList(service.discipline.split(", "))
        binding.spColor.setSelection(colorArr.indexOf(service.color))
        binding.spCareLevel.setSelection(levelOfCareArr.indexOf(service.levelOfCare))
        binding.etStudFee.setText(service.studFee)
        binding.etSpecialty.setText(service.specialty)
        binding.etRegistration.setText(service.registration)
        binding.etHeight.setText(service.height)
        binding.etWeight.setText(service.weight)
        binding.etDesc.setText(service.desc)
        binding.etDot.setText(service.dot)
        binding.etMc.setText(service.mc)
        binding.etPricePerHour.setText(service.pricePerHour)
        binding.etGeneticDiseases.setText(service.geneticTesting)
        binding.etCountry.setText(service.country)
        binding.etState.setText(service.state)
        binding.etCity.setText(service.city)
        binding.etDepartureDate.setText(service.departureDate)
        binding.etDepartureCity.setText(service.departureCity)
        binding.etArrivalDate.setText(service.arrivalDate)
        binding.etArrivalCity.setText(service.arrivalCity)
        // Any value other than "Live Cover" checks Frozen Semen, and any value other than "lbs"
        // checks kg.
        if (service.semenType == "Live Cover") binding.rbLiveCover.isChecked = true
        else binding.rbFrozenSemen.isChecked = true
        if (service.weightType == "lbs") binding.rbLbs.isChecked = true
        else binding.rbKg.isChecked = true

        // Names not listed below fall to else, which shows description and price.
        when (selected) {
            "Boarding Facilities" -> {
                binding.levelOfCare.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            "Veterinary Services" -> {
                binding.specialty.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            "Barn Help" -> {
                binding.price.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            "Stallion Alley" -> {
                // Only this type uses the single-choice discipline spinner; Riding Lessons and
                // Horse Trainers show the multi-select text instead.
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
                binding.spDiscipline.visibility = View.VISIBLE
                binding.tvDiscipline.visibility = View.GONE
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
            "Riding Lessons" -> {
                binding.discipline.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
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
                binding.subCategory.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            "Other" -> {
                binding.subCategory.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
            }
            else -> {
                binding.desc.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
            }
        }
        // The placeholder has to be added before the stored images so it sits at index 0, which
        // the upload counter skips.
        setAdapter()
        var i = 0
        // The video stays out of imagesList and is remembered in videoUrl, but i still counts it,
        // so positions keep the stored indices: [photo, video, photo] gives positions 0 and 2.
        service.imagesList.forEach { img ->
            if (img.type == "video") {
                Glide.with(context).load(img.url).into(binding.ivVideo)
                binding.dottedLayout.visibility = View.GONE
                videoUrl = img.url
            }else{
                imagesList.add(AddImg(img.url, null, img.isSelected, i))
            }
            i++
        }
        setImagesAdapter()
        var j  = 0
        service.pedigreeList.forEach { img ->
            pedigreeList.add(AddImg(img.url, null, false, j))
            j++
        }
        setPedigreeAdapter()
    }
    /**
     * Fills the sub-category spinner for Leasing from a resource array and for Other with the
     * single option "Seeking"; any other name hides the group.
     */
    private fun setSubCategory(serviceName: String) {
        when (serviceName) {
            "Leasing", "Other" -> {
                binding.subCategory.visibility = View.VISIBLE
                val subCategoryArr = if (serviceName == "Leasing") {
                    resources.getStringArray(R.array.leasingSubCategories)
                } else {
                        listOf("Seeking").toTypedArray()
                }
                val adapter = ArrayAdapter(
                    context,
                    android.R.layout.simple_spinner_item,
                    subCategoryArr
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.spSubCategory.adapter = adapter
            }
            else -> {
                binding.subCategory.visibility = View.GONE
            }
        }
    }
    /**
     * Called once from updateViews; later refreshes go through setImagesAdapter, which keeps this
     * placeholder in the list.
     */
    private fun setAdapter() {
        imagesList.add(AddImg("add", null))
        imagesAdapter = AddImagesAdapter(context, imagesList,0, this)
        binding.rvImages.adapter = imagesAdapter
    }
    /**
     * Callback from AddImagesAdapter; when isClicked is true it opens the chooser in image mode.
     */
    override fun pickImage(isClicked: Boolean) {
    if (isClicked)
        showDialog()
    }

    private fun dispatchPickVideoIntent() {
        // Results come back under Const.REQUEST_VIDEO_PICK and face the same duration check as
        // recorded video.
        val pickVideoIntent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        startActivityForResult(pickVideoIntent, Const.REQUEST_VIDEO_PICK)
    }

    private fun selectMultipleImages() {
        if (imagesList.size < limit+1) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            val chooser = Intent.createChooser(intent, "Select Picture")
            startActivityForResult(chooser, Const.SELECT_PICTURES)
        } else {
            Toast.makeText(context, "You can select max $limit images", Toast.LENGTH_LONG).show()
        }
    }
    private fun  selectPedigreeImages() {
        // Pedigree has no placeholder, so the plain limit applies here.
        if (pedigreeList.size < limit) {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            val chooser = Intent.createChooser(intent, "Select Picture")
            startActivityForResult(chooser, 33)
        } else {
            showToast(context ,"You can select max $limit images")
        }
    }
    /**
     * The adapter is rebuilt on every change and given the index of the first selected entry, or
     * -1 when none is selected.
     */
    private fun setImagesAdapter() {
        var pos = -1
        for (i in imagesList.indices) {
            if (imagesList[i].isSelected) {
                pos = i
                break
            }
        }
        imagesAdapter = AddImagesAdapter(context, imagesList, pos, this)
        binding.rvImages.adapter = imagesAdapter
    }
    private fun setPedigreeAdapter(){
        // The pedigree adapter always gets 0 as its position argument.
        pedigreeAdapter =AddImagesAdapter(context,pedigreeList,0,this)
        binding.rvPedigree.adapter = pedigreeAdapter
    }

}
