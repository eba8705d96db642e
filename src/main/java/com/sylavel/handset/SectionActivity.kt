/*
 * Shows a news section as a title bar, a follow toggle, a tab row of sub-sections and a content
 * list in the container. A caller gets an Intent from createIntent, which parks the Section in a
 * companion field. onCreate moves that Section into SectionActivityViewModel, and the rest of the
 * class reads it from there. Picking a tab shows that sub-section as a new fragment tagged by its
 * title, and the sections map lets onBackStackChanged restore the title, the tabs and the follow
 * state. A video click opens the video list at once when access is granted, or goes through a
 * roadblock whose OK result opens it from the saved fields.
 */
package com.sylavel.handset

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import com.google.android.material.tabs.TabLayout
import com.sylavel.api.config.model.Section
import com.sylavel.api.content.model.Image
import com.sylavel.handset.fragment.SectionFragment
import com.sylavel.handset.utils.AccessHolder
import com.sylavel.handset.viewmodel.FollowUnFollowViewModel
import com.sylavel.handset.viewmodel.SectionActivityViewModel
import com.sylavel.videos.ui.VideosListActivity
import com.sylavel.videos.ui.models.CommentsMetaData
import com.sylavel.videos.ui.models.VerticalVideo
import com.sylavel.videos.ui.models.VideoArguments
import com.sylavel.videos.util.JsonConverter
import com.sylavel.couriermail.R
import databinding.ActivitySectionBinding
import app.access.AccessRules.hasAccess
import app.fragments.IndexFragment2
import app.fragments.SectionRouteHolder
import model.SectionRoute
import state.FollowState
import state.FollowStatus

class SectionActivity : SectionActivityBase(), TabLayout.OnTabSelectedListener, SectionFragment.Callback {

    companion object FACTORY {
        /**
         * Shared by every instance and never put in the Intent. onCreate reads it and onDestroy
         * clears it, so after recreation the section comes from the retained ViewModel instead.
         */
        private var pendingSection: Section? = null

        /**
         * Returns an Intent with no extras. The section travels only through pendingSection, so a
         * second call before the activity starts replaces the first section.
         */
        fun createIntent(section: Section, context: Context): Intent {
            pendingSection = section
            return Intent(context, SectionActivity::class.java)
        }

        /** The same start, under the name the shell, the menu and the article pager call. */
        fun newIntent(section: Section, context: Context): Intent = createIntent(section, context)
    }

