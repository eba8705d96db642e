/*
 * Hosts one section's content by embedding a child fragment chosen at runtime. The Section and a
 * header flag travel in the arguments, with the Section serialized as JSON by Gson and parsed back
 * in onCreate. Once the view exists, the fragment obtains its view models and calls
 * loadSectionFragment. That method places either an IndexFragment, whose route depends on the
 * section's flags, or a SectionFragment into the container.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.sylavel.api.config.model.Section
import com.sylavel.handset.BaseApplication
import com.sylavel.handset.fragment.SectionFragment
import com.sylavel.handset.utils.FirebaseCustomLogger
import com.sylavel.handset.viewmodel.FollowUnFollowViewModel
import com.sylavel.couriermail.R
import app.viewmodel.SharedHomeContentViewModel
import model.SectionRoute
import databinding.SectionIndexBinding
import javax.inject.Inject

class SectionIndexFragment : BaseFragment() {

    private var _binding: SectionIndexBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView has cleared
     * _binding.
     */
    private val binding get() = _binding!!
    private var section: Section? = null
    private var followViewModel: FollowUnFollowViewModel? = null
    private var showHeader = false
    private var sharedViewModel: SharedHomeContentViewModel? = null

    @Inject
    lateinit var firebaseCustomLogger: FirebaseCustomLogger

    private val TAG: String = SectionIndexFragment::class.java.simpleName

    companion object {
        fun newInstance(section: Section, showHeader: Boolean): SectionIndexFragment {
            val fm = SectionIndexFragment()
            val bundle = Bundle().apply {
                // Section is sent as a JSON string and rebuilt with Gson in onCreate, so its
                // fields must survive a Gson round trip.
                putString("key_section_item", Gson().toJson(section))
                putBoolean("key_should_show_header", showHeader)
            }
            fm.arguments = bundle
            return fm
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // With no "key_section_item" entry, getString returns null and Gson returns null,
            // leaving section null so loadSectionFragment does nothing.
            section = Gson().fromJson(it.getString("key_section_item"), Section::class.java)
            showHeader = it.getBoolean("key_should_show_header", false)
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SectionIndexBinding.inflate(
            inflater, container, false
        )
        val view: View = binding.root;

        return view;
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null;
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, unlike sharedViewModel, which is shared across the activity.
        followViewModel = ViewModelProvider(this).get(FollowUnFollowViewModel::class.java)
        sharedViewModel = ViewModelProvider(requireActivity())[SharedHomeContentViewModel::class.java]
        loadSectionFragment()
    }
    private fun loadSectionFragment() {
        section?.let {

            val fragmentToLoad = when {
                BaseApplication.isIndexEnabled() -> {
                    firebaseCustomLogger.log(TAG, "Load IndexFragment | Section Route : ${it.slug} ")
                    // The checks run in order, so a section that is both local and author-flagged
                    // gets the locale route.
                    val fragment  = when {
                        it.isMyLocalSection -> {
                            val route = SectionRoute.GetContentByLocale(it)
                            SectionRouteHolder(route)
                        }
                        it.isAuthor -> {
                            val route = SectionRoute.GetContentByAuthorIdAndDomain(it)
                            SectionRouteHolder(route)
                        }
                        else -> {
                            val route = SectionRoute.GetContentByRoute(it)
                            SectionRouteHolder(route)
                        }
                    }
                    IndexFragment.newInstance(argument = fragment)
                }
                else -> {
                    firebaseCustomLogger.log(TAG, "Load SectionFragment | Section Route : ${it.slug} ")
                    SectionFragment.newInstance(it)
                }
            }
            // replace swaps out whatever child already sits in the container, so a repeat call
            // never stacks fragments. commit only schedules the change to run later.
            childFragmentManager.beginTransaction()
                .apply {
                    setTransition(FragmentTransaction.TRANSIT_NONE)
                    replace(
                        R.id.container,
                        fragmentToLoad,
                    )
                }.commit()
        }
    }

}
