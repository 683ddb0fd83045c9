/*
 * Shows the signed-in user's profile screen: average review rating, photo, name and username, plus
 * rows that open the user's listing, settings and edit screens. onCreateView inflates the binding,
 * builds SharedPref, then runs updateUI and clickListeners once, while onResume runs getData every
 * time the fragment resumes. All profile values shown are read from SharedPref's stored profile
 * rather than fetched here. Which listing rows appear depends on Const.subExpired and the
 * profile's subPlan.
 */
package com.fenneza.equineelite.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.MyGoodsActivity
import com.fenneza.equineelite.activities.main.MyHorsesActivity
import com.fenneza.equineelite.activities.main.MyRealEstatesActivity
import com.fenneza.equineelite.activities.main.MyServicesActivity
import com.fenneza.equineelite.activities.settings.EditProfileActivity
import com.fenneza.equineelite.activities.settings.SettingsActivity
import com.fenneza.equineelite.databinding.FragmentProfileBinding
import com.fenneza.equineelite.dialogs.LogoutDialog
import com.fenneza.equineelite.utils.Const
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref

class ProfileFragment : Fragment() {

    /**
     * Set in onCreateView before any other method runs, and every later method reads it, so none
     * of them may be called before the view exists.
     */
    private lateinit var binding: FragmentProfileBinding
    private lateinit var sp: SharedPref

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(layoutInflater, container, false)
        initObj()
        return binding.root
    }

    private fun initObj() {
        // Must be assigned before updateUI, because updateUI reads sp.profile for both the rating
        // lookup and the plan check.
        sp = SharedPref(requireContext())

        updateUI()
        clickListeners()
    }

    private fun updateUI() {
        // Rating and row visibility are set only once per view creation, unlike the name and
        // photo, which getData refreshes on each resume. The callback gives a review total and a
        // count. A count of 0 shows "0.00" without dividing. Otherwise the total over the count is
        // formatted to two decimals, so a total of 9.0 over 2 reviews shows 4.50.
        Functions.getRating(sp.profile.uid) { totalReviews, count ->
            val avgRating =
                if (count != 0) String.format("%.2f", totalReviews.div(count)) else "0.00"
            binding.avgRating.text = avgRating
            binding.totalReviews.text = "($count)"
        }
        // An expired subscription hides all four listing rows. Otherwise horses and goods are
        // shown, while services and real estate appear only when subPlan is exactly "pro"; any
        // other value, including a different letter case, hides them.
        binding.llMyHorses.visibility = if (Const.subExpired) View.GONE else View.VISIBLE
        binding.llMyGoods.visibility = if (Const.subExpired) View.GONE else View.VISIBLE
        binding.llMyServices.visibility =
            if (Const.subExpired) View.GONE else if (sp.profile.subPlan == "pro") View.VISIBLE else View.GONE
        binding.llMyRealEstate.visibility =
            if (Const.subExpired) View.GONE else if (sp.profile.subPlan == "pro") View.VISIBLE else View.GONE
    }

    /**
     * Each row opens its screen through Functions.startActivity with the fragment's context.
     * Hidden rows keep their listeners but cannot be tapped while GONE.
     */
    private fun clickListeners() {
        binding.llLogout.setOnClickListener {
            LogoutDialog(requireContext())
        }
        binding.llSettings.setOnClickListener {
            Functions.startActivity(requireContext(), SettingsActivity::class.java)
        }
        binding.btnEditProfile.setOnClickListener {
            Functions.startActivity(requireContext(), EditProfileActivity::class.java)
        }
        binding.llMyGoods.setOnClickListener {
            Functions.startActivity(requireContext(), MyGoodsActivity::class.java)
        }
        binding.llMyHorses.setOnClickListener {
            Functions.startActivity(requireContext(), MyHorsesActivity::class.java)
        }
        binding.llMyServices.setOnClickListener {
            Functions.startActivity(requireContext(), MyServicesActivity::class.java)
        }
        binding.llMyRealEstate.setOnClickListener {
            Functions.startActivity(requireContext(), MyRealEstatesActivity::class.java)
        }
    }

    override fun onResume() {
        super.onResume()
        // This also runs right after onCreateView on first display, so the photo and names are
        // filled both then and on every return to this fragment.
        getData()
    }

    /**
     * The values are re-read from SharedPref on each call, so a profile stored while another
     * screen was open appears here once the user comes back.
     */
    private fun getData() {
        Functions.setImg(
            requireContext(),
            sp.profile.dp,
            binding.ivImg,
            R.drawable.profile
        )
        binding.tvName.text = sp.profile.name
        binding.tvUsername.text = sp.profile.username
    }
}