    private val followViewModel: FollowUnFollowViewModel by viewModels()
    private val sectionViewModel: SectionActivityViewModel by viewModels()
    /**
     * While this is false, onTabSelected ignores selections. It is false only while the tabs are
     * rebuilt, so the selection TabLayout makes when the first tab is added does not open a
     * section.
     */
    private var ignoreTabSelection = true
    /**
     * Keyed by section title, which is also the fragment tag, so onBackStackChanged can find the
     * section for the fragment on top. Two sections with the same title share one entry.
     */
    private val sections = HashMap<String?, Section>()
    private val binding by lazy {
        ActivitySectionBinding.inflate(layoutInflater)
    }
    /**
     * Registered when the activity is constructed, as the result API requires. The roadblock's
     * result goes to launchVideoList.
     */
    private val roadblockLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        launchVideoList(result)
    }

    /**
     * These fields hold the last clicked video, so that the roadblock result can rebuild it.
     * onSaveInstanceState keeps them across recreation.
     */
    private var videoId: String? = null
    private var title: String? = null
    private var author: String? = null
    private var date: String? = null
    private var imageUrl: String? = null
    private var link: String? = null
    private var category: String? = null
    private var subtitle: String? = null
    private var slug: String? = null
    private var comments: CommentsMetaData? = null
    private var caption: String? = null

    /**
     * Records the section in both view models and in the map, then sets the title and adds the
     * section's content fragment. When the section has sub-sections, it also rebuilds the tab row.
     */
    private fun showSection(section: Section?, useCachedPage: Boolean = false) {
        if (section != null) {
            sectionViewModel.setSection(section)
            followViewModel.loadSection(section)
        }
        if (section != null) {
            binding.title.text = section.title
            sections[section.title] = section
            if (!section.subSections.isNullOrEmpty()) {
                binding.tabs.visibility = View.VISIBLE
                // Author content is loaded when authorId is set or isAuthor is true. For example,
                // authorId null with isAuthor false loads the content by route.
                val args = SectionRouteHolder(
                    if (section.authorId == null && !section.isAuthor) SectionRoute.GetContentByRoute(
                        section
                    ) else SectionRoute.GetContentByAuthorIdAndDomain(section)
                )
                // The fragment is tagged with the section title so that onBackStackChanged can
                // look the section up later.
                addFragment(IndexFragment2.newInstance(args), section.title)
                ignoreTabSelection = false
                binding.tabs.removeAllTabs()
                val subSections = section.subSections
                if (subSections != null) {
                    // Sub-sections that point to external URLs get no tab
                    val tabSections = subSections.filter { !it.slug.orEmpty().startsWith("http") }
                    for (subSection in tabSections) {
                        val newTab: TabLayout.Tab = binding.tabs.newTab()
                        newTab.tag = subSection
                        binding.tabs.addTab(newTab.setText(subSection.title))
                    }
                }
                // Turned back on only after all the tabs exist, so later user selections reach
                // showSection.
                ignoreTabSelection = true
            } else {
                // A section without sub-sections hides the tab row and shows only its own list.
                binding.tabs.visibility = View.GONE
                val args = SectionRouteHolder(
                    if (section.authorId == null && !section.isAuthor) SectionRoute.GetContentByRoute(
                        section
                    ) else SectionRoute.GetContentByAuthorIdAndDomain(section)
                )
                addFragment(IndexFragment2.newInstance(args), section.title)
            }
        }
    }

    // Pops back to an existing fragment of the same class, otherwise adds it on top
    private fun addFragment(fragment: Fragment, tag: String?) {
        val fragmentName: String = fragment.javaClass.name
        val fm = supportFragmentManager
        // popBackStackImmediate returns false when no back-stack entry has this name, and only
        // then is the fragment added.
        if (!fm.popBackStackImmediate(fragmentName, 0)) {
            val ft = fm.beginTransaction()
            ft.add(R.id.container, fragment, tag)
            // The first fragment is not put on the back stack, so Back from it does not pop the
            // container to empty.
            if (supportFragmentManager.fragments.isNotEmpty()) {
                ft.addToBackStack(null)
            }
            ft.commit()
        }
    }

    /**
     * Swaps whatever is in the container without adding a back-stack entry.
     */
    private fun replaceFragment(fragment: Fragment, tag: String?) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.replace(R.id.container, fragment, tag)
        ft.commit()
    }

    /**
     * Runs with the roadblock's result. Any result other than RESULT_OK opens nothing.
     */
    private fun launchVideoList(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val verticalVideosList = ArrayList<VerticalVideo>()
            // videoId, title, link, category and slug must be non-null, or `!!` throws. A null
            // caption becomes "".
            verticalVideosList.add(
                VerticalVideo(
                    videoId = videoId!!,
                    headline = title!!,
                    standFirst = caption ?: "",
                    link = link!!,
                    contentKeyword = category!!,
                    route = slug!!,
                    commentsMetaData = comments
                )
            )
            val params = VideoArguments(0, verticalVideosList, true)
            // The arguments are turned into Gson JSON, then Uri-encoded, and passed as a single
            // string extra under videoListMetadata.
            val videoListMetadata: String = Uri.encode(JsonConverter.gson.toJson(params))
            val bundle = Bundle()
            bundle.putString("videoListMetadata", videoListMetadata)
            val videoListIntent = Intent(this, VideosListActivity::class.java)
            videoListIntent.putExtras(bundle)
            startActivity(videoListIntent)
        }
    }

    /**
     * Idle makes the header INVISIBLE, which keeps its layout space. Each status shows the label
     * for the action a click would take, or for the step in progress; for example, Followed shows
     * the unfollow label.
     */
    private fun onFollowButtonUiStateChanged(state: FollowState) {
        if (state == FollowState.Idle) {
            binding.followHeader.visibility = View.INVISIBLE
        } else if (state is FollowState.Status) {
            binding.followHeader.visibility = View.VISIBLE
            when (state.status) {
                FollowStatus.Followed -> binding.followHeader.setText(com.sylavel.couriermail.R.string.header_index_page_unfollow)
                FollowStatus.Following -> binding.followHeader.setText(com.sylavel.couriermail.R.string.header_index_page_following)
                FollowStatus.NotFollowed -> binding.followHeader.setText(com.sylavel.couriermail.R.string.header_index_page_follow)
                FollowStatus.Unfollowing -> binding.followHeader.setText(com.sylavel.couriermail.R.string.header_index_page_unfollowing)
            }
        }
    }

    /**
     * Stores every field of the clicked video first, so the roadblock path can later open the same
     * video. It then either opens the video directly or launches the roadblock.
     */
    override fun onVideoClick(
        videoId: String?,
        title: String?,
        author: String?,
        date: String?,
        imageUrl: String?,
        link: String?,
        category: String?,
        subtitle: String?,
        slug: String?,
        image: Image?,
        commentsMetaData: CommentsMetaData,
        caption: String?
    ) {
        this.videoId = videoId
        this.title = title
        this.author = author
        this.date = date
        this.imageUrl = imageUrl
        this.link = link
        this.category = category
        this.slug = slug
        this.subtitle = subtitle
        this.comments = commentsMetaData
        this.caption = caption
        // Access is checked against the current value of the shared access state at the moment of
        // the click.
        if (hasAccess(AccessHolder.accessState.value)) {
            val verticalVideosList = ArrayList<VerticalVideo>()
            verticalVideosList.add(
                VerticalVideo(
                    videoId = videoId!!,
                    headline = title!!,
                    standFirst = this.caption ?: "",
                    link = link!!,
                    contentKeyword = category!!,
                    route = slug!!,
                    commentsMetaData = commentsMetaData
                )
            )
            val params = VideoArguments(0, verticalVideosList, true)
            val videoListMetadata: String = Uri.encode(JsonConverter.gson.toJson(params))
            val bundle = Bundle()
            bundle.putString("videoListMetadata", videoListMetadata)
            val videoListIntent = Intent(this, VideosListActivity::class.java)
            videoListIntent.putExtras(bundle)
            startActivity(videoListIntent)
        } else {
            // Without access, the roadblock is launched for a result. On this path image must be
            // non-null, or `!!` throws.
            val roadblockIntent = Intent(this, RoadblockActivity::class.java)
            roadblockIntent.putExtra("extra_roadblock_type", 7)
            roadblockIntent.putExtra("extra_actionbar_title", title)
            roadblockIntent.putExtra("extra_title", title)
            roadblockIntent.putExtra("extra_image_url", image!!.link)
            roadblockLauncher.launch(roadblockIntent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(binding.root)
        super.onCreate(savedInstanceState)
        // The clicked video's fields are restored, so a roadblock result after recreation can
        // still open it.
        if (savedInstanceState != null) {
            videoId = savedInstanceState.getString("videoId")
            title = savedInstanceState.getString("title")
            author = savedInstanceState.getString("author")
            date = savedInstanceState.getString("date")
            imageUrl = savedInstanceState.getString("imageUrl")
            link = savedInstanceState.getString("link")
            category = savedInstanceState.getString("category")
            subtitle = savedInstanceState.getString("subtitle")
            slug = savedInstanceState.getString("slug")
            comments = savedInstanceState.getString("comments")?.let {
                JsonConverter.gson.fromJson(it, CommentsMetaData::class.java)
            }
            caption = savedInstanceState.getString("caption")
        }
        // A pending section from createIntent overrides the retained one. After recreation,
        // onDestroy has already cleared it, so the ViewModel's section stays.
        val pending: Section? = pendingSection
        if (pending != null) {
            sectionViewModel.setSection(pending)
        }
        // Neither createIntent nor the retained ViewModel supplied a section.
        if (sectionViewModel.getSection() == null) {
            throw IllegalStateException("Section can't be null inSectionActivity")
        }
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        val section: Section? = sectionViewModel.getSection()
        if (section != null) {
            binding.title.text = section.title
            // showSection adds the content fragment and the tabs. The replace below then puts a
            // fresh fragment for the same root section into the container.
            showSection(section, true)
        }
        // The listener is attached after showSection has built the tabs, so that first build
        // triggers no selection callback.
        binding.tabs.addOnTabSelectedListener(this)
        val rootSection: Section? = sectionViewModel.getSection()
        if (rootSection != null) {
            val args = SectionRouteHolder(
                if (rootSection.authorId == null && !rootSection.isAuthor) SectionRoute.GetContentByRoute(
                    rootSection
                ) else SectionRoute.GetContentByAuthorIdAndDomain(rootSection)
            )
            replaceFragment(IndexFragment2.newInstance(args), rootSection.title)
        }
        // Follow state changes drive the header label, and the observer is bound to this
        // activity's lifecycle.
        followViewModel.uiState.asLiveData().observe(this, ::onFollowButtonUiStateChanged)
        val section3: Section? = sectionViewModel.getSection()
        if (section3 != null) {
            followViewModel.loadSection(section3)
        }
        binding.followHeader.setOnClickListener { onFollowButtonClick() }
        supportFragmentManager.addOnBackStackChangedListener { onBackStackChanged() }
    }

    /**
     * The keys must match the ones read in onCreate. comments is stored as Gson JSON because it is
     * an object, not a string.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("videoId", videoId)
        outState.putString("title", title)
        outState.putString("author", author)
        outState.putString("date", date)
        outState.putString("imageUrl", imageUrl)
        outState.putString("link", link)
        outState.putString("category", category)
        outState.putString("subtitle", subtitle)
        outState.putString("slug", slug)
        outState.putString("comments", comments?.let { JsonConverter.gson.toJson(it) })
        outState.putString("caption", caption)
    }

    /**
     * Once pendingSection is cleared, a recreated activity takes its section from the ViewModel,
     * and a new start needs createIntent again.
     */
    override fun onDestroy() {
        super.onDestroy()
        pendingSection = null
    }

    private fun onFollowButtonClick() {
        // Only a shown status of not followed or followed acts. Idle, Following and Unfollowing
        // clicks do nothing.
        val state = followViewModel.uiState.value as? FollowState.Status ?: return
        if (state.status == FollowStatus.NotFollowed) {
            val section = sectionViewModel.getSection()
            if (section != null) {
                followViewModel.follow(section)
            }
        } else if (state.status == FollowStatus.Followed) {
            val section = sectionViewModel.getSection()
            if (section != null) {
                followViewModel.unfollow(section)
            }
        }
    }

    /**
     * Brings the header, follow state and tabs in line with the fragment now in the container,
     * found through its tag in sections. A tag with no entry changes nothing.
     */
    private fun onBackStackChanged() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.container)
        if (fragment != null) {
            val section: Section? = sections[fragment.tag]
            if (section != null) {
                sectionViewModel.setSection(section)
                followViewModel.loadSection(section)
                binding.title.text = section.title
                if (!section.subSections.isNullOrEmpty()) {
                    ignoreTabSelection = false
                    binding.tabs.visibility = View.VISIBLE
                    binding.tabs.removeAllTabs()
                    val subSections = section.subSections
                    if (subSections != null) {
                        // Sub-sections that point to external URLs get no tab
                        val tabSections = subSections.filter { !it.slug.orEmpty().startsWith("http") }
                        for (subSection in tabSections) {
                            val newTab: TabLayout.Tab = binding.tabs.newTab()
                            newTab.tag = subSection
                            binding.tabs.addTab(newTab.setText(subSection.title))
                        }
                    }
                    ignoreTabSelection = true
                } else {
                    binding.tabs.visibility = View.GONE
                }
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * Acts only while the flag is true, which means outside tab rebuilding. The tab's tag is the
     * sub-section stored when the tab was built.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (ignoreTabSelection) {
            showSection(tab?.tag as Section?)
        }
    }

    /**
     * A reselect always shows the section, whatever the flag is.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        showSection(tab?.tag as Section?)
    }

    /**
     * Goes through the dispatcher so that registered back callbacks and the fragment back stack
     * are handled.
     */
    fun onBackPress(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }
}
