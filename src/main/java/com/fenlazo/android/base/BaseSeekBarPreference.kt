/*
 * Extends the androidx seek bar preference so that, on each bind of its row, it keeps the row's
 * seekbar_value text view before the standard binding runs.
 */
package com.fenlazo.android.base

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.PreferenceViewHolder
import androidx.preference.SeekBarPreference
import com.fenlazo.R

class BaseSeekBarPreference @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SeekBarPreference(context, attrs, defStyleAttr) {

    /**
     * Replaced on every bind, so it points at the most recently bound row; reading it before the
     * first bind throws.
     */
    private lateinit var valueView: TextView

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        // The bound layout must hold a TextView with this id; otherwise the cast throws.
        valueView = holder.findViewById(R.id.seekbar_value) as TextView
        super.onBindViewHolder(holder)
    }
}
