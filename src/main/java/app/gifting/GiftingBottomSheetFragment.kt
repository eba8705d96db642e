/*
 * Shows a gifting share sheet for one story in a Material bottom sheet dialog that opens fully
 * expanded, with its content drawn by Compose. newInstance stores the story and route in the
 * fragment arguments. The fragment-scoped GiftingViewModel supplies the story through getStory().
 * ShareSheet's callbacks dismiss the sheet, show an error toast, or report taps both as an
 * AnalyticsEvent through c_2.c().m and to the view model.
 */
package app.gifting

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import analytics.AnalyticsMapper
import app.events.AnalyticsEvent
import app.feed.ShareData
import app.share.ShareSheet
import app.ui.ComposableSurface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.sylavel.api.content.model.NewsStory
import com.sylavel.handset.feature.gifting.viewmodel.GiftingViewModel
import va0.c_2

class GiftingBottomSheetFragment : HiltBottomSheetFragment() {

    /**
     * viewModels() scopes the view model to this fragment and creates it lazily on first access,
     * which here happens inside composition.
     */
    private val viewModel: GiftingViewModel by viewModels()

    companion object {
        fun newInstance(newsStory: NewsStory, route: String): GiftingBottomSheetFragment {
            return GiftingBottomSheetFragment().apply {
                // The argument key strings must match wherever they are read back. putSerializable
                // also requires NewsStory to be Serializable.
                arguments = Bundle().apply {
                    putSerializable("arg_news_story", newsStory)
                    putString("arg_route", route)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Set on the behavior before the dialog is shown, so the sheet opens at full height rather
        // than in its collapsed state.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the view merely detaches from a window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                CompositionLocalProvider {
                    ComposableSurface {
                        // getStory() is read separately for each field. With a null story the URL
                        // is null and ShareData gets two empty strings. The gift-limit tap calls
                        // onGiftLimitReached instead of trackEvent, and only goToMyGiftsClicked
                        // dismisses the sheet.
                        ShareSheet(
                            giftConfig = null,
                            shareUrl = viewModel.getStory()?.link,
                            title = "Gift an Article",
                            subtitle = "10 free articles",
                            shareData = ShareData(
                                viewModel.getStory()?.id ?: "",
                                viewModel.getStory()?.link ?: ""
                            ),
                            goToMyGiftsClicked = {
                                dismiss()
                            },
                            snackbarNotification = {
                                Toast.makeText(
                                    requireContext(),
                                    getString(com.sylavel.couriermail.R.string.generic_api_error_message),
                                    Toast.LENGTH_SHORT
                                ).show()
                            },
                            analyticsGenerateLinkTap = {
                                c_2.c().m(AnalyticsEvent("gifting_generatelink"))
                                viewModel.trackEvent(AnalyticsMapper.SavedArticleEvent.GIFTING_GENERATE_LINK.value)
                            },
                            analyticsCopyLinkTap = {
                                c_2.c().m(AnalyticsEvent("gifting_copylink"))
                                viewModel.trackEvent(AnalyticsMapper.SavedArticleEvent.GIFTING_COPY_LINK.value)
                            },
                            analyticsGiftLimitReachedTap = {
                                c_2.c().m(AnalyticsEvent("article.giftinglimit"))
                                viewModel.onGiftLimitReached()
                            },
                        )
                    }
                }
            }
        }
    }

}
