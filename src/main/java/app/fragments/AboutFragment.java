package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylavel.couriermail.R;
import com.sylavel.handset.utils.ArticleShareHelper;
import com.sylavel.handset.utils.SettingsPage;

import java.util.Calendar;

import auth.SessionManager;

public class AboutFragment extends Fragment {
    View privacyButton, nielsenButton, deleteButton;

    public static AboutFragment newInstance() {
        AboutFragment result = new AboutFragment();
        return result;
    }


    private AboutFragmentListener listener;
    private SessionManager accountManager;

    /**
     * Casts the host once and rethrows a ClassCastException with the host's name when it does not
     * implement AboutFragmentListener, so a wrong host fails at attach time instead of on the
     * first click.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (AboutFragmentListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the fragment keeps no reference to the old activity; the click handlers call
        // it, so they assume the fragment is still attached.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.getSupportActionBar().setTitle(getString(R.string.label_about));
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        accountManager = SessionManager.getInstance(requireContext());


        TextView tv = view.findViewById(R.id.brand_version);
        // Joins the app name, " v" and the version name, then a dash and the version code; for
        // name Reader, version name 2.4 and code 57 the text reads "Reader v2.4-57".
        tv.setText(String.format("%s-%d", getString(com.sollario.readerui.R.string.app_name) + " v" + ArticleShareHelper.getVersionName(getActivity()), ArticleShareHelper.getVersionCode(getActivity())));
        TextView tyCopyright = view.findViewById(R.id.copyright_year);
        // The year is read from the device calendar each time the view is created and follows the
        // label after one space.
        tyCopyright.setText(getString(R.string.label_sylavel) + " " + Calendar.getInstance().get(Calendar.YEAR));

        privacyButton = view.findViewById(R.id.privacy);
        privacyButton.setOnClickListener(this::onPrivacyClicked);

        nielsenButton = view.findViewById(R.id.nielsen);
        nielsenButton.setOnClickListener(this::onNielsenClicked);
        deleteButton = view.findViewById(com.sollario.readerui.R.id.delete);
        // Same path as the other rows: the click only reports SettingsPage.DELETE_MY_ACCOUNT, and
        // the listener does the work.
        deleteButton.setOnClickListener(view1 -> listener.onOptionSelected(SettingsPage.DELETE_MY_ACCOUNT));
        // Only signed-in users see this row; it is checked once at view creation, so signing in or
        // out while the screen is open does not change it.
        if (!accountManager.isLoggedIn()) {
            deleteButton.setVisibility(View.GONE);
        }
    }

    private void onPrivacyClicked(View v) {
        listener.onOptionSelected(SettingsPage.PRIVACY);
    }

    private void onNielsenClicked(View v) {
        listener.onOptionSelected(SettingsPage.NIELSEN);
    }


    public interface AboutFragmentListener {
        void onOptionSelected(SettingsPage selection);
    }
}
