/*
 * Pager adapter that shows one page per layout resource in layouts, so the page count equals the
 * array size. instantiateItem inflates the layout for a position and adds it to the container,
 * then returns the view itself as the page key. isViewFromObject then matches pages by identity,
 * and destroyItem removes that same view.
 */
package com.zalrara.plasmadonor.ui.splash_screen

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

class ViewPagerAdapter(val layouts: IntArray, val context: Context) : PagerAdapter() {

    private var layoutInflater: LayoutInflater? = null

    override fun instantiateItem(myContainer: ViewGroup, mPosition: Int): Any {
        layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
        val view = layoutInflater!!.inflate(layouts[mPosition], myContainer, false)
        myContainer.addView(view)
        return view
    }

    override fun getCount(): Int {
        return layouts.size
    }

    override fun isViewFromObject(mView: View, mObject: Any): Boolean {
        return mView === mObject
    }

    override fun destroyItem(mContainer: ViewGroup, mPosition: Int, mObject: Any) {
        val view = mObject as View
        mContainer.removeView(view)
    }
}
