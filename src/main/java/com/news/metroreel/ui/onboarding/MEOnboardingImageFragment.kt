/*
 * Shows one onboarding page whose picture, texts and main button action depend on which of three
 * page kinds it was created for, then adjusts margins and text sizes for short screens and
 * tablets. A caller builds it through newInstance, which stores the page kind in the arguments.
 * onViewCreated reads the kind back, fills the views of the single inflated layout and wires the
 * buttons. The skip and previous buttons hand control back to the hosting onboarding activity, so
 * the fragment works only inside that activity. The tablet layout runs once when the view is
 * created and again on each configuration change that reaches the fragment.
 */
package com.news.metroreel.ui.onboarding

import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline

import com.news.metroreel.R
import com.news.metroreel.pref.AppPreferences
import com.news.metroreel.ui.MEBaseFragment
import com.news.metroreel.ui.settings.MESettingsActivity
import com.news.metroreel.util.AppUtils
import com.news.metroreel.util.ImageUtil
import com.news.metroreel.util.isThinkIdReady
import com.news.screens.util.extensions.dpToPx

class MEOnboardingImageFragment : MEBaseFragment() {
    /**
     * Each kind selects one branch in onViewCreated, which chooses the image, the strings and what
     * the action button starts.
     */
    enum class OnboardingImagePage {
        NEW_SETUP,
        PREVIOUS_SETUP,
        NOTIFICATION
    }

    /**
     * Must be assigned, normally through newInstance, before onViewCreated runs. It is kept in the
     * arguments, so a fragment the system re-creates still has it.
     */
    var imagePage : OnboardingImagePage
        get() = requireArguments().getSerializable("image_page") as OnboardingImagePage
        set(value) { arguments = (arguments ?: Bundle()).apply { putSerializable("image_page", value) } }

    /**
     * Assigned in onViewCreated by casting the hosting activity; the click handlers cast it back
     * to MEOnboardingActivity rather than calling through the listener type.
     */
    private var listener : MEOnboardingListener? = null

