/*
 * Shows a listing's images and video in a full-screen ViewPager with a position counter. initUi
 * reads the list, the optional video index and the start position from the intent, clamps the
 * position, and hands the list to PagesAdapter, which makes one ImageFragment or VideoFragment per
 * entry. Each page reads its URL from its arguments; the video page builds an ExoPlayer on resume
 * and releases it on pause.
 */
package com.fenneza.equineelite.activities.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivityPreviewImagesBinding
import com.fenneza.equineelite.databinding.FragmentImageBinding
import com.fenneza.equineelite.databinding.FragmentVideoBinding
import com.fenneza.equineelite.models.UploadImg
import com.fenneza.equineelite.utils.Functions
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem

/**
 * Full-screen pager over a listing's images and video, opened from ImagesAdapter and
 * ImagesListAdapter with "data", "pos" and, from ImagesAdapter, "videoIndex".
 */
class PreviewImagesActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPreviewImagesBinding
    private val context = this@PreviewImagesActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPreviewImagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        Functions.changeNavigationBarColor(context, R.color.black)
        // A missing list becomes an empty one, which gives a pager with no pages and a blank
        // counter.
        @Suppress("DEPRECATION")
        val images = intent.getParcelableArrayListExtra<UploadImg>("data") ?: arrayListOf()
        // -1, the default, matches no position, so only entries typed "video" become video pages.
        val videoIndex = intent.getIntExtra("videoIndex", -1)
        // ImagesListAdapter can send -1 (no adapter position); the first page is shown then.
        val pos = intent.getIntExtra("pos", 0).coerceIn(0, maxOf(images.size - 1, 0))

        binding.viewPagerMain.adapter = PagesAdapter(images, videoIndex)
        binding.viewPagerMain.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                setCounter(position, images.size)
            }
        })
        binding.viewPagerMain.currentItem = pos
        // For a start page of 0 the pager doesn't change pages, so no onPageSelected call sets the
        // counter; it is set here for every start.
        setCounter(pos, images.size)
    }

    private fun setCounter(position: Int, size: Int) {
        // Positions are shown from one, so the first of four pages reads "1/4".
        binding.tvCounter.text = if (size == 0) "" else "${position + 1}/$size"
    }

    /**
     * Only the page on screen is resumed, so a video plays while it is shown and stops when
     * swiped away.
     */
    private inner class PagesAdapter(
        private val images: ArrayList<UploadImg>,
        private val videoIndex: Int
    ) : FragmentStatePagerAdapter(
        supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        override fun getCount(): Int = images.size

        override fun getItem(position: Int): Fragment {
            // For example, with videoIndex 2, page 2 is a video page even when its type is not
            // "video".
            val page = if (images[position].type == "video" || position == videoIndex) VideoFragment() else ImageFragment()
            // The URL goes in arguments, so a fragment recreated by the state adapter still has
            // it.
            page.arguments = Bundle().apply { putString("url", images[position].url) }
            return page
        }
    }

    class ImageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val binding = FragmentImageBinding.inflate(inflater, container, false)
            Functions.setImg(binding.myZoomageView, requireArguments().getString("url"), R.drawable.placeholder_image)
            return binding.root
        }
    }

    class VideoFragment : Fragment() {
        private lateinit var binding: FragmentVideoBinding
        private var player: ExoPlayer? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = FragmentVideoBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onResume() {
            super.onResume()
            val url = requireArguments().getString("url").orEmpty()
            // A new player is built on each resume, so returning to the page plays the video from
            // the start.
            player = ExoPlayer.Builder(requireContext()).build().also {
                it.setMediaItem(MediaItem.fromUri(url))
                it.prepare()
                it.playWhenReady = true
                binding.videoView.player = it
            }
        }

        override fun onPause() {
            super.onPause()
            // Detaching the view before release, and clearing the field, pairs every onResume
            // player with exactly one release.
            binding.videoView.player = null
            player?.release()
            player = null
        }
    }
}
