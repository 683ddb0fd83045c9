/*
 * Shows the user's own listings of four kinds (horses, goods, services and real estate) in one
 * RecyclerView, and lets each row be bookmarked or un-bookmarked. getItemViewType maps each
 * ListingWrapper subtype to a view-type int. onCreateViewHolder inflates the matching binding for
 * that int, and onBindViewHolder casts the holder back to the same class and binds it.
 * favoritesList is shared, mutable state: binding reads it to pick the bookmark icon, and each
 * holder's favorite toggle adds or removes entries through saveToFavorite and removeFromFavorite,
 * which also write through FireRef.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.GoodsDetailActivity
import com.fenneza.equineelite.activities.main.HorseDetailActivity
import com.fenneza.equineelite.activities.main.RealEstateDetailsActivity
import com.fenneza.equineelite.activities.main.ServiceDetailActivity
import com.fenneza.equineelite.databinding.ItemGoodsListingsBinding
import com.fenneza.equineelite.databinding.ItemHorseListingsBinding
import com.fenneza.equineelite.databinding.ItemRealEstateListingsBinding
import com.fenneza.equineelite.databinding.ItemServiceListingsBinding
import com.fenneza.equineelite.models.Favorites
import com.fenneza.equineelite.models.ListingWrapper
import com.fenneza.equineelite.models.Views
import com.fenneza.equineelite.utils.FireRef
import com.fenneza.equineelite.utils.Functions
import com.fenneza.equineelite.utils.SharedPref
import com.google.gson.Gson

/**
 * The adapter changes favoritesList in place, so the list object the caller passed in sees every
 * toggle made here.
 */
