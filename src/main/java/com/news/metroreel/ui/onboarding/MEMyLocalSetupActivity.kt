/*
 * Lets the user choose a local suburb and postcode, either during onboarding or when editing an
 * earlier choice. onCreate shows any saved location and wires the buttons, then loadApp fetches
 * the app and its preference theater on an IO coroutine. Back on the main thread it builds the
 * list adapter with default locations and sets up a search view whose debounced text stream
 * filters the theater's locations by postcode digits or by suburb text. A radio tap stores
 * locationToSave, and confirm saves it through the c3po repository or into local preferences
 * before finishing. lastCheckedPosition is shared state read by every view holder, and each
 * SearchView replacement must rerun initSearchViewChild and initSearchObservable.
 */
package com.news.metroreel.ui.onboarding

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.news.analytics.TealiumManager
import com.news.c3po.LocalSettingsInput
import com.news.c3po.UserPreference
import com.news.metroreel.MENewskitApp
import com.news.metroreel.R
import com.news.metroreel.frame.model.MECollectionScreenMetadata
import com.news.metroreel.model.MyLocalLocation
import com.news.metroreel.ui.MEBaseActivity
import com.news.metroreel.ui.weather.SearchViewChangesObservable
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.getThinkId
import com.news.metroreel.util.isNULLOrBlank
import com.news.metroreel.util.isThinkIdReady
import com.news.screens.SKAppConfig
import com.news.screens.models.base.App
import com.news.screens.repository.config.SchedulersProvider
import com.news.screens.repository.network.RequestParamsBuilder
import com.news.screens.repository.repositories.AppRepository
import com.news.screens.repository.repositories.TheaterRepository
import com.news.screens.util.extensions.ContextExtension
import com.sylavel.newscomau.app.utils.GeneralUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import javax.inject.Inject

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import kotlinx.android.extensions.LayoutContainer

import timber.log.Timber

class MEMyLocalSetupActivity : MEBaseActivity() {


    @Inject
    lateinit var theaterRepository: TheaterRepository

    @Inject
    lateinit var requestParamsBuilder: RequestParamsBuilder

    @Inject
    internal lateinit var appConfig: SKAppConfig

    @Inject
    internal lateinit var appRepository: AppRepository

    @Inject
    internal lateinit var schedulersProvider: SchedulersProvider

    private lateinit var myLocalSearchView: SearchView
    /**
     * Set to EDIT from the intent extra in onCreate; in this class it only changes the confirm
     * button's label after a radio tap.
     */
    private var myLocalSetupMode = MyLocalSetupMode.NORMAL

    /**
     * All searchable locations, taken from the first screen's metadata once the theater loads;
     * while null, every non-empty query returns an empty list.
     */
    private var myLocalLocations: List<MyLocalAdapterItem>? = null
    /**
     * Shown when the query is empty; filled by initMyLocalSearchList before the search stream is
     * created, so it is not null by the time the stream emits.
     */
    private var defaultLocations: List<MyLocalAdapterItem>? = null

    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from the composite so the subscription for a replaced SearchView can be removed
     * on its own.
     */
    private var searchDisposable: Disposable? = null
    private lateinit var adapter: MyLocalSetupAdapter

    private lateinit var loadingIndicator : ProgressBar

    /**
     * Shared retry budget for loadApp failures. getAndDecrement compares the old value, so
     * starting from 2 the first two failures retry and the third shows the dialog. A retry from
     * the dialog reuses the counter, which is then at zero or below, so a further failure shows
     * the dialog again at once.
     */
    private val retryCount = AtomicInteger(2)
    private var app: App<*>? = null
    /**
     * True only when no postcode was saved when the screen opened, so the confirm analytics event
     * fires only for first-time setup.
     */
    private var recordAnalytics: Boolean = true

    /**
     * Set by a radio tap; confirm saves nothing while it is null.
     */
    private var locationToSave: MyLocalLocation? = null

    companion object {
        const val KEY_DO_POP_ANIMATION = "KEY_DO_POP_ANIMATION"
        /**
         * Debounce window in milliseconds for search text changes.
         */
        private const val SEARCH_TRIGGER_INTERVAL = 500L
        const val INTENT_EXTRA_MODE = "INTENT_EXTRA_MODE"
        const val EDIT_MODE = "EDIT_MODE"

        /**
         * Adapter position of the checked radio row, or -1 for none. Because it lives in the
         * companion object it is shared by all view holders and survives between instances of this
         * activity, which is why confirm and search clicks reset it.
         */
        private var lastCheckedPosition = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_local_setup)
        // Injection must come before loadApp, which uses the injected repositories.
        this.meApp.component.inject(this)

