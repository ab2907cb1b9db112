/*
 * Shows a payment page in the layout's easyPayView and reports back when it completes.
 * createIntent packs the page URL and a card number into the extras. onCreate reads them back,
 * falling back to EmptyConstants.EMPTY_STRING, and opens the URL with this activity as the
 * EasyPayCallback. When finishWithSuccess is invoked, the activity returns RESULT_OK with a
 * success flag and the same card number, then closes.
 */
package com.fenlazo.android.ui.transportCard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.fenlazo.EmptyConstants
import com.fenlazo.databinding.ActivityEasypayBinding
import com.fenlazo.utils.EasyPayCallback

class EasyPayActivity : AppCompatActivity(), EasyPayCallback {

    private lateinit var binding: ActivityEasypayBinding

    private var cardNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEasypayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing URL, or one equal to the fallback, leaves the view without anything opened.
        val urlString = intent.extras?.getString(KEY_URL) ?: EmptyConstants.EMPTY_STRING
        // Kept only so that finishWithSuccess can echo it back to the caller.
        cardNumber = intent.extras?.getString(KEY_CARD_NUMBER) ?: EmptyConstants.EMPTY_STRING
        if (urlString.isNotEmpty()) {
            binding.easyPayView.openUrl(urlString, this)
        }
    }

    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra(KEY_SUCCESS, true)
            putExtra(KEY_CARD_NUMBER, cardNumber)
        })
        finish()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_SUCCESS = "success"
        private const val KEY_CARD_NUMBER = "cardNumber"

        /**
         * Build the launch intent here so that the extra keys always match what onCreate reads.
         */
        fun createIntent(context: Context, url: String, number: String): Intent {
            return Intent(context, EasyPayActivity::class.java).apply {
                val bundle = Bundle().apply {
                    putString(KEY_URL, url)
                    putString(KEY_CARD_NUMBER, number)
                }
                putExtras(bundle)
            }
        }
    }
}
