/*
 * Shows the terms page in a WebView under the app toolbar. A progress bar stays visible until the
 * first page finishes loading.
 */
package com.fenneza.equineelite.activities.settings

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.fenneza.equineelite.databinding.ActivityTermAndConditionsBinding
import com.fenneza.equineelite.utils.Functions

class TermAndConditionsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTermAndConditionsBinding
    /**
     * The activity itself, passed to the shared Functions helpers.
     */
    private val context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermAndConditionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun initUI() {
        Functions.setToolbar(context)
        binding.apply {
            webView.apply {
                // JavaScript is switched on before loadUrl, so the loaded page runs with scripts
                // from the start.
                settings.javaScriptEnabled = true
                loadUrl("https://sites.google.com/")
                webViewClient = object : WebViewClient() {
                    override fun onPageFinished(view: WebView, url: String) {
                        // Nothing here sets the bar visible again, so later pages opened in this
                        // view show no progress.
                        progressBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
