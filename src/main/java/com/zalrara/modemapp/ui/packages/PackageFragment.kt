/*
 * Displays one package's name, description and price, taken from the navigation arguments, in the
 * fragment_package layout. Nothing is kept in fields, so each onCreateView reads the arguments
 * again.
 */
package com.zalrara.modemapp.ui.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import com.zalrara.modemapp.R

/**
 * A [Fragment] that shows one of the vendor's packages (name, description, price).
 */
class PackageFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_package, container, false)
        // Resolved lazily from the fragment's arguments on first access, which is the next line.
        val args: PackageFragmentArgs by navArgs()
        val packages = args.packages
        view.findViewById<TextView>(R.id.name).text = packages.packageName
        view.findViewById<TextView>(R.id.description).text = packages.description
        // The price goes through toString() and gets a fixed suffix, so a price of 5000 shows as
        // 5000 followed by that suffix.
        view.findViewById<TextView>(R.id.vpn_price).text = packages.price.toString() + " تومان "
        return view
    }
}
