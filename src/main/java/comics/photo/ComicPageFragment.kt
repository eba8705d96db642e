/*
 * Shows a single comic page as a zoomable image. newInstance stores the comic in a plain field
 * before the fragment is shown, and onCreateView inflates the binding. onViewCreated then picks
 * one asset URL from that comic and loads it into the PhotoView. The binding exists only between
 * onCreateView and onDestroyView.
 */
package comics.photo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import assets.AssetTypes
import com.github.chrisbanes.photoview.PhotoView
import com.sylavel.module.comics.R
import com.sylavel.module.comics.model.Comics
import databinding.PhotoPageBinding
import imaging.loadImage

class ComicPageFragment : Fragment() {

    /**
     * Set only through setComic or newInstance, and never written to a Bundle.
     */
    private var comic: Comics.Comic? = null
    private var binding: PhotoPageBinding? = null

    fun setComic(comic: Comics.Comic?) {
        this.comic = comic
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PhotoPageBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        retainInstance = true

        val assetType = resources.getString(R.string.comics_asset_type)
        // Assets matching the type string from resources win. If none match, or the comic has no
        // assets, the list is rebuilt from AssetTypes.defaultType().
        var assets = comic?.assets?.filter { assetType == it.type }
        if (assets == null || assets.isEmpty()) {
            assets = comic?.assets?.filter { AssetTypes.defaultType() == it.type }
        }

        // Prefer the asset of the preferred variant, otherwise the first one
        var url : String? = null
        if (assets != null) {
            // If no asset in the list has the preferred variant, the first asset is used. url
            // stays null when the list is empty or the comic is null, and then nothing is loaded.
            val temporary = assets.firstOrNull { AssetTypes.preferredVariant() == it.variant }?.url
            if (temporary == null) {
                url = assets.firstOrNull()?.url
            } else {
                url = temporary
            }
        }

        val photoView : PhotoView? = binding?.photoView
        photoView?.let {
            if (url != null) {
                it.loadImage(url)
            }
        }
    }
    companion object Factory {
        /**
         * Use this instead of the constructor, so the comic is set before onViewCreated reads it.
         */
        fun newInstance(comic: Comics.Comic?): ComicPageFragment {
            val fragment = ComicPageFragment()
            fragment.setComic(comic)
            return fragment
        }
    }
}
