/*
 * Card screen with three buttons. closeButton finishes with RESULT_FIRST_USER, a code distinct
 * from RESULT_OK and RESULT_CANCELED. cancelButton finishes without setting a result, so the
 * caller gets the default RESULT_CANCELED. infoButton builds a dialog from a two-row layout filled
 * with two card-order strings, with a close button bound to DismissListener.
 */
package com.fenlazo.android.ui.transportCard

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.fenlazo.R
import com.fenlazo.databinding.ActivityMainDialogTwoRowBinding
import com.fenlazo.databinding.ActivityTransportCardAgitationBinding

class TransportCardAgitationActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTransportCardAgitationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransportCardAgitationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.closeButton.setOnClickListener { finishWithResult() }
        binding.cancelButton.setOnClickListener { closeScreen() }
        binding.infoButton.setOnClickListener { showDialog() }
    }

    private fun finishWithResult() {
        setResult(Activity.RESULT_FIRST_USER)
        finish()
    }

    private fun closeScreen() {
        finish()
    }

    private fun showDialog() {
        val dialogBinding = ActivityMainDialogTwoRowBinding.inflate(layoutInflater)

        dialogBinding.firstRowText.setText(R.string.card_order_text_input)
        dialogBinding.secondRowText.setText(R.string.card_order_text_question)

        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.t(dialogBinding.root)
        alertBuilder.j(R.string.close, DismissListener)

        // The dialog window's background is set to the background color resource, resolved with a
        // null theme so no theme attributes are applied.
        alertBuilder.u().window?.setBackgroundDrawable(ColorDrawable(ResourcesCompat.getColor(resources,R.color.background, null)))
    }
}
