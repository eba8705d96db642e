package com.sylavel.handset.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sylavel.api.config.ConfigRegistry;
import com.sylavel.taldatia.repo.model.config.Section;
import com.sylavel.couriermail.R;
import com.sylavel.handset.config.AppConfig;

import ui.EdgeToEdgeHelper;

public class GamesFragment
		extends Fragment {

	public interface SectionSelectedListener {
		void onSectionSelected(Section puzzle);
	}

	private SectionSelectedListener mListener;
	private boolean openedFromMenu = false;

	/**
	 * Inflates one image card per section. The icon string is looked up as a resource name in the
	 * com.sylavel.couriermail package, and the lookup gives id 0 when no such resource exists.
	 */
	private View createCard(LayoutInflater inflater, ViewGroup container, Section puzzle) {
		ImageView puzzleCard = (ImageView) inflater.inflate(R.layout.view_games_card, container, false);
		int resourceId = puzzleCard.getResources().getIdentifier(puzzle.getIcon(), null, "com.sylavel.couriermail");
		puzzleCard.setImageResource(resourceId);
		puzzleCard.setOnClickListener(v -> dispatchSectionSelected(puzzle, v));
		return puzzleCard;
	}

	/**
	 * Taps are dropped if no listener is attached.
	 */
	private void dispatchSectionSelected(Section puzzle, View v) {
		if (null != mListener) {
			mListener.onSectionSelected(puzzle);
		}
	}

	public GamesFragment() {
		// Required empty public constructor
	}

	/**
	 * Use this factory method to create a new instance of
	 * this fragment using the provided parameters.
	 *
	 * @param openedFromMenu Set true if opened from menu
	 * @return A new instance of fragment GamesFragment.
	 */
	public static GamesFragment newInstance(boolean openedFromMenu) {
		GamesFragment fragment = new GamesFragment();
		Bundle args = new Bundle();
		// The same key is read back in onCreate. Renaming only one side makes the flag silently
		// fall back to false.
		args.putBoolean("com.sylavel.GAMES_PAGE_ROUTE_FROM_MENU_SECTION", openedFromMenu);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement SectionSelectedListener, otherwise attaching fails.
			mListener = (SectionSelectedListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement PuzzleSelectedListener");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requireArguments throws if the fragment was built without arguments, so create it
		// through newInstance rather than the empty constructor.
		openedFromMenu = requireArguments().getBoolean("com.sylavel.GAMES_PAGE_ROUTE_FROM_MENU_SECTION", false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View puzzlesView = inflater.inflate(R.layout.fragment_puzzles_and_crosswords, container, false);
		TextView gamesTitle = puzzlesView.findViewById(R.id.games_title);
		gamesTitle.setVisibility(openedFromMenu ? View.GONE : View.VISIBLE);
		AppConfig config = (AppConfig) ConfigRegistry.getInstance(getActivity()).getConfig(AppConfig.class);
		// With no config or no games list, the container is left empty.
		if (config != null && config.getGames() != null) {
			ViewGroup puzzlesContainer = puzzlesView.findViewById(R.id.layout_games_container);
			for (Section puzzle : config.getGames()) {
				puzzlesContainer.addView(createCard(inflater, puzzlesContainer, puzzle));
			}
		}

		EdgeToEdgeHelper.applyEdgeToEdge(puzzlesView);

		return puzzlesView;
	}
}
