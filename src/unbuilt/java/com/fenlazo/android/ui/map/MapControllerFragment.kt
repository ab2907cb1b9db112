/*
 * Shows a map control overlay whose close button calls the map fragment found by its tag and whose
 * back button calls the hosting MainActivity.
 */
package com.fenlazo.android.ui.map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenlazo.android.ui.main.MainActivity
import com.fenlazo.e.MapControllerBinding
import java.util.HashMap

class MapControllerFragment : Fragment() {
    /**
     * Null outside the view lifecycle so the destroyed view tree is not kept.
     */
    private var binding: MapControllerBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val getBinding
        get() = binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MapControllerBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding.closeButton.setOnClickListener {
            // Looks the map fragment up at click time; if it is absent or this fragment is
            // detached, nothing happens.
            val fm = activity?.supportFragmentManager
            (fm?.findFragmentByTag(MapFragment.fragmentTag()) as MapFragment?)?.onCloseButtonClicked()
        }
        getBinding.backButton.setOnClickListener {
            (activity as MainActivity?)?.onBackButtonClicked()
        }
    }

    private var viewCache: HashMap<*, *>? = null
    private fun clearViewCache() {
        viewCache?.clear()
    }
}
