/*
 * Builds the settings list from a fixed array of pages, with one inflated row for each, and passes
 * the tapped page to the host activity through OnOptionSelectedListener. The host is captured in
 * onAttach and released in onDetach. A page passed to newInstance travels in the arguments.
 * onViewCreated forwards it once and then removes it. onResume sets the action bar title back to
 * the settings label each time the list comes to the front.
 */
package fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylavel.couriermail.R;
import com.sylavel.handset.utils.SettingsPage;

/**
 * The settings list: one row per page, handed to the host when tapped. A page given to
 * newInstance opens at once, the first time the list is shown.
 */
public class SettingsFragment extends Fragment {
    /**
     * Key of the optional page to open at once; onViewCreated reads it and removes it after its
     * first use.
     */
    private static final String ARG_GOTO_PAGE = "goto_page";

    /** The rows of the list; the account's deletion and the audience meter are reached from About. */
    private static final SettingsPage[] LISTED = {SettingsPage.FONT_SIZE, SettingsPage.NOTIFICATION,
            SettingsPage.PRIVACY, SettingsPage.TERMS, SettingsPage.FAQ, SettingsPage.ABOUT,
            SettingsPage.CAPI, SettingsPage.LONG_FORM, SettingsPage.AB_TESTING_VARIANTS};

    private OnOptionSelectedListener listener;

    public static SettingsFragment newInstance(SettingsPage gotoPage) {
        SettingsFragment fragment = new SettingsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_GOTO_PAGE, gotoPage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement OnOptionSelectedListener; any other context fails this
        // cast with a ClassCastException when the fragment attaches.
        listener = (OnOptionSelectedListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        LinearLayout list = view.findViewById(R.id.settings_list);
        // Rows appear in LISTED order, and each click lambda captures its own page, so the third
        // row reports PRIVACY.
        for (SettingsPage page : LISTED) {
            TextView row = (TextView) inflater.inflate(R.layout.item_settings, list, false);
            row.setText(label(page));
            row.setOnClickListener(v -> listener.onOptionSelected(page));
            list.addView(row);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SettingsPage gotoPage = (SettingsPage) requireArguments().getSerializable(ARG_GOTO_PAGE);
        // Both guards are needed. A non-null savedInstanceState skips reopening when the fragment
        // is restored from saved state. Removing the argument stops a fresh view, such as one
        // rebuilt on return from the back stack, where savedInstanceState is also null, from
        // opening the page again.
        if (gotoPage != null && savedInstanceState == null) {
            requireArguments().remove(ARG_GOTO_PAGE);
            listener.onOptionSelected(gotoPage);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a page: the list's own title again.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.getSupportActionBar().setTitle(R.string.label_settings);
    }

    /**
     * Maps a page to its row text; NIELSEN has its own label, and any page not named in a case
     * falls to the delete-account label.
     */
    private int label(SettingsPage page) {
        switch (page) {
            case FONT_SIZE: return R.string.label_font_size;
            case NOTIFICATION: return R.string.label_notifications;
            case PRIVACY: return R.string.label_privacy;
            case TERMS: return R.string.label_terms;
            case FAQ: return R.string.drawer_menu_faq;
            case ABOUT: return R.string.label_about;
            case CAPI: return R.string.label_capi_preview;
            case LONG_FORM: return R.string.label_long_form_preview;
            case AB_TESTING_VARIANTS: return R.string.label_ab_testing_variants;
            case NIELSEN: return R.string.label_nielsen;
            default: return R.string.label_delete_account;
        }
    }

    /** Implemented by the host: opens the page chosen. */
    public interface OnOptionSelectedListener {
        void onOptionSelected(SettingsPage settingsPage);
    }
}