    companion object {
        /**
         * The kind goes through the imagePage setter into the arguments bundle, so a re-created
         * fragment still knows its page, which a plain field would not.
         */
        fun newInstance(onBoardingImagePage: OnboardingImagePage) : MEOnboardingImageFragment {
            val meOnboardingImageFragment = MEOnboardingImageFragment()
            meOnboardingImageFragment.imagePage = onBoardingImagePage
            return meOnboardingImageFragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_onboarding_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every branch writes the title, description, action button and skip texts into the same
        // views, so the layout is shared by all three pages.
        when(imagePage) {
            OnboardingImagePage.NEW_SETUP -> {
                requireView().findViewById<ImageView>(R.id.onboarding_image).setImageResource(R.drawable.onboarding_setup_news_img)
                requireView().findViewById<TextView>(R.id.title).text = getString(R.string.onboarding_setup_title)
                requireView().findViewById<TextView>(R.id.description).text = getString(R.string.onboarding_new_setup_description)
                requireView().findViewById<Button>(R.id.action_button).text = getString(R.string.onboarding_new_setup_button)

                requireView().findViewById<Button>(R.id.action_button).setOnClickListener {
                    // When isThinkIdReady is true, the setup screen opens plainly with request
                    // code 5; otherwise it opens with the EDIT_MODE extra and request code 6, so
                    // result handling can tell the two apart. The activity starts these, so the
                    // results go to the activity and not to this fragment.
                    if (isThinkIdReady(meApp.authAPI)) {
                        lifecycleActivity?.startActivityForResult(Intent(context?.applicationContext, MEMyLocalSetupActivity::class.java), 5)
                    } else {
                        lifecycleActivity?.startActivityForResult(Intent(context?.applicationContext, MEMyLocalSetupActivity::class.java).apply {
                            putExtra("INTENT_EXTRA_MODE", "EDIT_MODE")
                        }, 6)
                    }
                    // Called right after the start call so that the slide animation applies to the
                    // transition just launched.
                    lifecycleActivity?.overridePendingTransition(R.anim.slide_from_bottom,R.anim.slide_to_bottom)
                }

                requireView().findViewById<TextView>(R.id.skip_button).text = getString(R.string.onboarding_new_setup_skip)
            }
            OnboardingImagePage.PREVIOUS_SETUP -> {
                val userPreference = meApp.userPreference.value
                // With no user preference or no facets, the count falls back to 0, and the
                // description is formatted with zero.
                val facetCount = userPreference?.facets?.size ?: 0

                // The count is formatted into the string first, and the result is parsed as HTML
                // below, so the resource may contain markup.
                val description = getString(R.string.onboarding_previous_setup_description, facetCount)

                requireView().findViewById<ImageView>(R.id.onboarding_image).setImageResource(R.drawable.onboarding_setup_news_img)
                requireView().findViewById<TextView>(R.id.title).text = getString(R.string.onboarding_setup_title)
                // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24
                // (N); older devices use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    requireView().findViewById<TextView>(R.id.description).text = Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    requireView().findViewById<TextView>(R.id.description).text = Html.fromHtml(description)
                }

                requireView().findViewById<Button>(R.id.action_button).text = getString(R.string.onboarding_previous_setup_button)

                requireView().findViewById<Button>(R.id.action_button).setOnClickListener {
                    lifecycleActivity?.startActivityForResult(Intent(context?.applicationContext, MEMyLocalSetupActivity::class.java), 5)
                    lifecycleActivity?.overridePendingTransition(R.anim.slide_from_bottom,R.anim.slide_to_bottom)
                }

                requireView().findViewById<TextView>(R.id.skip_button).text = getString(R.string.onboarding_previous_setup_skip)
            }
            OnboardingImagePage.NOTIFICATION -> {
                requireView().findViewById<ImageView>(R.id.onboarding_image).setImageResource(R.drawable.onboarding_notifications_img)

                // Top margin for the notification image
                val layoutParams = requireView().findViewById<ImageView>(R.id.onboarding_image).layoutParams as ViewGroup.MarginLayoutParams
                // If the fragment has no context, the margin becomes 0 instead of 15dp.
                layoutParams.topMargin = context?.dpToPx(15) ?: 0

                requireView().findViewById<TextView>(R.id.title).text = getString(R.string.onboarding_notification_title)
                requireView().findViewById<TextView>(R.id.description).text = getString(R.string.onboarding_notification_already_setup_description)

                requireView().findViewById<Button>(R.id.action_button).text = getString(R.string.onboarding_notification_button)

                requireView().findViewById<Button>(R.id.action_button).setOnClickListener {
                    // The completed flag is set as soon as the user chooses the notification
                    // settings, before the settings screen starts.
                    AppPreferences.setIsOnboardingCompleted(true)

                    val intent = MESettingsActivity.createIntent(lifecycleActivity)
                    // createIntent may return null here; the safe calls then skip the extra, and
                    // startActivity receives null.
                    intent?.putExtra("INTENT_EXTRA_NOTIFICATION", "onboarding_notification")
                    lifecycleActivity?.startActivity(intent)

                    lifecycleActivity?.overridePendingTransition(R.anim.slide_from_bottom,R.anim.slide_to_bottom)
                }

                requireView().findViewById<TextView>(R.id.skip_button).text = getString(R.string.onboarding_notification_skip)
            }
        }

        // Constrain the horizontal line to the skip button's sides and place it just below the button
        val constraintSet = ConstraintSet()
        // Cloning copies every constraint the layout already has, so only the line's start, end
        // and top are overridden when the set is applied back.
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.image_constraintlayout))
        constraintSet.connect(R.id.horizontal_line, ConstraintSet.START, R.id.skip_button, ConstraintSet.START, 0)
        constraintSet.connect(R.id.horizontal_line, ConstraintSet.END, R.id.skip_button, ConstraintSet.END, 0)
        constraintSet.connect(R.id.horizontal_line, ConstraintSet.TOP, R.id.skip_button, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.image_constraintlayout))

        // Set a screen-sized, center-cropped background image of the onboarding on API 23 and below
        if (android.os.Build.VERSION.SDK_INT <= 23) {
            // The full resource bitmap is decoded first and then center-cropped to the screen's
            // height and width before being shown.
            val bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_onboarding)
            val modifiedBitmap = ImageUtil.bitmapScaleCenterCrop(bitmap, AppUtils.getScreenHeight(), AppUtils.getScreenWidth())
            requireView().findViewById<ImageView>(R.id.onboarding_imageview).setImageBitmap(modifiedBitmap)
        }

        // The cast throws if the fragment has no activity or is hosted by any other activity type.
        listener = lifecycleActivity as MEOnboardingActivity

        requireView().findViewById<TextView>(R.id.skip_button).setOnClickListener {
            (listener as MEOnboardingActivity).goToNextPage()
        }

        requireView().findViewById<Button>(R.id.previous_button).setOnClickListener{
            (listener as MEOnboardingActivity).goToBack()
        }

        val displayMetrics = DisplayMetrics()
        // If the activity is null, the metrics stay at zero, so a heightPixels of 0 makes the
        // short-screen branch below run.
        lifecycleActivity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        // For Devices with lower size of height
        if (displayMetrics.heightPixels <= 1920) {
            val imageViewLayoutParams = requireView().findViewById<ImageView>(R.id.onboarding_image).layoutParams as ViewGroup.MarginLayoutParams
            imageViewLayoutParams.topMargin = 0

            val horizontalLineLayoutParams = requireView().findViewById<View>(R.id.horizontal_line).layoutParams as ViewGroup.MarginLayoutParams
            horizontalLineLayoutParams.bottomMargin = 0

            val skipButtonLayoutParams = requireView().findViewById<TextView>(R.id.skip_button).layoutParams as ViewGroup.MarginLayoutParams
            skipButtonLayoutParams.topMargin = 0

            val titleLayoutParams = requireView().findViewById<TextView>(R.id.title).layoutParams as ViewGroup.MarginLayoutParams
            titleLayoutParams.topMargin = 0

            val descriptionLayoutParams = requireView().findViewById<TextView>(R.id.description).layoutParams as ViewGroup.MarginLayoutParams
            descriptionLayoutParams.topMargin = 0
            descriptionLayoutParams.leftMargin = context?.dpToPx(10) ?: 0
            descriptionLayoutParams.rightMargin = context?.dpToPx(10) ?: 0

            requireView().findViewById<TextView>(R.id.title).textSize = 21f
            requireView().findViewById<TextView>(R.id.description).textSize = 14f
        }

        // Runs last so the tablet text sizes and margins override anything set for short screens
        // above.
        if (resources.getBoolean(R.bool.is_tablet)) {
            setViewForTablet(displayMetrics)
        }
    }

    /**
     * On tablets the layout is redone here because a rotation changes the screen width and so the
     * side margins computed in setViewForTablet.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (resources.getBoolean(R.bool.is_tablet)) {
            val displayMetrics = DisplayMetrics()
            lifecycleActivity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            setViewForTablet(displayMetrics)
        }
    }

    private fun setViewForTablet(displayMetrics: DisplayMetrics) {
        // A new guideline with a newly generated id is made on every call, and the constraints
        // below refer to that id.
        val horizontalGuideline = Guideline(lifecycleActivity)
        horizontalGuideline.id = View.generateViewId()

        val params = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.orientation = ConstraintLayout.LayoutParams.HORIZONTAL
        horizontalGuideline.layoutParams = params

        requireView().findViewById<ConstraintLayout>(R.id.image_constraintlayout).addView(horizontalGuideline)

        // At 0.5 the guideline sits at half the layout's height: the image ends above it, and the
        // title starts 25 pixels below it, since connect margins are in pixels.
        horizontalGuideline.setGuidelinePercent(0.5f)


        val constraintSet = ConstraintSet()
        // Cloning after the guideline is added keeps the existing constraints, so only the image's
        // bottom and the title's top are changed.
        constraintSet.clone(requireView().findViewById<ConstraintLayout>(R.id.image_constraintlayout))
        constraintSet.connect(R.id.onboarding_image, ConstraintSet.BOTTOM, horizontalGuideline.id, ConstraintSet.TOP, 0)
        constraintSet.connect(R.id.title, ConstraintSet.TOP, horizontalGuideline.id, ConstraintSet.BOTTOM, 25)
        constraintSet.applyTo(requireView().findViewById<ConstraintLayout>(R.id.image_constraintlayout))

        // Content is limited to 350dp. At density 2 that is 700px, so a 1600px-wide screen gives
        // (1600 - 700) / 2 = 450px on each side. Screens no wider than the limit keep their
        // existing margins.
        val maxContentWidth = context?.dpToPx(350) ?: 0
        val screenWidth = displayMetrics.widthPixels

        if (screenWidth > maxContentWidth) {
            val sideMargin = (screenWidth - maxContentWidth) / 2

            val titleLayoutParams = requireView().findViewById<TextView>(R.id.title).layoutParams as ViewGroup.MarginLayoutParams
            titleLayoutParams.leftMargin = sideMargin
            titleLayoutParams.rightMargin = sideMargin

            val descriptionLayoutParams = requireView().findViewById<TextView>(R.id.description).layoutParams as ViewGroup.MarginLayoutParams
            descriptionLayoutParams.leftMargin = sideMargin
            descriptionLayoutParams.rightMargin = sideMargin
        }

        // Tablet sizes, in sp, are applied whatever the screen width, replacing the layout's sizes
        // and the short-screen sizes.
        requireView().findViewById<TextView>(R.id.title).textSize = 30f
        requireView().findViewById<TextView>(R.id.description).textSize = 18f
    }
}
