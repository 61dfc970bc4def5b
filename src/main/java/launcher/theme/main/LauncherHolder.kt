/*
 * Lazily binds the theme screen's views and wires its actions. LayoutLoader reads every image in
 * three asset folders and decodes them on whatever thread runs it. It then hands each list to its
 * PicturesAdapter on the UI thread. The apply button records a timestamp in shared preferences
 * before opening the home screen, and the share button offers a store link for this package. Views
 * resolve on first read, so they must be read only after the activity's layout is set.
 */
package launcher.theme.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bratezo.heartbeat.pulse.launchertheme.R

class LauncherHolder(val activity: Activity) {
    val llGoogleAds: View by view(R.id.llGoogleAds)
    val rvScreens = view<RecyclerView>(R.id.rvScreens)
    val rvLayout2 = view<RecyclerView>(R.id.rvLayout2)
    val rvGrid = view<RecyclerView>(R.id.rvGrid)
    val btnApplyTheme = view<View>(R.id.btnApplyTheme)
    val ibShare = view<View>(R.id.ibShare)
    val screensAdapter = lazy { PicturesAdapter("screens") }
    val layout2Adapter = lazy { PicturesAdapter("layout2") }
    val gridAdapter = lazy { PicturesAdapter("grid") }

    /**
     * findViewById runs once, on first access, and its result is cached from then on.
     */
    private fun <T : View> view(id: Int) = lazy { activity.findViewById<T>(id) }
}

object ThemeState { var showRatePopup = false }

class ApplyThemeClickListener(private val holder: LauncherHolder) : View.OnClickListener {
    override fun onClick(v: View) = with(holder.activity) {
        getSharedPreferences("FILE_PREFERENCES", Context.MODE_PRIVATE).edit()
            .putLong("KEY_applying_timestamp", System.currentTimeMillis()).apply()
        startActivity(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
    }
}

class ShareClickListener(private val holder: LauncherHolder) : View.OnClickListener {
    override fun onClick(v: View) = with(holder.activity) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
        startActivity(Intent.createChooser(send.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName"), null))
    }
}

class PicturesAdapter(val folder: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var pictures = emptyList<Bitmap>()

    override fun getItemCount() = pictures.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(ImageView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
        (holder.itemView as ImageView).setImageBitmap(pictures[position])
}

class LayoutLoader(private val holder: LauncherHolder) : Runnable {
    override fun run() = with(holder) {
        val adapters = listOf(screensAdapter.value, layout2Adapter.value, gridAdapter.value)
        val pictures = adapters.map { adapter ->
            activity.assets.run { list(adapter.folder)!!.map { open("${adapter.folder}/$it").use(BitmapFactory::decodeStream) } }
        }
        activity.runOnUiThread {
            // zip pairs adapters with lists in the order both were built, and notifyDataSetChanged
            // redraws every row because the whole list is replaced.
            adapters.zip(pictures) { adapter, list -> adapter.pictures = list; adapter.notifyDataSetChanged() }
        }
    }
}
