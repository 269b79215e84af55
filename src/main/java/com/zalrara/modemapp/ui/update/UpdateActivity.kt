/*
 * Screen that downloads an app update on a button tap and shows its progress. While back is false,
 * a tap shows the progress bar, starts observing UpdateViewModel.getUpdate and changes the button
 * text. On OK with data the observer sets back, and the same button then opens HomePageActivity.
 * On ERROR it hides the progress, completes the notification, restores the button label and shows
 * the message.
 */
package com.zalrara.modemapp.ui.update

import android.app.Notification
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.zalrara.modemapp.R
import com.zalrara.modemapp.ui.HomePageActivity
import com.zalrara.modemapp.utility.NotificationHelper
import com.zalrara.modemapp.utility.Resource

import dagger.hilt.android.AndroidEntryPoint

import java.util.Calendar

@AndroidEntryPoint
class UpdateActivity : Hilt_UpdateActivity() {
	var btnShowProgress: Button? = null
	lateinit var progressDialog: ProgressDialog
	lateinit var progressBar: ProgressBar

	var address: String? = null
	lateinit var viewModel: UpdateViewModel
	/**
	 * Stays false until the observer gets an OK result with non-null data.
	 */
	var back = false
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_update)
		viewModel = ViewModelProvider(this).get(UpdateViewModel::class.java)
		btnShowProgress = findViewById<Button>(R.id.btn_update)
		findViewById<ImageView>(R.id.close).setOnClickListener { onBackPressed() }
		progressBar = findViewById(R.id.progressBar1)
		btnShowProgress!!.setOnClickListener(View.OnClickListener {
			if (back)
				{
					val intent = Intent(this, HomePageActivity::class.java)
					startActivity(intent)
					finish()
				}
			else {
				progressBar.setVisibility(View.VISIBLE)
				setupDownloadObserver()
				btnShowProgress!!.text = "درحال دریافت..."
			}
		})
	}

	fun setupDownloadObserver() {
		val context: Context = this
		val notification = NotificationHelper(context)
		var mNotification: Notification? = null
		Calendar.getInstance().timeInMillis
		notification.createNotification()
		// The observer is bound to this activity's lifecycle, so it only receives updates while
		// the activity is at least started and is removed on destroy.
		viewModel.getUpdate(context).observe(this,
			{ resource ->
				when (Resource.Status.valueOf(resource.status.toString())) {
					Resource.Status.OK -> {
						// A success with null data leaves back false, so the button still starts a
						// download.
						if (resource.data != null) {
							Toast.makeText(this, "دانلود با موفقیت انجام شد", Toast.LENGTH_SHORT).show()
							// the next tap on the button goes back to the app
							back = true


						}
					}
					Resource.Status.ERROR -> {
						val mNotifyBuilder: Notification.Builder
						val notificationIntent = Intent()
						mNotifyBuilder = Notification.Builder(this)
							.setSmallIcon(R.drawable.ic_launcher_foreground)
							.setContentTitle(getString(R.string.downloading))
						mNotification = mNotifyBuilder.build()
						// the download has stopped: no progress left on screen or in the notifications
						progressBar.setVisibility(View.GONE)
						notification.completed()
						btnShowProgress!!.text = getString(R.string.update)
						Toast.makeText(this, resource.message, Toast.LENGTH_SHORT).show()
					}
					else -> {
					}
				}
			})
	}

	override fun onDestroy() {
		try {
			btnShowProgress = null
		} catch (e: Exception) {
			Log.e("jorin Exception", e.toString())
		}
		super.onDestroy()
	}
}
