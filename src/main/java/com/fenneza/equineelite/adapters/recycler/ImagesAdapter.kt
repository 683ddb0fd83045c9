/*
 * Pages through a horse's uploaded images and videos in a ViewPager, drawing each entry's url into
 * the page image and showing a play button on video entries. Tapping a page opens
 * PreviewImagesActivity with the full list, the tapped position and videoIndex.
 */
package com.fenneza.equineelite.adapters.recycler

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.fenneza.equineelite.R
import com.fenneza.equineelite.activities.main.PreviewImagesActivity
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Functions

class ImagesAdapter(
    private var arrayList: ArrayList<UploadImg>,
    private var context: Context,
    private var videoIndex: Int
) : PagerAdapter() {

    override fun getCount(): Int {
        return arrayList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val view = inflater.inflate(R.layout.item_images, container, false)
        val ivHorseImg = view.findViewById<ImageView>(R.id.iv_horse_img)
        val playButton = view.findViewById<ImageView>(R.id.play_button)

        if (arrayList[position].type == "video") {
            // videoIndex is overwritten whenever a video page is built, so it holds the position
            // of the most recently instantiated video page, or the constructor value if none has
            // been built yet.
            videoIndex = position
            playButton.visibility = View.VISIBLE
        }
        else playButton.visibility = View.GONE

        Functions.setImg(
            ivHorseImg,
            arrayList[position].url,
            R.drawable.placeholder_image
        )

        container.addView(view)

        view.setOnClickListener {
            val intent = Intent(context, PreviewImagesActivity::class.java)
            // putParcelableArrayListExtra requires UploadImg to be Parcelable.
            intent.putParcelableArrayListExtra("data", arrayList)
            intent.putExtra("pos", position)
            intent.putExtra("videoIndex", videoIndex)
            context.startActivity(intent)
        }

        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // instantiateItem returns the page view itself as the key object, so an identity
        // comparison is enough here and destroyItem can cast the key back to View.
        return view === `object`
    }

}
