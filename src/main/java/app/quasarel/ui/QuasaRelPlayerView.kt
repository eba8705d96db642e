/*
 * Builds an audio player layout with two parts: an intro panel (a play button and the total
 * duration) and a controller (play/pause, elapsed/total time, a speed label and a seek slider).
 * The caller constructs the view, assigns quasaRelDesignToken and then calls applyDesignTokens,
 * which styles the controls and passes playerEventListener to the player view. After that, each
 * run of the listener's callback reads the PlayerSettings it receives and redraws the controls:
 * the play/pause icon and its tap action, the wave animation, the speed label, the time text, the
 * intro panel and the slider. User actions go back to the player view through setPlaybackState,
 * setPlaybackRate and setCurrentTime. The soundActive, introVisible and currentPlaybackRate fields
 * carry state from one callback to the next.
 */
package app.quasarel.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Animatable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import coil.Coil
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import com.google.android.material.slider.BaseOnSliderTouchListener
import com.google.android.material.slider.Slider
import com.sylavel.quasarel.R
import designtoken.QuasaRelDesignToken
import formatting.PlaybackFormatter
import io.quasarel.player.PlayerEvent
import io.quasarel.player.PlayerSettings
import io.quasarel.player.PlayerView
import io.quasarel.player.a_2

/**
 * A vertical layout containing a [PlayerView] and custom UI controls for playback.
 *
 * Will show the player intro view until the user interacts with a play button.
 *
 * Updates the custom controls in response to events published by the [PlayerView].
 */
