/*
 * Puts the given content into a layout whose sheet carries a TopSheetBehavior, and expands that
 * sheet each time the dialog starts.
 */
package com.zalrara.modemapp.utility

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatDialog
import com.zalrara.modemapp.databinding.TopSheetDialogBinding

// A dialog that shows its content as a sheet at the top of the screen; a touch below it cancels
class TopSheetDialog(context: Context) : AppCompatDialog(context) {

    private var behavior: TopSheetBehavior<FrameLayout>? = null

    init {
        // Runs before any content is set, since window features must be requested first.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.apply {
            // A full-screen transparent window lets the outside area from the binding receive taps
            // below the sheet.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.TOP)
        }
    }

    override fun setContentView(view: View) {
        val binding = TopSheetDialogBinding.inflate(layoutInflater)
        binding.designTopSheet.addView(view)
        // Throws IllegalArgumentException unless designTopSheet sits in a CoordinatorLayout with a
        // TopSheetBehavior set.
        behavior = TopSheetBehavior.from(binding.designTopSheet)
        binding.topSheetTouchOutside.setOnClickListener { cancel() }
        super.setContentView(binding.root)
    }

    override fun onStart() {
        super.onStart()
        // The behavior starts out collapsed, so the sheet is expanded here on every start.
        behavior?.state = TopSheetBehavior.STATE_EXPANDED
    }
}
