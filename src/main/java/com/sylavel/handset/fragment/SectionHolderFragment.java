/*
 * Hosts a ViewPager2 of section pages with a TabLayout kept in step by a TabLayoutMediator.
 * Sections and an adapter factory come in through the static factories or updateSections. They are
 * held in fields and mirrored into a fragment-scoped ViewModel so the sections survive
 * re-creation. The pager is built before the tabs, because the mediator reads the pager's adapter.
 * Each tab then gets an inflated custom view whose binding is stored as the tab tag, and the
 * selection callbacks restyle titles through that tag.
 */
package com.sylavel.handset.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import adapters.SectionPagerAdapter;
import adapters.StoryMapper;
import databinding.TabItemBinding;
import app.feed.ViewPagerTouchSlopHelper;
import widget.CompoundDrawableHelper;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.sylavel.api.config.model.Section;
import com.sylavel.couriermail.R;
import com.sylavel.handset.viewmodel.SectionHolderViewModel;

import java.util.List;

/**
 * One {@link Fragment} instance of this class
 * holds one tab layout together with a view pager
 *
 * Use factory method #newInstance to create instances of this fragment
 * Sections are required argument to create instances of this fragment
 */
public class SectionHolderFragment extends BaseSectionHolderFragment implements TabLayout.OnTabSelectedListener {

	private SectionHolderViewModel viewModel;
	private ViewPager2 viewPager;
	private TabLayout tabLayout;

	/**
	 * Static, so shared by every instance, and DefaultAdapterFactory reads it because it has no
	 * fragment to ask. Set in onAttach and before each adapter is built. onDestroy clears it only
	 * while it still holds that fragment's lifecycle, so a newer instance's value survives.
	 */
	private static Lifecycle lifecycle;

	private List sections;
	private AdapterFactory adapterFactory;
	private TabLayoutMediator mediator;
	private ViewPager2.OnPageChangeCallback pageCallback;
	/**
	 * -1 means no page has been selected since the pager last settled.
	 */
	private int currentPage = -1;
	private boolean showLocation = false;
	/**
	 * Passed to setTouchSlop.
	 */
	private int defaultPage = 7;
	private int initialPosition = -1;

	public void setAdapterFactory(AdapterFactory factory) {
		adapterFactory = factory;
	}

	public void setSections(List secs) {
		this.sections = secs;
	}

	/**
	 * Called by the mediator for each position, so sections must hold Section objects in adapter
	 * order.
	 */
	private void setTabTitle(TabLayout.Tab tab, int position) {
		tab.setText(((Section)sections.get(position)).title);
	}

	/**
	 * Styles the selected tab as selected. It runs posted, so the tag set by the loop in setupTabs is already
	 * in place.
	 */
	private void styleSelectedTab() {
		int selected = tabLayout.getSelectedTabPosition();
		TabLayout.Tab tabAt = tabLayout.getTabAt(selected);
		if (tabAt != null && tabAt.getTag() != null) {
			TabItemBinding T = (TabItemBinding) tabAt.getTag();
			TextView tabTitleView = T.tabTitle;
			TextViewCompat.setTextAppearance(tabTitleView, R.style.MyNewsTabLayoutTextStyle_Selected);
			if (showLocation && selected == 0) {
				CompoundDrawableHelper.setDrawableStart(tabTitleView, R.drawable.ic_location, R.dimen.space_small);
			}
		}
	}

	/**
	 * Sections live in a field, not in the arguments. After re-creation the instance has none, and
	 * onViewCreated takes them from the ViewModel.
	 */
	public static SectionHolderFragment newInstance(List sections, AdapterFactory factory) {
		// Sections are required arguments by this factory method
		SectionHolderFragment fragment = new SectionHolderFragment();
		fragment.setSections(sections);
		fragment.setAdapterFactory(factory);
		return fragment;
	}

	public static SectionHolderFragment newInstanceWithOptions(List sections, AdapterFactory factory, boolean showLocation, int initialPosition) {
		// Sections are required arguments by this factory method
		SectionHolderFragment fragment = new SectionHolderFragment();
		fragment.setSections(sections);
		fragment.setAdapterFactory(factory);
		fragment.setShowLocation(showLocation);
		fragment.setInitialPosition(initialPosition);
		return fragment;
	}

	/**
	 * Needs the pager and adapter from setupPager. Any earlier mediator is detached first. attach
	 * builds one tab per adapter item, and the loop gives each tab a custom view with its binding
	 * as the tag, marking the first one selected.
	 */
	private void setupTabs(View rootView) {
		tabLayout = rootView.findViewById(R.id.tablayout_sections);
		if (mediator != null) {
			mediator.detach();
		}
		mediator = new TabLayoutMediator(tabLayout, viewPager, this::setTabTitle);
		mediator.attach();

		tabLayout.addOnTabSelectedListener(this);
		tabLayout.post(this::styleSelectedTab);
		LayoutInflater inflater = LayoutInflater.from(getContext());
		for (int i = 0; i < tabLayout.getTabCount(); ++i) {
			TabItemBinding tabBinding = TabItemBinding.inflate(inflater);
			tabBinding.setIsSelected(i == 0);
			TabLayout.Tab gTab = tabLayout.getTabAt(i);
			if (gTab != null) {
				gTab.setCustomView(tabBinding.getRoot()).setTag(tabBinding);
			}
		}
	}