        if (intent.getStringExtra(INTENT_EXTRA_MODE) == EDIT_MODE)
            myLocalSetupMode = MyLocalSetupMode.EDIT

        GeneralUtils.setStatusBarAndTextColor(this, ContextCompat.getColor(applicationContext, R.color.na_water_deep_blue))

        val userPreference = this.meApp.userPreference.value as? UserPreference
        recordAnalytics = userPreference?.postcode.isNULLOrBlank()
        // A saved postcode is shown in the header block with its radio pre-checked.
        if (!userPreference?.postcode.isNULLOrBlank()) {
            findViewById<LinearLayout>(R.id.selected_linearlayout).visibility = View.VISIBLE
            findViewById<RadioButton>(R.id.radio_checked).isChecked = true
            findViewById<TextView>(R.id.suburb).text = userPreference?.suburb
            findViewById<TextView>(R.id.postcode).text = userPreference?.postcode
        } else {
            findViewById<LinearLayout>(R.id.selected_linearlayout).visibility = View.GONE
        }
        loadingIndicator = findViewById(R.id.loadingIndicator)
        initMyLocalButton()
        loadApp()
    }

    private fun loadApp() {
        loadingIndicator.visibility = View.VISIBLE
        // Skip stays disabled until the theater load succeeds or the user cancels the error
        // dialog.
        findViewById<TextView>(R.id.skip_button).isEnabled = false
        // Retries loading while attempts remain, then shows an error dialog
        val loadAppCoroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            lifecycleScope.launch(Dispatchers.Main) {
                // With the counter at 2, the first failure sees 2 and retries, the second sees 1
                // and retries, and the third sees 0 and shows the dialog.
                if (retryCount.getAndDecrement() > 0) {
                    loadApp()
                } else {
                    loadingIndicator.visibility = View.GONE
                    errorLoadingApp()
                }
            }
        }
        // Exceptions from either repository call, or from the main-thread block below, reach the
        // handler and start a retry.
        lifecycleScope.launch(Dispatchers.IO + loadAppCoroutineExceptionHandler) {
            // Stores the result in the field; the local val below shadows it with the cast type.
            app = appRepository.obtain(appConfig.applicationId, emptyMap())
            val app = app as MENewskitApp
            // Without a preference theater id the load fails and goes to the handler like any other error.
            val theaterId = app.metadata?.preferenceTheater
                ?: throw IllegalStateException("No preference theater id in app metadata")
            this@MEMyLocalSetupActivity.meApp.preferenceTheater = theaterRepository.obtain(
                theaterId,
                requestParamsBuilder.buildParams(theaterId,listOf(theaterId))
            )
            // If the repository returns null nothing below runs, so the indicator and the disabled
            // skip button stay as set at the start of loadApp.
            this@MEMyLocalSetupActivity.meApp.preferenceTheater?.let { theater-> withContext(Dispatchers.Main) {
                loadingIndicator.visibility = View.GONE
                this@MEMyLocalSetupActivity.meApp.preferenceTheater = theater
                // The list goes first because the search stream created next submits to the
                // adapter, and both read the theater stored on the app above.
                initMyLocalSearchList()
                initMyLocalSearchView()

                // The first screen's metadata is cast to MECollectionScreenMetadata; metadata of
                // another type throws and goes to the retry handler.
                theater
                    .screens
                    ?.takeIf { it.isNotEmpty() }
                    ?.get(0)
                    ?.metadata
                    ?.let { metadata ->
                        myLocalLocations = (metadata as MECollectionScreenMetadata).myLocalLocations
                            .map { MyLocalAdapterItem(it) }
                    }

                findViewById<TextView>(R.id.skip_button).isEnabled = true
            }}
        }
    }

    private fun errorLoadingApp() {
        // The dialog's retry calls loadApp directly, without resetting retryCount.
        val retryCallback = Runnable { this.loadApp() }
        val errorMessage = getString(R.string.offline_banner_message)
        val retryText = getString(R.string.retry)

        this.showErrorPopupDialog(errorMessage, retryText, retryCallback)
    }
    private fun showErrorPopupDialog(message: String, actionText: String, action: Runnable) {
        val errorDialogBox = AlertDialog.Builder(this)
            .setMessage(message)
            .setPositiveButton(actionText) { _ , _ -> action.run() }
            .setNegativeButton(getString(R.string.dialog_button_cancel)) { dialog, _ ->
                dialog.cancel()
                // Cancelling re-enables skip so the user can leave without a loaded theater.
                findViewById<TextView>(R.id.skip_button).isEnabled = true
            }.create()
        // Touches outside do not dismiss it, so one of the two buttons must be pressed.
        errorDialogBox.setCanceledOnTouchOutside(false)
        errorDialogBox.show()
    }
    private fun initMyLocalButton() {

        // Previous and skip behave the same: mark My Local as skipped, finish, and optionally play
        // the slide-down transition.
        findViewById<Button>(R.id.previous_button).setOnClickListener {
            this.meApp.myLocalSkipped = true
            finish()

            // The extra defaults to true. The transition override is called right after finish so
            // it applies to this activity's exit.
            if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true))
            {
                this.overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
            }
        }

        findViewById<Button>(R.id.confirm_button).setOnClickListener {
            // Saving happens only if a row was tapped; the analytics below fire whether or not a
            // location was chosen.
            locationToSave?.let {
                saveLocationToC3po(
                    suburb = it.suburb,
                    postCode = it.postcode
                )
            }
            if (recordAnalytics) {
                val trackPayload = HashMap<String, String>()
                trackPayload["feature.name"] =
                    "home/homepage-local/postcode-submit/1/" + "homepage" + "/" + "homepage"

                TealiumManager.trackEvent(
                    "home",
                    "mylocal.postcode",
                    "index",
                    trackPayload
                )
            }
            // Clears the shared selection so a later instance of this screen starts with no row
            // checked.
            lastCheckedPosition = -1
        }

        findViewById<TextView>(R.id.skip_button).setOnClickListener {
            this.meApp.myLocalSkipped = true
            finish()
            if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true))
            {
                this.overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
            }
        }
    }

    /**
     * Takes one of two paths. If the think id is ready, the location goes to the c3po repository;
     * otherwise it is written only to the local user preference.
     */
    private fun saveLocationToC3po(suburb: String?, postCode: String?) {
        if (this.meApp.authAPI.isThinkIdReady()) {
            val thinkId = this.meApp.authAPI.getThinkId()
            // If any value is null nothing happens: no save, no finish and no error dialog.
            if (suburb != null && postCode != null && thinkId != null) {
                lifecycleScope.launch {
                    // setLocation suspends on the lifecycle scope. A non-null result is copied
                    // back into the shared preference, stored, and the screen finishes. A null
                    // result shows an error dialog whose retry repeats the call with the same
                    // suburb and postcode.
                    meApp.c3poRepo.setLocation(thinkId, LocalSettingsInput(postCode, suburb), true)
                        ?.let { newUserPreference ->
                            (this@MEMyLocalSetupActivity.meApp.userPreference.value as? UserPreference)?.apply {
                                postcode = newUserPreference.postcode
                                this.suburb = newUserPreference.suburb
                                onboarded = newUserPreference.onboarded
                            }
                            this@MEMyLocalSetupActivity.meApp.storeUserPreferences(true)
                            this@MEMyLocalSetupActivity.meApp.myLocalSkipped = false
                            finish()

                            if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true))
                            {
                                this@MEMyLocalSetupActivity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
                            }

                        } ?: AppUtils.showErrorPopupDialog(
                        this@MEMyLocalSetupActivity,
                        getString(R.string.onboarding_my_local_error_title),
                        getString(R.string.onboarding_my_local_error_message),
                        getString(R.string.retry),
                        Runnable { saveLocationToC3po(suburb, postCode) }
                    )
                }
            }
        } else {
            (this@MEMyLocalSetupActivity.meApp.userPreference.value as? UserPreference)?.apply {
                 this.postcode = postCode.orEmpty()
                 this.suburb = suburb.orEmpty()
            }
            this@MEMyLocalSetupActivity.meApp.storeUserPreferences(true)
            finish()
            if (intent.getBooleanExtra(KEY_DO_POP_ANIMATION, true))
            {
                this@MEMyLocalSetupActivity.overridePendingTransition(R.anim.slide_from_bottom, R.anim.slide_to_bottom)
            }
        }
    }

    private fun initMyLocalSearchList() {
        // The click callback runs after the holder has already updated lastCheckedPosition.
        adapter = MyLocalSetupAdapter(object : OnRadioButtonClickListener {
            override fun onRadioButtonClick(item: MyLocalAdapterItem) {
                this@MEMyLocalSetupActivity.locationToSave = item.location

                if (this@MEMyLocalSetupActivity.myLocalSetupMode == MyLocalSetupMode.NORMAL)
                {
                    // In NORMAL mode the label names the choice; for suburb "Northside" and
                    // postcode "2000" it reads "Confirm Northside 2000".
                    findViewById<Button>(R.id.confirm_button).text =
                        StringBuilder()
                            .append("Confirm ")
                            .append(this@MEMyLocalSetupActivity.locationToSave?.suburb)
                            .append(' ')
                            .append(this@MEMyLocalSetupActivity.locationToSave?.postcode)
                            .toString()
                }
                else
                {
                    findViewById<Button>(R.id.confirm_button).text = this@MEMyLocalSetupActivity.getString(R.string.onboarding_confirm)
                }
                findViewById<Button>(R.id.confirm_button).visibility = View.VISIBLE
                // Rebinds every row so the previously checked radio clears and only the row at the
                // new lastCheckedPosition stays checked.
                adapter.notifyDataSetChanged()
            }
        })

        findViewById<RecyclerView>(R.id.suggestions_list).apply {
            val customDivider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(
                    ColorDrawable(ContextCompat.getColor(context, R.color.divider_bg))
                )
            }
            addItemDecoration(customDivider)
            adapter = this@MEMyLocalSetupActivity.adapter
            // Touching the list hides the keyboard. Returning false lets the RecyclerView still
            // handle the touch for scrolling.
            setOnTouchListener { view, _ ->
                (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(view.windowToken,0)
                false
            }
        }

        // Defaults come from the first screen's metadata. The suggested label is shown only when
        // that list is non-empty; otherwise it is hidden and an empty list is used.
        defaultLocations = this.meApp.preferenceTheater?.screens
            ?.takeIf { it.isNotEmpty() }
            ?.get(0)
            ?.metadata
            ?.let { it as MECollectionScreenMetadata }
            ?.myLocalDefaultLocations
            ?.takeIf { it.isNotEmpty() }
            ?.let { suggestedLocations ->
                suggestedLocations.map { MyLocalAdapterItem(it) }.also {
                    findViewById<TextView>(R.id.suggested_label).visibility = View.VISIBLE
                }
            }
            ?: emptyList<MyLocalAdapterItem>().also {
                findViewById<TextView>(R.id.suggested_label).visibility = View.GONE
            }

        // Recomputed from the stored preference, not from any tap on this screen.
        yourCurrentLocationVisibility()
        adapter.submitList(defaultLocations)
    }

    private fun initMyLocalSearchView() {
        myLocalSearchView = findViewById<SearchView>(R.id.my_local_search)
        // This listener sits on the first SearchView only; replacements get click handling through
        // initSearchViewChild and the cancel button.
        myLocalSearchView.setOnClickListener {
            lastCheckedPosition = -1
            toggleHeaderAndSelectView(false, it.context)
        }
        // Cancelling replaces the SearchView inside toggleHeaderAndSelectView. This handler
        // therefore attaches a fresh click listener to the new instance.
        findViewById<TextView>(R.id.cancel_button).setOnClickListener {
            toggleHeaderAndSelectView(true, it.context)
            myLocalSearchView.setOnClickListener {
                lastCheckedPosition = -1
                toggleHeaderAndSelectView(false, it.context)
            }
        }

        initSearchViewChild()
        initSearchObservable()
    }

    private fun initSearchObservable() {
        // CompositeDisposable.remove also disposes the removed subscription, so the old
        // SearchView's stream stops emitting.
        searchDisposable?.let { compositeDisposable.remove(it) }
        val searchViewChangesDisposable = SearchViewChangesObservable.observeSearchViewTextChanges(myLocalSearchView)
            .debounce(SEARCH_TRIGGER_INTERVAL, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .flatMap { query ->
                query.trim().let {
                    if (TextUtils.isEmpty(it)) {
                        // An empty or all-whitespace query brings back the default suggestions.
                        Observable.just(defaultLocations)
                    } else {
                        Observable.just(
                            if (TextUtils.isDigitsOnly(it)) {
                                getMyLocalLocationsByPostCode(it)
                            } else {
                                getMyLocalLocationsBySuburb(it)
                            }
                        )
                            .map { myLocalLocations ->
                                convertLocationsToAdapterItems(myLocalLocations)
                            }
                            .subscribeOn(Schedulers.io())
                    }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError { Timber.e(it) }
            .onErrorReturnItem(emptyList())
            .subscribe {
                // Keeps the chosen location checked in the new list. If locationToSave is at index
                // 3 of the results, row 3 is checked; if it is absent or unset, the result is -1
                // and no row is checked.
                lastCheckedPosition = it?.indexOfFirst { item -> item.location == locationToSave } ?: -1
                adapter.submitList(it)
            }

        compositeDisposable.add(searchViewChangesDisposable)
        searchDisposable = searchViewChangesDisposable
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the search stream so no debounced result reaches the adapter after destroy.
        compositeDisposable.clear()
    }

    private fun convertLocationsToAdapterItems(it: List<MyLocalLocation>): List<MyLocalAdapterItem> =
        it.map { MyLocalAdapterItem(it) }

    /**
     * Rows with a null suburb are skipped; matches keep their order in myLocalLocations.
     */
    private fun getMyLocalLocationsBySuburb(suburb: String): List<MyLocalLocation> =
        mutableListOf<MyLocalLocation>().apply {
            myLocalLocations?.forEach { item ->
                item.location.suburb?.takeIf {
                    it.contains(suburb, ignoreCase = true)
                }?.let {
                    add(item.location)
                }
            }
        }.toList()

    /**
     * Same as the suburb search but on postcode, with a case-sensitive substring match.
     */
    private fun getMyLocalLocationsByPostCode(postCode: String): List<MyLocalLocation> =
        mutableListOf<MyLocalLocation>().apply {
            myLocalLocations?.forEach {item ->
                item.location.postcode?.takeIf {
                    it.contains(postCode)
                }?.let {
                    add(item.location)
                }
            }
        }

    /**
     * isShow true restores header mode: header and description shown, confirm hidden, search
     * collapsed with a 24dp right margin. False enters search mode: header, description and
     * current selection hidden, confirm and cancel shown, search expanded with a 70dp right
     * margin. Margins fall back to 0 when context is null.
     */
    private fun toggleHeaderAndSelectView(isShow: Boolean, context: Context?) {
        if (isShow) {
            findViewById<RelativeLayout>(R.id.header_relativelayout).apply {
                visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.description).apply {
                visibility = View.VISIBLE
            }

            yourCurrentLocationVisibility()

            findViewById<Button>(R.id.confirm_button).apply {
                visibility = View.INVISIBLE
            }
            findViewById<TextView>(R.id.cancel_button).apply {
                visibility = View.GONE
            }
            myLocalSearchView.isIconified = true
            myLocalSearchView.apply {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin = context?.let {
                    ContextExtension.dpToPx(it, 24)
                } ?: 0
            }
            // The margin is set on the old view's params first, which createNewSearchView then
            // hands to the new instance.
            createNewSearchView()
            // Collapse or expand is applied to the newly created SearchView, not the one removed.
            myLocalSearchView.onActionViewCollapsed()
        } else {
            findViewById<RelativeLayout>(R.id.header_relativelayout).apply {
                visibility = View.GONE
            }
            findViewById<TextView>(R.id.description).apply {
                visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.selected_linearlayout).apply {
                visibility = View.GONE
            }

            findViewById<Button>(R.id.confirm_button).apply {
                visibility = View.VISIBLE
            }
            findViewById<TextView>(R.id.cancel_button).apply {
                visibility = View.VISIBLE
            }
            myLocalSearchView.isIconified = false
            myLocalSearchView.apply {
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.rightMargin = context?.let {
                    ContextExtension.dpToPx(it, 70)
                } ?: 0
            }
            createNewSearchView()
            myLocalSearchView.onActionViewExpanded()
        }
    }

    private fun createNewSearchView() {
        // The old view's layout params are captured before removal; the inflated view has no
        // parent, so it takes its params from these.
        val layoutParams = myLocalSearchView.layoutParams
        findViewById<FrameLayout>(R.id.search_framelayout).apply {
            removeView(myLocalSearchView)
        }
        myLocalSearchView = LayoutInflater
            .from(this)
            .inflate(R.layout.item_search_view, null)
            .let {
                it as SearchView
            }
        myLocalSearchView.layoutParams = layoutParams

        // The new view needs its text styling and search-icon listener again, since they were set
        // on the old instance.
        initSearchViewChild()

         findViewById<FrameLayout>(R.id.search_framelayout).apply {
            addView(myLocalSearchView, myLocalSearchView.layoutParams)

        }
        // The text-change subscription is tied to one SearchView instance, so each replacement
        // needs its own. The previous subscription is disposed when the new one is made.
        initSearchObservable()
    }

    /**
     * Styles the SearchView's inner text field white at 15sp and makes its search icon enter
     * search mode with the selection cleared.
     */
    private fun initSearchViewChild() {
        myLocalSearchView.findViewById<TextView>(R.id.search_src_text).apply {
            setTextColor(Color.WHITE)
            textSize = 15F
            setHintTextColor(Color.WHITE)
            gravity = Gravity.CENTER_VERTICAL
        }
        myLocalSearchView.findViewById<ImageView>(R.id.search_button).apply {
            setOnClickListener  {
                lastCheckedPosition = -1
                toggleHeaderAndSelectView(false, it.context)
            }
        }
    }

    /**
     * Shows the saved-location block only when the stored preference has a postcode, according to
     * isNULLOrBlank.
     */
    private fun yourCurrentLocationVisibility() {
        if (!(this.meApp.userPreference.value as? UserPreference)?.postcode.isNULLOrBlank()) {
            findViewById<LinearLayout>(R.id.selected_linearlayout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(R.id.selected_linearlayout).visibility = View.GONE
        }
    }

    /**
     * Rows count as the same item, and as unchanged, when their locations are equal. A resubmitted
     * list with equal locations therefore does not rebind them; the checked state is refreshed by
     * notifyDataSetChanged instead.
     */
    private class MyLocalSetupAdapter(
        private val onRadioButtonClickListener: OnRadioButtonClickListener
    ) : ListAdapter<MyLocalAdapterItem, MyLocalSetupAdapter.LocationVH>(
            object : DiffUtil.ItemCallback<MyLocalAdapterItem>() {
                override fun areItemsTheSame(oldItem: MyLocalAdapterItem, newItem: MyLocalAdapterItem) =
                    oldItem.location == newItem.location
                override fun areContentsTheSame(oldItem: MyLocalAdapterItem, newItem: MyLocalAdapterItem) =
                    oldItem.location == newItem.location
            }
        ) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LocationVH =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.layout_item_my_local_setup, parent, false)
                .let { LocationVH(onRadioButtonClickListener, it) }

        override fun onBindViewHolder(holder: LocationVH, position: Int) {
            // The position is passed so the row can compare it with the shared
            // lastCheckedPosition.
            holder.bind(getItem(position), position)
        }

        // The click listener is attached once per holder. data is set by bind before the row is
        // shown, so a click always has an item to report.
        class LocationVH(
            radioButtonClickListener: OnRadioButtonClickListener,
            override val containerView: View
        ) : RecyclerView.ViewHolder(containerView), LayoutContainer {
            private lateinit var data: MyLocalAdapterItem

            init {
                containerView.findViewById<RadioButton>(R.id.radio_checked).apply {
                    setOnClickListener {
                        // The position is stored before the callback, so the notifyDataSetChanged
                        // that follows rebinds with the new selection.
                        lastCheckedPosition = adapterPosition
                        radioButtonClickListener.onRadioButtonClick(data)
                    }
                }
            }

            fun bind(item: MyLocalAdapterItem, position: Int) {
                data = item
                containerView.findViewById<TextView>(R.id.suburb).apply {
                    text = item.location.suburb
                }
                containerView.findViewById<TextView>(R.id.postcode).apply {
                    text = item.location.postcode
                }
                containerView.findViewById<RadioButton>(R.id.radio_checked).apply {
                    // Only the row whose position equals the shared index is checked; every other
                    // row is explicitly unchecked so recycled views don't keep a stale tick.
                    isChecked = lastCheckedPosition == position
                }
            }
        }
    }
}