class QuasaRelPlayerView(
    context: Context,
    private val duration: Float = 0f,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0) : BasePlayerLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Each view is looked up on first access, so none of these may be read before the inflate call
     * in init, and each id must exist in the inflated layout.
     */
    private val playerView: PlayerView by lazy { findViewById(R.id.player_view) }
    private val introPlayButton: ImageButton by lazy { findViewById(R.id.intro_play_button) }
    private val controllerPlayButton: ImageButton by lazy { findViewById(R.id.controller_play_button) }
    private val timeTextView: TextView by lazy { findViewById(R.id.time_text_view) }
    private val seekSlider: Slider by lazy { findViewById(R.id.seek_slider) }

    private val playerIntroLayout: LinearLayout by lazy { findViewById(R.id.player_intro_layout) }
    private val playerIntroDescription: TextView by lazy { findViewById(R.id.player_intro_description) }
    private val playerDuration: TextView by lazy { findViewById(R.id.player_duration) }
    private val playerControllerLayout: ConstraintLayout by lazy { findViewById(R.id.player_controller_layout) }
    private val playBackRateTextView: TextView by lazy { findViewById(R.id.play_back_rate) }
    private val soundAnimationImage: ImageView by lazy { findViewById(R.id.sound_animation_iv) }

    /**
     * Must be assigned before applyDesignTokens or any callback that reads an icon, because
     * reading a lateinit property before it is set throws UninitializedPropertyAccessException;
     * init therefore only checks isInitialized.
     */
    lateinit var quasaRelDesignToken: QuasaRelDesignToken

    /**
     * Built in init with a GIF-capable decoder and installed as Coil's default in
     * applyDesignTokens.
     */
    val imageLoader: ImageLoader

    /**
     * True while the wave animation runs, so repeated playing callbacks start it once instead of
     * restarting it on every update.
     */
    private var soundActive = false

    /**
     * Starts true and becomes false only when the user taps the intro panel, its play button or
     * the paused controller button; nothing sets it back to true.
     */
    private var introVisible = true

    /**
     * Latest playback rate reported by the player, used to mark the matching speed menu item.
     */
    private var currentPlaybackRate: Float? = null

    /**
     * Ignores the event argument and rebuilds all control state from settings, so each callback is
     * a full refresh; the click listeners are installed again each time and replace the previous
     * ones.
     */
    private val playerEventListener = object : a_2 {
        override fun a(event: PlayerEvent, settings: PlayerSettings) {

            // Handle audio intro clicks.
            playerIntroLayout.setOnClickListener {
                // Tapping the intro switches to the controller at once, before any playing
                // callback arrives, and then asks the player to play.
                playerIntroLayout.visibility = GONE
                playerControllerLayout.visibility = VISIBLE
                introVisible = false
                startSoundAnimation()
                playerView.setPlaybackState("playing")
            }
            introPlayButton.setOnClickListener {
                playerIntroLayout.visibility = GONE
                playerControllerLayout.visibility = VISIBLE
                introVisible = false
                startSoundAnimation()
                playerView.setPlaybackState("playing")
            }

            // Update playback state for audio playing/paused.
            if (settings.playbackState == "playing") {
                playerIntroLayout.visibility = GONE
                playerControllerLayout.visibility = VISIBLE
                // While playing, the button shows the token's pause icon and pauses on tap.
                controllerPlayButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        context, quasaRelDesignToken.pauseIcon)
                )
                if (!soundActive) {
                    startSoundAnimation()
                    soundActive = true
                }
                controllerPlayButton.setOnClickListener {
                    playerView.setPlaybackState("paused")
                }
            } else {
                // Any state other than "playing", including null, counts as paused: the play icon
                // is shown, the wave is reset to the token's idle drawable, and soundActive is
                // cleared so the next playing callback starts the animation again.
                controllerPlayButton.setImageDrawable(
                    ContextCompat.getDrawable(context, quasaRelDesignToken.playIcon)
                )
                controllerPlayButton.setOnClickListener {
                    playerView.setPlaybackState("playing")
                    introVisible = false
                    clearSoundAnimation()
                }
                clearSoundAnimation()
                soundActive = false
            }

            // Set playback speed control.
            currentPlaybackRate = settings.playbackRate
            playBackRateTextView.text = PlaybackFormatter.formatSpeed(settings.playbackRate)
            // The menu reads currentPlaybackRate when it opens, so it reflects the rate from the
            // latest callback.
            playBackRateTextView.setOnClickListener {
                showSpeedMenu(this@QuasaRelPlayerView)
            }

            // Set timer.
            val currentTime = settings.currentTime ?: 0.0F
            // Seconds are converted to milliseconds for the formatter, e.g. a current time of 65.5
            // becomes 65500; a null time is treated as 0. The total comes from the constructor's
            // duration, not from settings.duration.
            val formattedCurrentTime =
                PlaybackFormatter.formatTime((currentTime * 1000).toInt()).padStart(2, '0')
            val formattedDuration = PlaybackFormatter.formatTime((duration * 1000).toInt()).padStart(2, '0')
            timeTextView.text = "$formattedCurrentTime/$formattedDuration"

            // Update intro.
            if(introVisible) {
                // Shown with the localized description and the constructor duration for as long as
                // introVisible stays true.
                playerIntroLayout.visibility = VISIBLE
                playerIntroDescription.text = context.getString(R.string.bwplayerIntroDescription)
                playerDuration.text = PlaybackFormatter.formatDuration((duration * 1000).toInt())
            }

            // Update seek slider.
            val totalDuration = settings.duration ?: 0.0F
            // The slider position is a fraction of settings.duration: 30 of 120 gives 0.25, and a
            // current time past the end is clamped to 1.0. A zero or null duration puts the slider
            // at 0 and disables it.
            if (totalDuration > 0) {
                // Skipped while the user holds the thumb, so incoming times do not move it away
                // from their finger.
                if (!seekSlider.isPressed) {
                    seekSlider.value = ((settings.currentTime ?: 0.0F) / totalDuration)
                        .coerceIn(0.0F, 1.0F)
                }
                seekSlider.o()
                // A new SeekSliderListener is created with this callback's totalDuration, so a
                // seek uses the most recently reported length.
                seekSlider.h(SeekSliderListener(totalDuration))
                seekSlider.isEnabled = true
            } else {
                seekSlider.value = 0F
                seekSlider.o()
                seekSlider.isEnabled = false
            }
        }
    }

    init {
        // Configure image loader with GIF decoder.
        val imageLoaderBuilder = ComponentRegistry.Builder()
        // On API 28 and later, Coil decodes GIFs through Android's ImageDecoder; older versions
        // use Coil's own GifDecoder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            imageLoaderBuilder.add(ImageDecoderDecoder.Factory())
        } else {
            imageLoaderBuilder.add(GifDecoder.Factory())
        }
        val imageLoader = ImageLoader.Builder(context)
            .components(imageLoaderBuilder.build())
            .build()
        this.imageLoader = imageLoader

        // Inflation must happen before any lazy view field is read.
        inflate(context, R.layout.beyond_words_player_view, this)

        // The token is assigned after construction, by the caller, which then applies it.
        if (::quasaRelDesignToken.isInitialized) applyDesignTokens()
    }

    /**
     * Requires quasaRelDesignToken to be set. Stops the running drawable before replacing it, then
     * shows the token's soundAnimationDrawable as the idle image.
     */
    private fun clearSoundAnimation() {
        if (soundAnimationImage.drawable is Animatable){
            (soundAnimationImage.drawable as Animatable).stop()
        }
        soundAnimationImage.setImageDrawable(null)
        soundAnimationImage.setImageDrawable(ContextCompat.getDrawable(context, quasaRelDesignToken.soundAnimationDrawable))
    }

    private fun startSoundAnimation() {
        soundAnimationImage.setImageDrawable(null)
        // Loads a fresh audiowave drawable on each call and starts it only if it is Animatable;
        // otherwise it is shown as a still image.
        val drawable = ContextCompat.getDrawable(context, R.drawable.beyond_words_audiowave)
        if (drawable is Animatable) {
            soundAnimationImage.setImageDrawable(drawable)
            (drawable as Animatable).start()
        } else {
            soundAnimationImage.setImageDrawable(drawable)
        }
    }

    private fun showSpeedMenu(anchor: View) {
        // The popup is anchored to the whole player view, not to the speed label.
        val popup = PopupMenu(context, anchor)
        popup.menuInflater.inflate(R.menu.playback_speed_menu, popup.menu)

        // Rates are matched exactly: 1.5 checks the 1.5x item, while null or a rate with no item,
        // such as 1.1, checks 1x.
        val checkedId = when (currentPlaybackRate) {
            0.75f -> R.id.speed_0_75x
            1.25f -> R.id.speed_1_25x
            1.5f -> R.id.speed_1_5x
            1.75f -> R.id.speed_1_75x
            2.0f -> R.id.speed_2x
            else -> R.id.speed_1x
        }
        popup.menu.findItem(checkedId).isChecked = true

        // Choosing an item only asks the player for the new rate; the label changes only when a
        // callback reports that rate. Returning true marks the click as handled.
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.speed_0_75x -> setPlaybackSpeed(0.75f)
                R.id.speed_1x -> setPlaybackSpeed(1.0f)
                R.id.speed_1_25x -> setPlaybackSpeed(1.25f)
                R.id.speed_1_5x -> setPlaybackSpeed(1.5f)
                R.id.speed_1_75x -> setPlaybackSpeed(1.75f)
                R.id.speed_2x -> setPlaybackSpeed(2.0f)
            }
            true
        }
        popup.show()
    }

    private fun setPlaybackSpeed(speedRate: Float) {
        playerView.setPlaybackRate(speedRate)
    }

    /**
     * Applies the design token styling to the player's views.
     */
    fun applyDesignTokens() {

        // Set custom intro layout.
        var newLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            resources.getDimension(R.dimen.intro_player_layout_height).toInt()
        )
        // The intro panel wraps its content horizontally at a fixed height taken from a dimension
        // resource; the controller set below fills the width instead.
        playerIntroLayout.layoutParams = newLayoutParams
        playerIntroLayout.background = ContextCompat.getDrawable(
            context, quasaRelDesignToken.introBackground)
        playerIntroDescription.typeface = ResourcesCompat.getFont(
            context, quasaRelDesignToken.textFont)
        playerIntroDescription.setTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(
            context, quasaRelDesignToken.textColor))
        )
        playerDuration.typeface = ResourcesCompat.getFont(
            context, quasaRelDesignToken.timeFont)
        playerDuration.setTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(
            context, quasaRelDesignToken.durationColor))
        )
        introPlayButton.setImageDrawable(
            ContextCompat.getDrawable(context, quasaRelDesignToken.introPlayIcon)
        )

        // Set player controller layout.
        newLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            resources.getDimension(R.dimen.controller_player_layout_height).toInt()
        )
        playerControllerLayout.layoutParams = newLayoutParams
        playerControllerLayout.background = ContextCompat.getDrawable(
            context, quasaRelDesignToken.introBackground
        )
        // When the token has no controller tint, the tint is cleared with null, so the
        // introBackground drawable is shown untinted.
        ViewCompat.setBackgroundTintList(
            playerControllerLayout,
            if(quasaRelDesignToken.hasControllerTint)
                ColorStateList.valueOf(
                    ContextCompat.getColor(context, quasaRelDesignToken.controllerTintColor))
            else
                null
        )
        controllerPlayButton.setImageDrawable(
            ContextCompat.getDrawable(context, quasaRelDesignToken.playIcon)
        )
        // Sets the track height to 3 dp, converted to pixels for this context.
        seekSlider.setTrackHeight(PlaybackFormatter.dpToPx(3.0f, context))
        seekSlider.trackActiveTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, quasaRelDesignToken.seekActiveTint))
        seekSlider.trackInactiveTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, quasaRelDesignToken.seekInactiveTint))
        playBackRateTextView.typeface = ResourcesCompat.getFont(context, quasaRelDesignToken.textFont)
        playBackRateTextView.setTextColor(
            ColorStateList.valueOf(
                ContextCompat.getColor(context, quasaRelDesignToken.textColor))
        )
        timeTextView.typeface = ResourcesCompat.getFont(context, quasaRelDesignToken.timeFont)
        timeTextView.setTextColor(
            ColorStateList.valueOf(ContextCompat.getColor(
            context, quasaRelDesignToken.textColor))
        )

        orientation = VERTICAL

        // Register the listener that keeps the custom controls in sync with the player.
        playerView.j(playerEventListener)

        // Make this image loader the one Coil uses app-wide.
        Coil.setImageLoader(imageLoader)

        // The thumb uses the token's drawable, sized by the slider_thumb_radius dimension.
        seekSlider.setCustomThumbDrawable(quasaRelDesignToken.seekThumb)
        seekSlider.setThumbRadiusResource(R.dimen.slider_thumb_radius)
    }

    /**
     * Passes a copy of [settings] with one flag switched off to the player view.
     *
     * @param settings The new player settings.
     */
    fun updatePlayerSettings(settings: PlayerSettings) {
        playerView.m(settings.copy(isEnabled = false))
    }

    /**
     * Keeps the total length it was created with and turns the released fraction back into a time,
     * e.g. 0.25 of 120 seeks to 30. Starting a drag does nothing.
     */
    inner class SeekSliderListener(private val duration: Float): BaseOnSliderTouchListener<Slider> {
        override fun onStartTrackingTouch(slider: Slider) {
            // Do nothing.
        }
        override fun onStopTrackingTouch(slider: Slider) {
            playerView.setCurrentTime(slider.value * duration)
        }
    }

}
