/*
 * Shows a loading dialog with the given text in tv_title, on a transparent window sized to its
 * content.
 */
package com.fenneza.equineelite.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.WindowManager
import android.widget.TextView

import com.fenneza.equineelite.R

class LoadingDialog(context: Context, text: String?) : Dialog(context){

    init {
        setContentView(R.layout.dialog_loading)
        // Back presses and outside taps do not close it, so it stays until dismiss() is called.
        setCancelable(false)

        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)

        // A null text shows an empty title.
        findViewById<TextView>(R.id.tv_title).text = text
    }
}
