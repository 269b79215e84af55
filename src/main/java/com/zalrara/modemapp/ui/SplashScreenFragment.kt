/*
 * Shows an onboarding pager of six slide layouts, with a row of dot indicators and a button. The
 * button moves forward one slide, or on the last slide navigates to the phone login screen; the
 * view bound as first always goes straight there. onCreateView stores the views in nullable
 * fields, sets the adapter, registers viewListener and draws the dots for page 0. After that,
 * onPageSelected redraws the dots and swaps the button label on each page change. addBottomDots
 * reads the page count from the adapter, so it works only after the adapter is set.
 */
package com.zalrara.modemapp.ui

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager

import com.zalrara.modemapp.R
import com.zalrara.modemapp.databinding.SplashScreenLayoutBinding
import com.zalrara.plasmadonor.ui.splash_screen.ViewPagerAdapter

/**
 * A simple [Fragment] subclass as the default destination in the navigation.
 */
class SplashScreenFragment : Fragment() {

    /**
     * These fields are filled in onCreateView and read with !!, so any method that uses them
     * earlier throws.
     */
    var viewPager: ViewPager? = null
    var viewPagerAdapter: ViewPagerAdapter? = null
    var dotsLayout: LinearLayout? = null
    var next: LinearLayout? = null
    var nexttxt: TextView? = null
    lateinit var dots: Array<TextView?>
    /**
     * Its size decides which page counts as last and when the button navigates instead of paging.
     */
    lateinit var layouts: IntArray

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = SplashScreenLayoutBinding.inflate(inflater)

        // Binding The Views
        viewPager = binding.viewPager
        dotsLayout = binding.layoutDots
        next = binding.btnNext
        nexttxt = binding.nextText
        binding.first.setOnClickListener {
            this.findNavController()
                .navigate(R.id.action_splashScreenFragment_to_phoneLoginFragment)
        }
        // With six layouts the valid pages are 0 to 5.
        layouts = intArrayOf(
            R.layout.splash_slider1,
            R.layout.splash_slider2,
            R.layout.splash_slider3,
            R.layout.splash_slider4,
            R.layout.splash_slider5,
            R.layout.splash_slider6
        )

        // making notification bar transparent
        changeStatusBarColor()

        // Creating the View Adapter of the ViewPager
        viewPagerAdapter = ViewPagerAdapter(layouts, requireContext())

        viewPager!!.adapter = viewPagerAdapter
        // A 180-degree Y rotation mirrors the pager horizontally on screen.
        viewPager!!.rotationY = 180f
        viewPager!!.addOnPageChangeListener(viewListener)
        // Page 0 is drawn by hand here because setting the adapter does not trigger onPageSelected
        // for the first page.
        addBottomDots(0)

        next!!.setOnClickListener(View.OnClickListener {
            // For example, on page 4 current is 5, which is below 6, so the pager moves. On page 5
            // current is 6, so the button navigates.
            val current = getItem(+1)
            if (current < layouts.size) {
                // move to next screen
                viewPager!!.currentItem = current
            } else {
                findNavController()
                    .navigate(R.id.action_splashScreenFragment_to_phoneLoginFragment)
            }
        })

        return binding.root
    }

    /**
     * Rebuilds every dot on each call: old views are removed, one TextView is made per adapter
     * page, and only currentPage gets the active drawable.
     */
    fun addBottomDots(currentPage: Int) {
        val mpagerAdapter = viewPager!!.adapter
        val dots = arrayOfNulls<TextView>(mpagerAdapter!!.count)
        dotsLayout!!.removeAllViews()
        for (i in 0 until mpagerAdapter.count) {
            dots[i] = TextView(requireContext())
            // The bullet text is transparent, so only the background drawable shows; the 40sp
            // glyph sets the size of the wrap_content view.
            dots[i]!!.text = Html.fromHtml("&#8226;")
            dots[i]!!.textSize = 40f
            dots[i]!!.setTextColor(Color.TRANSPARENT)
            if (i != currentPage)
                dots[i]!!.background = resources.getDrawable(R.drawable.ic_deactivates_dot_slider)
            else
                dots[i]!!.background = resources.getDrawable(R.drawable.ic_active_dot_slider)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // setMargins takes pixels, so this spacing does not scale with screen density.
            params.setMargins(5, 5, 5, 5)
            dotsLayout!!.addView(dots[i], params)
        }
    }

    /**
     * Returns the current page plus the offset without bounds, so callers must check the result
     * against layouts.size.
     */
    fun getItem(i: Int): Int {
        return viewPager!!.currentItem + i
    }


    val viewListener: ViewPager.OnPageChangeListener =
        object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                addBottomDots(position)
                // The last page shows the setup label, matching the button's switch to navigation
                // on that page.
                if (position == layouts.size - 1) {
                    nexttxt!!.setText(R.string.setup)
                } else {
                    nexttxt!!.setText(R.string.next2)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        }


    /**
     * Making notification bar transparent
     */
    fun changeStatusBarColor() {
        // The flag is needed for statusBarColor to take effect. Both changes are made on the
        // activity's window, so they remain after this fragment is gone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = requireActivity().window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = Color.TRANSPARENT
        }
    }
}
