/*
 * Shows a subscription roadblock whose texts, buttons and artwork depend on an integer type and on
 * the user's subscription level. The static factories put the type, title, url and drawable into
 * the arguments, and onCreate reads them. onCreateView picks one of two binding layouts.
 * onViewCreated wires the views and observes prices from SubscriptionViewModel, and each update
 * rewrites the offer label and the message through updatePricing. Clicks open subscribe or login,
 * or dial customer care. For the audio type they also send tracking events with the ChannelInfo
 * that arrives as a sticky EventBus event.
 */
package com.sylavel.handset.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import audio.AnalyticsEventFactory;
import audio.AudioAnalyticsTracker;
import audio.AudioUtils;
import com.android.billingclient.api.ProductDetails;
import com.news.receipt.utils.ExtensionsKt;
import com.sylavel.api.config.ConfigRegistry;
import com.sylavel.couriermail.R;
import com.sylavel.handset.LoginActivity;
import com.sylavel.handset.config.AppConfig;
import com.sylavel.handset.podcast.model.ChannelInfo;
import com.sylavel.handset.subscription.MESubscribeActivity;
import com.sylavel.handset.subscription.SubscriptionViewModel;
import databinding.FragmentRoadblockBinding;
import databinding.FragmentRoadblockDeBinding;
import app.podcast2.ImageLoader;
import tracking.TrackingContextV2;
import ui.EdgeToEdgeHelper;
import user.UserManager;
import util.ProductDetailsConverter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RoadblockFragment extends BaseRoadblockFragment implements View.OnClickListener {

	/**
	 * Holds whichever of the two generated bindings onCreateView inflated. refreshBinding checks
	 * its runtime type before pushing a new user state into it.
	 */
	private ViewDataBinding binding;
	private AppConfig config;
	private SubscriptionViewModel subscriptionViewModel;
	TrackingContextV2 eventTracker;
	public AudioAnalyticsTracker analytics;
	private TextView headingView;
	private TextView messageView;

	private TextView primaryButton;
	private TextView secondaryButton;
	private TextView freeTrialLabel;

	/**
	 * Set only from the arguments in onCreate, and Bundle.getInt gives 0 when the key is absent.
	 */
	private int roadblockType;

	private ChannelInfo channelInfo;
	private String url;
	private String title;
	/**
	 * 0 means no drawable, so onViewCreated hides the thumbnail when there is also no url.
	 */
	private int imageResId = 0;

	/**
	 * resolveActivity returns null when no app handles ACTION_DIAL. Starting the intent then would
	 * throw ActivityNotFoundException, so the call is skipped instead.
	 */
	private void dialNumber(String phoneNumber) {
		Intent intent = new Intent(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + phoneNumber));
		boolean isIntentSafe = intent.resolveActivity(getActivity()
				.getPackageManager()) != null;
		// Start an activity if it's safe
		if (isIntentSafe) {
			startActivity(intent);
		}
	}

	public static RoadblockFragment newInstanceForType(int roadblockType) {
		RoadblockFragment fragment = new RoadblockFragment();
		Bundle bundle = new Bundle();
		bundle.putInt("roadblock_type", roadblockType);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * The id is stored with putSerializable, but onCreate can still read it back with getInt
	 * because the stored value is an Integer.
	 */
	public static RoadblockFragment newInstanceWithImage(String title, int resId) {
		RoadblockFragment fragment = new RoadblockFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("title", title);
		bundle.putInt("roadblock_type", 3);
		bundle.putSerializable("drawable", resId);
		fragment.setArguments(bundle);
		return fragment;
	}

	/** The paywall over a story, under its title (the subtitle is not shown). */
	public static RoadblockFragment newInstance(String title, String subtitle) {
		return newInstanceWithUrl(title, null);
	}

	/**
	 * A null or empty url falls back to the drawable. No drawable is set here, so the thumbnail is
	 * then hidden.
	 */
	public static RoadblockFragment newInstanceWithUrl(String title, String url) {
		RoadblockFragment fragment = new RoadblockFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("title", title);
		bundle.putSerializable("url", url);
		bundle.putInt("roadblock_type", 3);
		fragment.setArguments(bundle);
		return fragment;
	}

	/**
	 * Runs on every emission of the price LiveData. The label prefers an introductory offer over a
	 * free trial, and it is hidden when neither exists or the converted list is null.
	 */
	private void updatePricing(List skuDetailsList) {
		List productDetailsList = ProductDetailsConverter.convert(skuDetailsList, requireContext());
		if (productDetailsList != null) {
			boolean isIntroOfferAvailable = ExtensionsKt.isIntroTrialAvailable(productDetailsList);
			boolean isTrialAvailable = ExtensionsKt.isFreeTrialAvailable(productDetailsList);

			if (isIntroOfferAvailable) {
				ProductDetails.PricingPhase introOffer = ExtensionsKt.getIntroductoryOffer(productDetailsList);
				freeTrialLabel.setVisibility(View.VISIBLE);
				freeTrialLabel.setText(getString(R.string.introductory_offer_roadblock, introOffer.getFormattedPrice()));
			} else if (isTrialAvailable) {
				freeTrialLabel.setVisibility(View.VISIBLE);
				freeTrialLabel.setText(R.string.breach_subscription_subtitle);
			} else {
				freeTrialLabel.setVisibility(View.GONE);
			}
		} else {
			freeTrialLabel.setVisibility(View.GONE);
		}

		// The message stays empty for a non-essential user when the converted list is null, and
		// for any type outside 0 to 6.
		String message = "";
		String edition = UserManager.getInstance().getSubscriptionLevel();
		if ((edition != null) && (edition.equals(getString(R.string.essential)))) {
			if (roadblockType == 0 ||
					roadblockType == 6 ||
					roadblockType == 1 ||
					roadblockType == 2 ||
					roadblockType == 5 ||
					roadblockType == 4 ||
					roadblockType == 3) {
				message = getString(R.string.de_roadblock_essential_message);
			}
		} else if (productDetailsList != null) {
			// The intro offer wins over the monthly price. For example, with no intro phase but a
			// monthly phase, the billed-monthly template is filled with its formatted price and
			// appended after one space. With neither, the message ends in that space. Type 3 gets
			// no price.
			String price = "";
			ProductDetails.PricingPhase introPrice = ExtensionsKt.getIntroductoryOffer(productDetailsList);
			if (introPrice != null) {
				price = getString(R.string.introductory_offer_roadblock, introPrice.getFormattedPrice());
			} else {
				ProductDetails.PricingPhase monthlyPrice = ExtensionsKt.getMonthlyPrice(productDetailsList);
				if (monthlyPrice != null) {
					price = getString(R.string.billed_monthly_template, monthlyPrice.getFormattedPrice());
				}
			}

			if (roadblockType == 0 ||
					roadblockType == 6 ||
					roadblockType == 1 ||
					roadblockType == 2 ||
					roadblockType == 5 ||
					roadblockType == 4) {
				message = getString(R.string.de_roadblock_message) + " " + price;
			} else if (roadblockType == 3) {
				// type 3 is the article roadblock
				message = getString(R.string.roadblock_article_message);
			}
		}

		messageView.setText(message);
	}

	private void openUrl(String url) {
		Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browseIntent);
	}

	/**
	 * Does nothing before a binding exists or while the fragment has no context. Otherwise it
	 * re-reads the user state so the layout's bound views refresh.
	 */
	public void refreshBinding() {
		if (binding != null && getContext() != null) {
			if (binding instanceof FragmentRoadblockBinding) {
				((FragmentRoadblockBinding)binding).setUserState(UserManager.from(getContext()).getUserState());
			} else if (binding instanceof FragmentRoadblockDeBinding) {
				((FragmentRoadblockDeBinding)binding).setUserState(UserManager.from(getContext()).getUserState());
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.button1:
				// type 2 offers a call to customer care instead of subscribing
				if (roadblockType != 2) {
					// Started from the fragment with request code 1, so the result comes back to
					// this fragment. The url is passed on as the primary image.
					startActivityForResult(
							new Intent(requireContext(), MESubscribeActivity.class)
									.putExtra("PRIMARY_IMAGE_URL", url)
									.putExtra("section_key", "onboarding"),
							1
					);
				} else {
					dialNumber(getString(R.string.rewards_custcare_number));
				}

				// type 6 is the audio roadblock
				if (roadblockType == 6) {
					if (channelInfo != null) {
						AudioUtils.INSTANCE.trackChannelEvent("audio_breach_more", channelInfo, -1);
						analytics.trackEvent("audio_breach_more", AnalyticsEventFactory.INSTANCE.createChannelProperties(channelInfo, -1));
					}
				}
				break;
			case R.id.button2:
				if (roadblockType != 2) {
					Intent loginIntent = new Intent(getContext(), LoginActivity.class);
					// Started through the host activity, so the result for request code 1 goes to
					// the activity, not to this fragment. For type 2 this button does nothing.
					getActivity().startActivityForResult(loginIntent, 1);
				}

				if (roadblockType == 6) {
					if (channelInfo != null) {
						AudioUtils.INSTANCE.trackChannelEvent("audio_breach_login", channelInfo, -1);
						analytics.trackEvent("audio_breach_login", AnalyticsEventFactory.INSTANCE.createChannelProperties(channelInfo, -1));
					}
				}
				break;
			case R.id.faq:
				openUrl(config.getBreachFAQ());
				break;
		}
	}

	/**
	 * Registering on the EventBus delivers any pending sticky ChannelInfo at once, and onDestroy
	 * undoes the registration. The ViewModel is scoped to this fragment.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			title = (String) getArguments().getSerializable("title");
			url = (String) getArguments().getSerializable("url");
			imageResId = getArguments().getInt("drawable");
			roadblockType = getArguments().getInt("roadblock_type");
		}
		config = (AppConfig) ConfigRegistry.getInstance(getActivity()).getConfig(AppConfig.class);
		EventBus.getDefault().register(this);
		subscriptionViewModel = new ViewModelProvider(this).get(SubscriptionViewModel.class);
	}

	/**
	 * Compares a string resource with the package-name literal to choose a layout. Both layouts
	 * get the current user state and status-bar padding, and the chosen binding is kept for
	 * refreshBinding.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		if ("com.sylavel.couriermail".equals(getString(R.string.com_sylavel_thedailytelegraph))) {
			FragmentRoadblockDeBinding de_binding = FragmentRoadblockDeBinding.inflate(inflater, container, false);
			de_binding.setUserState(UserManager.from(getContext()).getUserState());
			EdgeToEdgeHelper.applyStatusBarPadding(de_binding.rootLayout);
			binding = de_binding;
			return de_binding.getRoot();
		} else {
			FragmentRoadblockBinding au_binding = FragmentRoadblockBinding.inflate(inflater, container, false);
			au_binding.setUserState(UserManager.from(getContext()).getUserState());
			EdgeToEdgeHelper.applyStatusBarPadding(au_binding.rootLayout);
			binding = au_binding;
			return au_binding.getRoot();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * The title is parsed as HTML in legacy mode. The thumbnail uses a non-empty url, else the
	 * drawable with centre crop, else it is hidden.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		headingView = view.findViewById(R.id.roadblock_heading);
		messageView = view.findViewById(R.id.roadblock_msg);

		primaryButton = view.findViewById(R.id.button1);
		secondaryButton = view.findViewById(R.id.button2);
		freeTrialLabel = view.findViewById(R.id.free_trial_label);
		TextView articleTitle = view.findViewById(R.id.article_title);
		articleTitle.setText(title != null ? HtmlCompat.fromHtml(title, HtmlCompat.FROM_HTML_MODE_LEGACY) : null);

		if (url != null && !TextUtils.isEmpty(url)) {
			AppCompatImageView image = view.findViewById(R.id.article_thumbnail);
			ImageLoader.loadImage(image, url);
		} else {
			if (imageResId != 0) {
				AppCompatImageView image = view.findViewById(R.id.article_thumbnail);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				image.setImageDrawable(ContextCompat.getDrawable(getContext(), imageResId));
			} else {
				AppCompatImageView image = view.findViewById(R.id.article_thumbnail);
				image.setVisibility(View.GONE);
			}
		}

		// An essential-level user gets the same heading for types 0 to 6, and the subscription
		// card and points become INVISIBLE, which keeps their space. Other users get the premium
		// heading, or the article title for type 3. Any other type leaves the heading empty.
		String heading = "";
		String edition = UserManager.getInstance().getSubscriptionLevel();
		if ((edition != null) && (edition.equals(getString(R.string.essential)))) {
			if (roadblockType == 0 ||
					roadblockType == 1 ||
					roadblockType == 4 ||
					roadblockType == 5 ||
					roadblockType == 6 ||
					roadblockType == 2) {
				heading = getString(R.string.roadblock_dpe_essential);
			} else if (roadblockType == 3) {
				heading = getString(R.string.roadblock_dpe_essential);
			}

			View subCard = view.findViewById(R.id.breach_subscription_card);
			subCard.setVisibility(View.INVISIBLE);
			View pointContainer = view.findViewById(R.id.breach_content_point_container);
			pointContainer.setVisibility(View.INVISIBLE);

		} else {
			if (roadblockType == 0 ||
					roadblockType == 1 ||
					roadblockType == 4 ||
					roadblockType == 5 ||
					roadblockType == 6 ||
					roadblockType == 2) {
				heading = getString(R.string.roadblock_dpe_premium);
			} else if (roadblockType == 3) {
				heading = getString(R.string.roadblock_article_title);
			}
		}

		headingView.setText(heading);

		// only the article roadblock keeps the article card
		if (roadblockType != 3) {
			View card = view.findViewById(R.id.article_card);
			card.setVisibility(View.GONE);
			int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getResources().getDisplayMetrics());
			ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.setMargins(margin, margin, margin, 0);
			headingView.setLayoutParams(params);
		} else {
			View pointContainer = view.findViewById(R.id.breach_content_point_container);
			pointContainer.setVisibility(View.GONE);
			// In the layout chosen by the same check as in onCreateView, the points replace the
			// message.
			if ("com.sylavel.couriermail".equals(getString(R.string.com_sylavel_thedailytelegraph))) {
				messageView.setVisibility(View.GONE);
				pointContainer.setVisibility(View.VISIBLE);
			}
			if (url != null && !TextUtils.isEmpty(url)) {
				AppCompatImageView image = view.findViewById(R.id.imageview_background);
				ImageLoader.loadImage(image, url);
			}
		}

		if (roadblockType == 2) {
			secondaryButton.setVisibility(View.GONE);
			primaryButton.setText(R.string.roadblock_callus);
		}

		primaryButton.setOnClickListener(this);
		secondaryButton.setOnClickListener(this);

		// Observing with the view lifecycle owner stops updates once the view is gone.
		// updatePricing writes to views looked up above, so this must stay after them.
		subscriptionViewModel.getPriceDetails().observe(getViewLifecycleOwner(), skuDetailsList -> {
			updatePricing(skuDetailsList);
		});
	}

	/**
	 * Removing the sticky event after storing it means it is handled once, so a later roadblock
	 * does not receive an old channel.
	 */
	@Subscribe(priority = 1, sticky = true, threadMode = ThreadMode.MAIN)
	public void trackChannelInfo(final ChannelInfo channelInfo) {
		this.channelInfo = channelInfo;
		final ChannelInfo info = EventBus.getDefault().getStickyEvent(ChannelInfo.class);
		if (info != null) {
			EventBus.getDefault().removeStickyEvent(info);
		}
	}
}
