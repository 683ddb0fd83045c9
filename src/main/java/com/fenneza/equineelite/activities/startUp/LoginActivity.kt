/*
 * Reads a phone number through a country-code picker that starts on the US. When the number is
 * valid, the send-code button opens VerificationActivity with the full number in the "phone"
 * extra; otherwise it shows a toast.
 */
package com.fenneza.equineelite.activities.startUp

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.fenneza.equineelite.R
import com.fenneza.equineelite.databinding.ActivityLoginBinding
import com.fenneza.equineelite.utils.Functions

class LoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityLoginBinding
    private var context = this
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }

    private fun clickLIstners() {
        binding.apply {
            btnSendCode.setOnClickListener{
                // The field is registered on each tap, just before reading, so the picker joins
                // its selected country code with the typed digits for both the number and the
                // validity check.
                ccp.registerCarrierNumberEditText(etPhone)
                val fullNumberWithPlus = ccp.fullNumberWithPlus
                // The extra keeps the plus prefix; for example, US with 2025550123 gives
                // +12025550123.
                if(ccp.isValidFullNumber) startActivity(Intent(context, VerificationActivity::class.java).putExtra("phone",fullNumberWithPlus))
                else Toast.makeText(context, "Please enter valid phone number", Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun initUI() {
        Functions.changeStatusBarColor(context,R.color.black,true)
        // US is only the starting country; the user can still pick another one in the picker.
        binding.ccp.setDefaultCountryUsingNameCode("US")
        clickLIstners()
    }

}
