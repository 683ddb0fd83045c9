/*
 * Full-screen entry screen that sends the user to login or sign-up. onCreate inflates the binding,
 * initUI hides the system UI, and main then wires the two buttons.
 */
package com.fenneza.equineelite.activities.startUp

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.fenneza.equineelite.databinding.ActivityGetStartedBinding
import com.fenneza.equineelite.utils.Functions

class GetStartedActivity : AppCompatActivity() {
    private lateinit var binding: ActivityGetStartedBinding
    /**
     * The activity itself, used as the context for each Functions call.
     */
    private var context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGetStartedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
    }


    private fun initUI() {
        Functions.hideSystemUI(context)
        main()
    }

    private fun main() {
        clickListeners()
    }

    private fun clickListeners() {
        binding.apply {
            btnLogin.setOnClickListener{
                // Each button passes its target activity class to the shared start helper.
                Functions.startActivity(context, LoginActivity::class.java)
            }
            btnSignUp.setOnClickListener{
                Functions.startActivity(context, SignUpActivity::class.java)
            }
        }
    }



}
