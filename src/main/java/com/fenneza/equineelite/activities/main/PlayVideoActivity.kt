package com.fenneza.equineelite.activities.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivityPlayVideoBinding
import com.fenneza.equineelite.utils.Functions
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.gson.Gson

class PlayVideoActivity : AppCompatActivity() {
    private var context = this@PlayVideoActivity
    private lateinit var binding: ActivityPlayVideoBinding
    private lateinit var exoPlayer: SimpleExoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlayVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUi()
    }

    private fun initUi() {
        Functions.changeNavigationBarColor(context, R.color.black)
        // The intent extra must decode to a String, otherwise the cast throws.
        val link = Functions.getIntentData(context, Gson(), String::class.java) as String

        // creating a variable for our default load control and setting its buffer duration.
        val loadControl = DefaultLoadControl.Builder().setBufferDurationsMs(
            100000,
            200000,
            1000,
            5000
        ).build()

        // creating a variable for our exoplayer and setting load control to it.
        exoPlayer = SimpleExoPlayer.Builder(context).setLoadControl(loadControl).build()

        // The load control above keeps 100 to 200 seconds buffered. It starts playback once 1
        // second is buffered, and resumes after a rebuffer once 5 seconds are.
        val dataSourceFactory = DefaultDataSourceFactory(
            context,
            getString(R.string.app_name)
        )

        val videoUri = MediaItem.fromUri(link)

        // A progressive source plays a single media file; it does not handle adaptive HLS or DASH
        // streams.
        val mediaSource: MediaSource =
            ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(videoUri)

        // Both false flags keep the player's current position and state instead of resetting them.
        exoPlayer.prepare(mediaSource, false, false)
        // calling method to play when ready.
        playWhenReady()
    }


    private fun playWhenReady() {
        // on below line we are setting play when ready to true.
        exoPlayer.playWhenReady = true

        // on below line we are setting
        // volume for exoplayer to 0.5
        exoPlayer.volume = 0.5f

        // on below line we are setting repeat mode
        // for our exoplayer to repeat our video.
        exoPlayer.repeatMode = Player.REPEAT_MODE_ALL
        // on below line we are adding listener to our exoplayer.
        exoPlayer.addListener(object : Player.Listener {
            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
            }

            override fun onRepeatModeChanged(repeatMode: Int) {
            }

            // Idle and ended states leave the progress bar as it was; with repeat-all the single
            // item loops instead of ending.
            override fun onPlaybackStateChanged(state: Int) {
                when (state) {
                    Player.STATE_BUFFERING -> {
                        binding.progressBar.visibility = View.VISIBLE
                    }
                    Player.STATE_READY -> {
                        binding.progressBar.visibility = View.GONE
                    }
                }
            }

            override fun onPlayerError(error: PlaybackException) {
            }
        })

        // on below line we are setting exoplayer to our exoplayer view.
        binding.playerView.player = exoPlayer
    }

    /**
     * pause() clears playWhenReady, and nothing here sets it again, so the video stays paused
     * after returning.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }


    override fun onDestroy() {
        super.onDestroy()
        exoPlayer.release()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        exoPlayer.pause()
        Functions.hideKeyboard(context)
    }

    /**
     * This is public with one View parameter, the form a layout android:onClick handler needs.
     */
    fun ivBack(view: View) {
        onBackPressed()
    }

}
