/*
 * Shows one service post from a ServiceDual read from the launching intent, pairing the post with
 * its provider's user data. The viewer can chat or open the provider's profile, and the post's
 * owner can also edit it, delete it or switch it between active and inactive. onCreate inflates
 * the binding, then initUI creates the SharedPref and loading dialog before main reads the intent,
 * fills the views through setData and wires the buttons. setData fills the text and image lists
 * and ends in setVisibility, which picks the owner controls and the field rows shown for the
 * post's serviceName. The status toggle and the delete both write to the post's document in
 * FireRef.SERVICES, and onResume reads that document again when Const.updateServices is set.
 */
package com.fenneza.equineelite.activities.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.settings.SubscriptionActivity
import com.fenneza.equineelite.adapters.recycler.ImagesListAdapter
import com.fenneza.equineelite.databinding.ActivityServiceDetailBinding
import com.fenneza.equineelite.dialogs.LoadingDialog
import com.fenneza.equineelite.models.Service
import com.fenneza.equineelite.models.ServiceDual
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

class ServiceDetailActivity : AppCompatActivity() {
    private val context: Context = this@ServiceDetailActivity
    private lateinit var binding: ActivityServiceDetailBinding
    private lateinit var sp: SharedPref
    /**
     * Created in initUI with "Loading..." and replaced by an "Updating..." dialog on each mark
     * confirmation; deleteService shows whichever instance is current at that moment.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Holds the post (service) and its provider (user). It is set once from the intent, and
     * onResume swaps only its service part when it rereads the document.
     */
    private lateinit var serviceDual: ServiceDual
    /**
     * Action word for the mark button, either "de-activate" or "re-activate". It fills the confirm
     * question and the success toast and decides which status deActivateService writes, so it has
     * to stay in step with the button label.
     */
    private var msg = "de-activate"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityServiceDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initUI()

    }

    /**
     * sp and loadingDialog must exist before main runs, because setVisibility reads sp.profile and
     * the delete and mark handlers show loadingDialog.
     */
    private fun initUI() {

        sp = SharedPref(context)
        loadingDialog = LoadingDialog(context, "Loading...")

        main()

    }

    private fun main() {

        getIntentValues()
        clickListeners()

    }

    private fun getIntentValues() {

        // Deserializes the intent payload with Gson through the shared helper. The cast throws if
        // the result is not a ServiceDual, so this screen cannot start without that payload.
        serviceDual = Functions.getIntentData(context, Gson(), ServiceDual::class.java) as ServiceDual
        setData(serviceDual)

    }

    private fun clickListeners() {

        binding.ivBack.setOnClickListener {

            onBackPressedDispatcher.onBackPressed()

        }

        binding.tvSeeProfile.setOnClickListener {

            // Passes only the provider's userId to the profile screen, not the whole ServiceDual.
            Functions.startActivityWithData(context, ProviderProfileActivity::class.java, Gson(), serviceDual.service.userId)

        }

        binding.btnChat.setOnClickListener {

            // Const.subExpired picks the target: false opens the chat screen, and true sends the
            // user to the subscription screen instead.
            val intent = if (!Const.subExpired) {
                Intent(context, ChatServiceActivity::class.java)
            } else {
                Intent(context, SubscriptionActivity::class.java)
            }

            val gson = Gson()

            // Both targets get the same extra, the whole ServiceDual as JSON under "send_data".
            intent.putExtra("send_data", gson.toJson(serviceDual))
            startActivity(intent)

        }

        binding.btnDelete.setOnClickListener {

            // Deletion runs only after the user confirms with "yes"; "no" just closes the dialog.
            val alertDialog = AlertDialog.Builder(context)
                .setMessage("Do you really want to delete this post?")
                .setPositiveButton("yes") { _, _ ->

                    deleteService()

                }
                .setNegativeButton("no") { dialog, _ ->

                    dialog.dismiss()

                }
            alertDialog.show()

        }

        binding.btnEdit.setOnClickListener {

            // The edit screen receives the whole ServiceDual through the shared helper, not just
            // the post id.
            Functions.startActivityWithData(context, EditServicesActivity::class.java, Gson(), serviceDual)

        }

        binding.btnMark.setOnClickListener {

            showAlertDialog()

        }

    }

    /**
     * The question is built from msg at the moment of the tap, e.g. "Do you really want to
     * re-activate this post?" after setVisibility has seen an inactive or expired post.
     */
    private fun showAlertDialog() {

        val alertDialog = AlertDialog.Builder(context)
            .setMessage("Do you really want to $msg this post?")
            .setPositiveButton("yes") { _, _ ->

                deActivateService()

            }
            .setNegativeButton("no") { dialog, _ ->

                dialog.dismiss()

            }
        alertDialog.show()

    }

    /**
     * Writes only the status field of the post's document, "Inactive" when msg is "de-activate"
     * and "Active" otherwise. On success it flips both the button label and msg. On failure
     * neither changes and the Firebase error message is shown in a toast.
     */
    private fun deActivateService() {

        // A new dialog with "Updating..." replaces the field, so every later use of loadingDialog,
        // including deleteService, shows this text.
        loadingDialog = LoadingDialog(context, "Updating...")
        loadingDialog.show()

        val status = if (msg == "de-activate") "Inactive" else "Active"

        FireRef.SERVICES.document(serviceDual.service.id)
            .update("status", status)
            .addOnSuccessListener {

                loadingDialog.dismiss()

                // Appending "d" puts msg in the past tense: "de-activate" gives "de-activated
                // successfully" and "re-activate" gives "re-activated successfully".
                Functions.showToast(context, "${msg}d successfully")

                // The label is chosen from msg before msg itself flips. For example, after a
                // de-activate succeeds the button reads "Re-activate" and msg becomes
                // "re-activate".
                binding.btnMark.setText(if (msg == "de-activate") "Re-activate" else "De-activate")
                // the next tap performs the opposite action
                msg = if (msg == "de-activate") "re-activate" else "de-activate"

            }.addOnFailureListener {

                loadingDialog.dismiss()
                Functions.showToast(context, it.message.toString())

            }

    }

    /**
     * Removes the whole post document. addOnCompleteListener handles success and failure in one
     * callback and dismisses the dialog first either way.
     */
    private fun deleteService() {

        loadingDialog.show()

        FireRef.SERVICES.document(serviceDual.service.id).delete()
            .addOnCompleteListener {

                loadingDialog.dismiss()

                if (it.isSuccessful) {

                    // Raises the shared Const.updateServices flag, the same one onResume checks,
                    // before this screen is closed with a back press.
                    Const.updateServices = true
                    Functions.showToast(context, "Service deleted")
                    onBackPressedDispatcher.onBackPressed()

                } else {

                    // On failure the screen stays open and shows the task's exception message.
                    Functions.showToast(context, "Error: ${it.exception!!.message}")

                }

            }

    }

    /**
     * onResume also runs right after onCreate, so serviceDual has already been set from the intent
     * by the time it is read here. This method only reads Const.updateServices and never clears
     * it.
     */
    override fun onResume() {
        super.onResume()
        // EditServicesActivity sets the flag after saving, so the post is read again and shown.
        if (Const.updateServices) {
            // If toObject returns null, the let block is skipped and the views keep the older
            // data. Otherwise only the service part is replaced, the user part is kept, and
            // setData repaints everything.
            FireRef.SERVICES.document(serviceDual.service.id).get().addOnSuccessListener {
                it.toObject(Service::class.java)?.let { service ->
                    serviceDual.service = service
                    setData(serviceDual)
                }
            }
        }
    }

    /**
     * Copies the post and provider into the views and finishes with setVisibility. It runs once
     * with the intent data and again after each reread in onResume, so each call overwrites every
     * view it sets without a guard.
     */
    private fun setData(serviceDual: ServiceDual) {

        // The average is ratingStar divided by counter, shown to two decimals; e.g. 14 over 3
        // gives "4.67". A counter of 0 shows "0.00" instead of dividing by zero.
        Functions.getRating(serviceDual.user.uid) { ratingStar, counter ->

            val ratings = if (counter != 0) String.format("%.2f", (ratingStar / counter)) else "0.00"
            binding.avgRating.text = ratings
            binding.totalReviews.text = "($counter)"

        }

        Functions.setImg(binding.ivDp, serviceDual.user.dp, R.drawable.profile)
        binding.tvName.text = serviceDual.user.name
        // This writes user.ratingCounter into totalReviews, and the getRating callback above
        // writes its own counter into the same view, so the text shows whichever of the two runs
        // last.
        binding.totalReviews.text = "(${serviceDual.user.ratingCounter})"

        binding.tvServiceName.text = serviceDual.service.serviceName
        binding.tvSpecialty.text = serviceDual.service.specialty

        // The stud fee here and the hourly price below are shown with "$ " in front of the stored
        // value.
        binding.tvStudFee.text = "$ ${serviceDual.service.studFee}"
        binding.tvRegistration.text = serviceDual.service.registration
        binding.tvColor.text = serviceDual.service.color
        binding.tvDiscipline.text = serviceDual.service.discipline
        binding.tvHeight.text = serviceDual.service.height
        // Dot, mc and weight are written only when non-empty. When empty, the view keeps the text
        // it already had, from the layout or from an earlier setData call.
        if (serviceDual.service.dot.isNotEmpty()) binding.tvDot.text = serviceDual.service.dot
        if (serviceDual.service.mc.isNotEmpty()) binding.tvMc.text = serviceDual.service.mc
        binding.tvSubCategory.text = serviceDual.service.subCategory
        binding.tvCareLevel.text = serviceDual.service.levelOfCare
        if (serviceDual.service.weight.isNotEmpty())
            // Weight is joined with its unit; e.g. weight "1100" and weightType "lbs" show "1100
            // lbs".
            binding.tvWeight.text = "${serviceDual.service.weight} ${serviceDual.service.weightType}"
        binding.tvGeneticTesting.text = serviceDual.service.geneticTesting
        binding.tvSemenType.text = serviceDual.service.semenType
        binding.tvDepartureDate.text = serviceDual.service.departureDate
        binding.tvArrivalDate.text = serviceDual.service.arrivalDate
        binding.tvDepartureCity.text = serviceDual.service.departureCity
        binding.tvArrivalCity.text = serviceDual.service.arrivalCity
        binding.tvPrice.text = "$ ${serviceDual.service.pricePerHour}"

        binding.tvDesc.text = serviceDual.service.desc

        // Both image lists get a new ImagesListAdapter on every setData call, so a reread replaces
        // the old lists instead of updating them.
        binding.rvImages.adapter = ImagesListAdapter(context, serviceDual.service.imagesList)

        binding.rvPedigree.adapter = ImagesListAdapter(context, serviceDual.service.pedigreeList)

        binding.tvCountry.text = serviceDual.service.country
        binding.tvState.text = serviceDual.service.state
        binding.tvCity.text = serviceDual.service.city

        setVisibility()

    }

    /**
     * Runs after the texts are set, first the owner check and then the serviceName branch. Every
     * serviceName branch sets all 21 optional rows to VISIBLE or GONE, so nothing left from an
     * earlier call survives.
     */
    private fun setVisibility() {

        // Only the owner of the post gets the edit, delete and mark controls in myLayout. Everyone
        // else keeps the name, profile card, more-services and layout sections.
        if (serviceDual.service.userId == sp.profile.uid) {

            binding.tvName.visibility = View.GONE
            binding.cardView4.visibility = View.GONE
            binding.llMoreServices.visibility = View.GONE
            binding.layout.visibility = View.GONE

            binding.myLayout.visibility = View.VISIBLE

            // Only these two statuses switch the control into re-activate mode; any other status
            // leaves msg and the button label unchanged.
            if (serviceDual.service.status == "Inactive" || serviceDual.service.status == "Expired") {

                binding.btnMark.text = "Re-activate"
                msg = "re-activate"

            }

        }

        // Matching uses the exact, case-sensitive serviceName, and any name not listed falls to
        // else.
        when (serviceDual.service.serviceName) {

            "Stallion Alley" -> {
                // Stallion Alley is the only branch that shows stud, registration, color, height,
                // weight, geneticDiseases, semenType and the pedigree list with its title. It also
                // shows discipline and description and hides price.
                binding.stud.visibility = View.VISIBLE
                binding.registration.visibility = View.VISIBLE
                binding.color.visibility = View.VISIBLE
                binding.discipline.visibility = View.VISIBLE
                binding.height.visibility = View.VISIBLE
                binding.weight.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
                binding.subCategory.visibility = View.GONE
                binding.geneticDiseases.visibility = View.VISIBLE
                binding.rvPedigree.visibility = View.VISIBLE
                binding.tvPedigree.visibility = View.VISIBLE
                binding.departureDate.visibility = View.GONE
                binding.departureCity.visibility = View.GONE
                binding.arrivalDate.visibility = View.GONE
                binding.arrivalCity.visibility = View.GONE
                binding.mc.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.price.visibility = View.GONE
                binding.semenType.visibility = View.VISIBLE
                binding.levelOfCare.visibility = View.GONE
                binding.specialty.visibility = View.GONE
            }
            "Riding Lessons" -> {
                // Riding Lessons shows discipline, description and price.
                binding.specialty.visibility = View.GONE
                binding.discipline.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
                binding.registration.visibility = View.GONE
                binding.color.visibility = View.GONE
                binding.stud.visibility = View.GONE
                binding.subCategory.visibility = View.GONE
                binding.geneticDiseases.visibility = View.GONE
                binding.semenType.visibility = View.GONE
                binding.weight.visibility = View.GONE
                binding.rvPedigree.visibility = View.GONE
                binding.tvPedigree.visibility = View.GONE
                binding.height.visibility = View.GONE
                binding.departureDate.visibility = View.GONE
                binding.departureCity.visibility = View.GONE
                binding.arrivalDate.visibility = View.GONE
                binding.arrivalCity.visibility = View.GONE
                binding.mc.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.price.visibility = View.VISIBLE
                binding.levelOfCare.visibility = View.GONE
            }
            "Horse Trainers" -> {

                // Horse Trainers shows discipline and price but, unlike Riding Lessons, hides the
                // description.
                binding.specialty.visibility = View.GONE
                binding.discipline.visibility = View.VISIBLE
                binding.desc.visibility = View.GONE
                binding.registration.visibility = View.GONE
                binding.color.visibility = View.GONE
                binding.stud.visibility = View.GONE
                binding.subCategory.visibility = View.GONE
                binding.geneticDiseases.visibility = View.GONE
                binding.semenType.visibility = View.GONE
                binding.weight.visibility = View.GONE
                binding.rvPedigree.visibility = View.GONE
                binding.tvPedigree.visibility = View.GONE
                binding.height.visibility = View.GONE
                binding.departureDate.visibility = View.GONE
                binding.departureCity.visibility = View.GONE
                binding.arrivalDate.visibility = View.GONE
                binding.arrivalCity.visibility = View.GONE
                binding.mc.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.price.visibility = View.VISIBLE
                binding.levelOfCare.visibility = View.GONE

            }
            "Leasing" -> {
                // Leasing shows the subcategory together with description and price.
                binding.subCategory.visibility = View.VISIBLE
                binding.stud.visibility = View.GONE
                binding.registration.visibility = View.GONE
                binding.discipline.visibility = View.GONE
                binding.color.visibility = View.GONE
                binding.height.visibility = View.GONE
                binding.weight.visibility = View.GONE
                binding.desc.visibility = View.VISIBLE
                binding.geneticDiseases.visibility = View.GONE
                binding.semenType.visibility = View.GONE
                binding.rvPedigree.visibility = View.GONE
                binding.tvPedigree.visibility = View.GONE
                binding.departureDate.visibility = View.GONE
                binding.departureCity.visibility = View.GONE
                binding.arrivalDate.visibility = View.GONE
                binding.arrivalCity.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.mc.visibility = View.GONE
                binding.price.visibility = View.VISIBLE
                binding.levelOfCare.visibility = View.GONE
                binding.specialty.visibility = View.GONE
            }
            "Boarding Facilities" -> {
                // Boarding Facilities shows level of care together with description and price.
                binding.levelOfCare.visibility = View.VISIBLE
                binding.subCategory.visibility = View.GONE
                binding.stud.visibility = View.GONE
                binding.registration.visibility = View.GONE
                binding.discipline.visibility = View.GONE
                binding.color.visibility = View.GONE
                binding.height.visibility = View.GONE
                binding.weight.visibility = View.GONE
                binding.desc.visibility = View.VISIBLE
                binding.geneticDiseases.visibility = View.GONE
                binding.semenType.visibility = View.GONE
                binding.rvPedigree.visibility = View.GONE
                binding.tvPedigree.visibility = View.GONE
                binding.departureDate.visibility = View.GONE
                binding.departureCity.visibility = View.GONE
                binding.arrivalDate.visibility = View.GONE
                binding.arrivalCity.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.mc.visibility = View.GONE
                binding.price.visibility = View.VISIBLE
                binding.specialty.visibility = View.GONE
            }
            "Veterinary Services" -> {
                // Veterinary Services is the only branch that shows specialty; it also shows the
                // description and hides price.
                binding.subCategory.visibility = View.GONE
                binding.stud.visibility = View.GONE
                binding.registration.visibility = View.GONE
                binding.discipline.visibility = View.GONE
                binding.color.visibility = View.GONE
                binding.height.visibility = View.GONE
                binding.weight.visibility = View.GONE
                binding.mc.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.desc.visibility = View.VISIBLE
                binding.geneticDiseases.visibility = View.GONE
                binding.semenType.visibility = View.GONE
                binding.rvPedigree.visibility = View.GONE
                binding.tvPedigree.visibility = View.GONE
                binding.departureDate.visibility = View.GONE
                binding.departureCity.visibility = View.GONE
                binding.arrivalDate.visibility = View.GONE
                binding.arrivalCity.visibility = View.GONE
                binding.price.visibility = View.GONE
                binding.levelOfCare.visibility = View.GONE
                binding.specialty.visibility = View.VISIBLE
            }
            "Barn Help" -> {
                // Barn Help ends up with the same rows as the else branch: description and price
                // only.
                binding.subCategory.visibility = View.GONE
                binding.stud.visibility = View.GONE
                binding.registration.visibility = View.GONE
                binding.discipline.visibility = View.GONE
                binding.color.visibility = View.GONE
                binding.height.visibility = View.GONE
                binding.weight.visibility = View.GONE
                binding.desc.visibility = View.VISIBLE
                binding.geneticDiseases.visibility = View.GONE
                binding.semenType.visibility = View.GONE
                binding.rvPedigree.visibility = View.GONE
                binding.tvPedigree.visibility = View.GONE
                binding.departureDate.visibility = View.GONE
                binding.departureCity.visibility = View.GONE
                binding.arrivalDate.visibility = View.GONE
                binding.arrivalCity.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.mc.visibility = View.GONE
                binding.price.visibility = View.VISIBLE
                binding.levelOfCare.visibility = View.GONE
                binding.specialty.visibility = View.GONE
            }
            "Hauling and Transport Services" -> {
                // Hauling and Transport shows the two dates, the two cities, dot, mc and price,
                // and hides the description.
                binding.subCategory.visibility = View.GONE
                binding.stud.visibility = View.GONE
                binding.registration.visibility = View.GONE
                binding.discipline.visibility = View.GONE
                binding.color.visibility = View.GONE
                binding.height.visibility = View.GONE
                binding.weight.visibility = View.GONE
                binding.desc.visibility = View.GONE
                binding.geneticDiseases.visibility = View.GONE
                binding.semenType.visibility = View.GONE
                binding.rvPedigree.visibility = View.GONE
                binding.tvPedigree.visibility = View.GONE
                binding.departureDate.visibility = View.VISIBLE
                binding.departureCity.visibility = View.VISIBLE
                binding.arrivalDate.visibility = View.VISIBLE
                binding.arrivalCity.visibility = View.VISIBLE
                binding.dot.visibility = View.VISIBLE
                binding.mc.visibility = View.VISIBLE
                binding.price.visibility = View.VISIBLE
                binding.levelOfCare.visibility = View.GONE
                binding.specialty.visibility = View.GONE
            }
            "Other" -> {
                // Other shows subcategory and description and hides price.
                binding.subCategory.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
                binding.stud.visibility = View.GONE
                binding.registration.visibility = View.GONE
                binding.discipline.visibility = View.GONE
                binding.color.visibility = View.GONE
                binding.height.visibility = View.GONE
                binding.weight.visibility = View.GONE
                binding.geneticDiseases.visibility = View.GONE
                binding.semenType.visibility = View.GONE
                binding.rvPedigree.visibility = View.GONE
                binding.tvPedigree.visibility = View.GONE
                binding.departureDate.visibility = View.GONE
                binding.departureCity.visibility = View.GONE
                binding.arrivalDate.visibility = View.GONE
                binding.arrivalCity.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.mc.visibility = View.GONE
                binding.price.visibility = View.GONE
                binding.levelOfCare.visibility = View.GONE
                binding.specialty.visibility = View.GONE
            }
            else -> {
                // Any unlisted serviceName shows only price and description.
                binding.price.visibility = View.VISIBLE
                binding.desc.visibility = View.VISIBLE
                binding.subCategory.visibility = View.GONE
                binding.stud.visibility = View.GONE
                binding.registration.visibility = View.GONE
                binding.discipline.visibility = View.GONE
                binding.color.visibility = View.GONE
                binding.height.visibility = View.GONE
                binding.weight.visibility = View.GONE
                binding.geneticDiseases.visibility = View.GONE
                binding.semenType.visibility = View.GONE
                binding.rvPedigree.visibility = View.GONE
                binding.tvPedigree.visibility = View.GONE
                binding.departureDate.visibility = View.GONE
                binding.departureCity.visibility = View.GONE
                binding.arrivalDate.visibility = View.GONE
                binding.arrivalCity.visibility = View.GONE
                binding.dot.visibility = View.GONE
                binding.mc.visibility = View.GONE
                binding.levelOfCare.visibility = View.GONE
                binding.specialty.visibility = View.GONE
            }

        }

    }

}