	/**
	 * Unregistering the earlier callback keeps a rebuild from leaving two callbacks on the same
	 * pager.
	 */
	private void setupPager(View rootView) {
		if (adapterFactory == null) {
			adapterFactory = new DefaultAdapterFactory();
		}
		if (viewPager != null && pageCallback != null) {
			viewPager.unregisterOnPageChangeCallback(pageCallback);
		}
		viewPager = rootView.findViewById(R.id.viewpager_sections);
		// force preloading standard 2 pages to each side
		viewPager.setOffscreenPageLimit(2);

		// Refreshed before createAdapter, because the default factory reads this static field.
		lifecycle = this.getLifecycle();
		viewPager.setAdapter(adapterFactory.createAdapter(getChildFragmentManager(), sections));
		// setInitialPosition stores 0 or less as -1, which leaves the pager on page 0.
		ViewPagerTouchSlopHelper.setTouchSlop(viewPager, defaultPage);
		if (initialPosition > -1) {
			viewPager.setCurrentItem(initialPosition, false);
		}

		pageCallback = new ViewPager2.OnPageChangeCallback() {
			@Override
			public void onPageScrollStateChanged(int state) {
				// State 0 is the idle state. Swiping to page 2 sets currentPage to 2, and when
				// scrolling stops resetState runs once and currentPage returns to -1. A drag that
				// settles on the same page selects nothing and triggers nothing.
				if (state == 0 && currentPage != -1) {
					SectionHolderFragment.this.resetState();
					currentPage = -1;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

			@Override
			public void onPageSelected(int position) {
				currentPage = position;
			}

		};
		viewPager.registerOnPageChangeCallback(pageCallback);
	}

	/**
	 * Without a view the values are only stored for onViewCreated. With a view, the pager and then
	 * the tabs are rebuilt.
	 */
	public void updateSections(List sections, AdapterFactory factory) {
		setSections(sections);
		setAdapterFactory(factory);

		View rootView = getView();
		if (rootView != null) {
			this.setupPager(rootView);
			this.setupTabs(rootView);
		}
	}

	/**
	 * For example, 0 and -5 become -1, while 3 stays 3.
	 */
	public void setInitialPosition(int initialPosition) {
		if (initialPosition <= 0) {
			this.initialPosition = -1;
		} else {
			this.initialPosition = initialPosition;
		}
	}

	public void setShowLocation(boolean showLocation) {
		this.showLocation = showLocation;
	}

	public interface TabState {
	}

	/** The host told of the tab shown and the section chosen. */
	public interface SectionHolderListener {
		void onTabPositionChanged(int position);

		void onSectionSelected(int position, Section section);
	}

	/**
	 * Receives the child fragment manager, so the pages are children of this fragment.
	 */
	public interface AdapterFactory {
		StoryMapper createAdapter(FragmentManager manager, List sections);
	}

	public static class DefaultAdapterFactory implements AdapterFactory {
		@Override
		public StoryMapper createAdapter(FragmentManager manager, List sections) {
			// this will be used as a base factory when no override provided
			return new SectionPagerAdapter(manager, lifecycle, sections);
		}
	}

	private TabState resetState() {
		// no tab state is kept, so there is nothing to hand back
		return null;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		lifecycle = this.getLifecycle();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (lifecycle == getLifecycle()) {
			lifecycle = null;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_section_holder, container, false);
	}

	/**
	 * TabLayout reports the unselected tab before the new one. With showLocation, tab 0's icon
	 * turns grey on every change, and onTabSelected restores the coloured icon when tab 0 is
	 * chosen. Moving from tab 1 to tab 0 therefore greys the icon and then colours it.
	 */
	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
		TabItemBinding tabBinding = (TabItemBinding) tab.getTag();
		if (tabBinding != null) {
			tabBinding.setIsSelected(false);
			TextViewCompat.setTextAppearance(tabBinding.tabTitle, R.style.MyNewsTabLayoutTextStyle);
		}

		if (showLocation && tabLayout.getTabAt(0) != null) {
			TextView EssentialsTabTitle = ((TabItemBinding) tabLayout.getTabAt(0).getTag()).tabTitle;
			CompoundDrawableHelper.setDrawableStart(EssentialsTabTitle, R.drawable.ic_location_gray, R.dimen.space_small);
		}
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		TabItemBinding tabBinding = (TabItemBinding) tab.getTag();
		if (tabBinding != null) {
			TextView tabTitleView = tabBinding.tabTitle;

			tabBinding.setIsSelected(true);
			TextViewCompat.setTextAppearance(tabTitleView, R.style.MyNewsTabLayoutTextStyle_Selected);

			if (tabLayout.getSelectedTabPosition() == 0 && showLocation) {
				CompoundDrawableHelper.setDrawableStart(tabTitleView, R.drawable.ic_location, R.dimen.space_small);
			}
		}
	}

	/**
	 * Only the text style is reapplied; the selected flag and the icon stay as they are.
	 */
	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		TabItemBinding tabBinding = (TabItemBinding) tab.getTag();
		if (tabBinding != null) {
			TextView tabTitleView = tabBinding.tabTitle;
			TextViewCompat.setTextAppearance(tabTitleView, R.style.MyNewsTabLayoutTextStyle_Selected);
		}
	}

	/**
	 * A section list set on this instance wins and is stored in the ViewModel. When the list is
	 * null, as after re-creation, the ViewModel's copy is used instead.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		SectionHolderViewModel vm = new ViewModelProvider(this)
			.get(SectionHolderViewModel.class);

		if (sections != null) {
			vm.setSections(sections);
		} else {
			this.sections = vm.getSections();
		}

		viewModel = vm;

		setupPager(view);
		setupTabs(view);
	}
}
