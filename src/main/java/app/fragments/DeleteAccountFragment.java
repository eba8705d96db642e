/*
 * Shows a two-step account deletion screen. onAttach requires the host activity to implement
 * DeleteAccountListener, which declares no methods. The first button hides the delete layout and
 * shows a confirmation layout whose message can hold clickable links. The confirm button starts an
 * email through EmailHelper that includes the signed-in user's id. The SessionManager comes from
 * the injected ProfileHelper, so accountRepository must be set before onViewCreated.
 */
package app.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.sylavel.couriermail.R;
import com.sylavel.handset.utils.EmailHelper;

import auth.SessionManager;
import auth.ProfileHelper;

public class DeleteAccountFragment extends BaseFragment {
    Button deleteButton, confirmDeleteButton;
    TextView confirmationText;
    LinearLayoutCompat deleteLayout;

    LinearLayoutCompat confirmationLayout;

    ProfileHelper accountRepository;
    private SessionManager sessionManager;
    private DeleteAccountListener listener;

    public static DeleteAccountFragment newInstance() {
        DeleteAccountFragment result = new DeleteAccountFragment();
        return result;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (DeleteAccountListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_account, container, false);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach so the fragment keeps no reference to the old activity.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        appCompatActivity.getSupportActionBar().setTitle(getString(R.string.label_delete_account));
        appCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Read once per view creation; the confirm click asks it for the user later, so the user
        // id is looked up at click time, not here.
        sessionManager = accountRepository.getSessionManager();
        deleteButton = view.findViewById(R.id.action_delete);
        confirmDeleteButton = view.findViewById(R.id.action_confirm_delete);
        confirmationText = view.findViewById(R.id.delete_confirmation);
        deleteLayout = view.findViewById(R.id.delete_layout);
        confirmationLayout = view.findViewById(R.id.delete_confirmation_layout);
        // replace newline char from xml with break
        confirmationText.setText(Html.fromHtml(getString(R.string.delete_confirmation_message).replaceAll("\n", "<br>"), Html.FROM_HTML_MODE_LEGACY));
        // required for link click
        confirmationText.setMovementMethod(new LinkMovementMethod());

        // First click only swaps the layouts; no email is started until the confirm button in the
        // revealed layout is pressed.
        deleteButton.setOnClickListener(this::onDeleteClicked);
        confirmDeleteButton.setOnClickListener(this::onPrivacyEmailClicked);
    }

    /**
     * Reversible only by leaving the screen; nothing here restores the delete layout once it is
     * hidden.
     */
    private void onDeleteClicked(View v) {
        deleteLayout.setVisibility(View.GONE);
        confirmationLayout.setVisibility(View.VISIBLE);
    }

    private void onPrivacyEmailClicked(View v) {
        // getUser() is called with no null check, so this assumes a signed-in user; the email goes
        // to a fixed privacy address and carries that user's id.
        EmailHelper.Companion.sendEmail("privacy@publisher.example", requireContext(), sessionManager.getUser().getId());
    }


    public interface DeleteAccountListener {
    }
}