class MyListingsAdapter(
    private val context: Context,
    private var listings: ArrayList<ListingWrapper>,
    private val favoritesList: ArrayList<Favorites>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the given list by reference instead of copying it, and rebinds every row;
     * favoritesList is left as it is.
     */
    fun filterListings(filteredListing: ArrayList<ListingWrapper>) {
        listings = filteredListing
        notifyDataSetChanged()
    }


    /**
     * These four ints link getItemViewType to onCreateViewHolder, so both must use the same
     * constant for each subtype.
     */
    companion object {
        private const val VIEW_TYPE_HORSE = 0
        private const val VIEW_TYPE_GOOD = 1
        private const val VIEW_TYPE_SERVICE = 2
        private const val VIEW_TYPE_REAL_ESTATE = 3
    }

    /**
     * The else branch is reached only if a view type outside the four constants arrives, which
     * getItemViewType itself never returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HORSE -> {
                val binding = ItemHorseListingsBinding.inflate(inflater, parent, false)
                HorseViewHolder(binding)
            }

            VIEW_TYPE_GOOD -> {
                val binding = ItemGoodsListingsBinding.inflate(inflater, parent, false)
                GoodViewHolder(binding)
            }

            VIEW_TYPE_SERVICE -> {
                val binding = ItemServiceListingsBinding.inflate(inflater, parent, false)
                ServiceViewHolder(binding)
            }

            VIEW_TYPE_REAL_ESTATE -> {
                val binding = ItemRealEstateListingsBinding.inflate(inflater, parent, false)
                RealEstateViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * The casts below hold because RecyclerView hands back a holder created for this position's
     * view type; if listings changed without a notify call, a cast could fail with
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listing = listings[position]

        // Rebuilt on every bind from the current favoritesList, so a toggle made earlier shows
        // once a row is rebound.
        val list = favoritesList.map { it.itemId }

        when (listing) {
            is ListingWrapper.HorseDual -> {
                (holder as HorseViewHolder).bind(listing, list.contains(listing.horse.id))
            }

            is ListingWrapper.GoodsDual -> {
                (holder as GoodViewHolder).bind(listing, list.contains(listing.good.id))
            }

            is ListingWrapper.ServiceDual -> {
                (holder as ServiceViewHolder).bind(listing, list.contains(listing.service.id))
            }

            is ListingWrapper.RealEstateDual -> {
                (holder as RealEstateViewHolder).bind(listing, list.contains(listing.realEstate.id))
            }
        }
    }

    override fun getItemCount(): Int = listings.size

    override fun getItemViewType(position: Int): Int {
        // This when has no else and compiles only because these four branches cover every subtype
        // of ListingWrapper.
        return when (listings[position]) {
            is ListingWrapper.HorseDual -> VIEW_TYPE_HORSE
            is ListingWrapper.GoodsDual -> VIEW_TYPE_GOOD
            is ListingWrapper.ServiceDual -> VIEW_TYPE_SERVICE
            is ListingWrapper.RealEstateDual -> VIEW_TYPE_REAL_ESTATE
        }
    }

    /**
     * Inner so the holder can reach context, favoritesList and the adapter's private favorite
     * helpers.
     */
    inner class HorseViewHolder(private val binding: ItemHorseListingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listing: ListingWrapper.HorseDual, contains: Boolean) {
            val horse = listing.horse

            binding.tvName.text = horse.horseName
            binding.tvHighlight.text = horse.headline
            binding.tvBreed.text = horse.breed
            binding.tvDiscipline.text = horse.discipline
            // The price is printed as-is after "$ "; for example, a price of 2500 shows "$ 2500",
            // with no grouping or decimals added.
            binding.tvPrice.text = "$ ${horse.price}"

            // Uses the first image flagged isSelected; if there is none, or the list is empty, a
            // null url is passed together with the placeholder drawable.
            Functions.setImg(binding.ivDp, horse.imagesList.firstOrNull { it.isSelected }?.url, R.drawable.placeholder_image)

            // Set on every bind because views are recycled; otherwise a reused row could keep
            // another listing's filled bookmark.
            binding.ivSaveIc.setImageResource(
                when (contains) {
                    true -> R.drawable.ic_bookmark_filled
                    false -> R.drawable.ic_bookmark
                }
            )

            // Passes the whole wrapper and a new Gson instance to Functions.startActivityWithData,
            // not just the item id.
            binding.cardView.setOnClickListener {
                Functions.startActivityWithData(
                    context,
                    HorseDetailActivity::class.java,
                    Gson(),
                    listing
                )
            }

            // Favorite state is looked up again at click time instead of using the bound contains
            // flag, because favoritesList may have changed since this row was bound.
            binding.cvFav.setOnClickListener {
                val itemid = listing.horse.id
                var favId = ""
                // any stops at the first match, so favId is the id of the first favorite for this
                // item; when there is no match it stays empty and is not used.
                val isAlreadyFav = favoritesList.any { f ->
                    if (f.itemId == itemid) {
                        favId = f.id
                        true
                    } else {
                        false
                    }
                }
                if (isAlreadyFav) {
                    removeFromFavorite(favId, itemid, binding.ivSaveIc)
                } else {
                    // The category string is stored in the favorite document. Each holder passes
                    // its own value: "horse", "goods", "service" or "realEstate".
                    saveToFavorite(itemid, "horse", binding.ivSaveIc)
                }
            }
        }
    }

    /**
     * Same structure as HorseViewHolder, for goods listings; the favorite category here is
     * "goods".
     */
    inner class GoodViewHolder(private val binding: ItemGoodsListingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listing: ListingWrapper.GoodsDual, contains: Boolean) {
            val good = listing.good

            Functions.setImg(binding.ivGoods, good.imagesList.firstOrNull { it.isSelected }?.url, R.drawable.placeholder_image)

            binding.tvPrice.text = "$ ${good.price}"
            binding.tvItemName.text = good.itemTitle
            binding.tvCondition.text = good.condition
            // Joins the three parts with ", "; for example, city Austin, state TX, country USA
            // gives "Austin, TX, USA", and empty parts still leave their commas.
            binding.tvLocation.text = "${good.city}, ${good.state}, ${good.country}"

            if (contains)
                binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)
            else
                binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)

            binding.cardView.setOnClickListener {
                Functions.startActivityWithData(
                    context,
                    GoodsDetailActivity::class.java,
                    Gson(),
                    listing
                )
            }

            binding.cvFav.setOnClickListener {
                val itemid = listing.good.id

                var favId = ""
                val isAlreadyFav = favoritesList.any { f ->
                    if (f.itemId == itemid) {
                        favId = f.id
                        true
                    } else {
                        false
                    }
                }

                if (isAlreadyFav) {
                    removeFromFavorite(favId, itemid, binding.ivSaveIc)
                } else {
                    saveToFavorite(itemid, "goods", binding.ivSaveIc)
                }
            }

        }
    }

    /**
     * Unlike the other holders, this row shows the provider from listing.user rather than a
     * listing image, falling back to R.drawable.profile.
     */
    inner class ServiceViewHolder(private val binding: ItemServiceListingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listing: ListingWrapper.ServiceDual, contains: Boolean) {

            val service = listing.service
            val user = listing.user

            binding.tvName.text = "${user.firstName} ${user.lastName}"
            binding.tvServiceName.text = service.serviceName

            Functions.setImg(binding.ivUser, user.dp, R.drawable.profile)

            if (contains)
                binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)
            else
                binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)

            binding.cardView.setOnClickListener {
                Functions.startActivityWithData(
                    context,
                    ServiceDetailActivity::class.java,
                    Gson(),
                    listing
                )
            }

            binding.cvFav.setOnClickListener {
                val itemid = listing.service.id
                var favId = ""
                val isAlreadyFav = favoritesList.any { f ->
                    if (f.itemId == itemid) {
                        favId = f.id
                        true
                    } else {
                        false
                    }
                }
                if (isAlreadyFav) {
                    removeFromFavorite(favId, itemid, binding.ivSaveIc)
                } else {
                    saveToFavorite(itemid, "service", binding.ivSaveIc)
                }
            }

        }
    }

    /**
     * Reads realEstate.images, whereas horses and goods use imagesList; otherwise it follows the
     * same bind and favorite flow.
     */
    inner class RealEstateViewHolder(private val binding: ItemRealEstateListingsBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listing: ListingWrapper.RealEstateDual, contains: Boolean) {
            val realEstate = listing.realEstate

            Functions.setImg(binding.ivRealEstate, realEstate.images.firstOrNull { it.isSelected }?.url, R.drawable.placeholder_image)

            binding.tvPropertyType.text = realEstate.propertyType
            binding.tvPropertySize.text = realEstate.propertySize
            binding.tvPrice.text = "$ ${realEstate.price}"
            binding.tvLocation.text = "${realEstate.city}, ${realEstate.state}, ${realEstate.country}"

            if (contains)
                binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark_filled)
            else
                binding.ivSaveIc.setImageResource(R.drawable.ic_bookmark)

            binding.cardView.setOnClickListener {
                Functions.startActivityWithData(
                    context,
                    RealEstateDetailsActivity::class.java,
                    Gson(),
                    listing
                )
            }

            binding.cvFav.setOnClickListener {
                val itemid = listing.realEstate.id
                var favId = ""
                val isAlreadyFav = favoritesList.any { f ->
                    if (f.itemId == itemid) {
                        favId = f.id
                        true
                    } else {
                        false
                    }
                }
                if (isAlreadyFav) {
                    removeFromFavorite(favId, itemid, binding.ivSaveIc)
                } else {
                    saveToFavorite(itemid, "realEstate", binding.ivSaveIc)
                }
            }
        }
    }

    /**
     * Writes a favorite record and a per-user counter document, and updates local state and the
     * icon right away without waiting for the write to finish.
     */
    private fun saveToFavorite(itemId: String, category: String, imageView: ImageView) {

        val data = HashMap<String, String>()
        val id = FireRef.FAVORITES.document().id

        data["id"] = id
        data["itemId"] = itemId
        data["category"] = category

        FireRef.FAVORITES.document(SharedPref(context).getProfile().uid)
            .collection("favorites").document(id)
            .set(data)
            .addOnCompleteListener {
                // The snackbar appears only on success; a failed write shows nothing, and the item
                // still stays marked as favorite locally.
                if (it.isSuccessful) {
                    Functions.showSnackBar(context, "Saved")
                }
            }

        // Added before the write completes, so a quick second tap already finds the item and
        // removes it.
        favoritesList.add(Favorites(id, itemId))
        // Only this row's icon changes; the adapter is not notified, so other rows update only
        // when they are rebound.
        imageView.setImageResource(R.drawable.ic_bookmark_filled)

        val uid = SharedPref(context).getProfile().uid
        // One counter document per item and user; for example, item "h42" and uid "u7" give
        // "h42_u7", so saving again overwrites it instead of adding another.
        val counterId = "${itemId}_$uid"

        // The Views model is reused here to hold the counter id, the user id and the item id.
        val favCount = Views(
            counterId,
            uid,
            itemId
        )

        FireRef.FAVORITES_COUNTER.document(counterId).set(favCount)

    }

    /**
     * Both deletes are sent without waiting, and local state is updated whatever their result.
     */
    private fun removeFromFavorite(favId: String, itemId: String, imageView: ImageView) {

        val uid = SharedPref(context).getProfile().uid
        // favId must be the document id that saveToFavorite generated, or this delete targets a
        // different document.
        FireRef.FAVORITES.document(uid).collection("favorites").document(favId).delete()

        // The range is fixed when the loop starts, so the break is needed: after removeAt shrinks
        // the list, continuing would index past its end. Only the first entry with this itemId is
        // removed.
        for (i in 0 until favoritesList.size) {
            if (favoritesList[i].itemId == itemId) {
                favoritesList.removeAt(i)
                break
            }
        }
        imageView.setImageResource(R.drawable.ic_bookmark)

        val counterId = "${itemId}_$uid"
        // Uses the same itemId_uid key that saveToFavorite wrote, so the counter document for this
        // user and item is removed.
        FireRef.FAVORITES_COUNTER.document(counterId).delete()

    }
}
