/*
 * Hosts the settings screen and routes each chosen settings page to its destination. On first
 * creation it adds the settings list fragment under the tag "SETTING"; after recreation it reuses
 * the one the fragment manager restored. The list reports a choice through onOptionSelected, and
 * the activity then either swaps in a detail fragment with slide animations and a back-stack
 * entry, starts another activity, shows a toast, or opens one of two input dialogs. Both nested
 * dialogs inflate the same layout. The first saves a typed ID to preferences and opens an article
 * or gallery deep link; the second opens the article pager with a typed URL.
 */
package com.sylavel.handset;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sylavel.android_analytics.AnalyticsManager;
import com.sylavel.api.config.ConfigRegistry;
import com.sylavel.couriermail.R;
import com.sylavel.handset.config.AppConfig;
import com.sylavel.handset.ui.settings.AbTestingVariantActivity;
import com.sylavel.handset.utils.AppPreferences;
import com.sylavel.handset.utils.NielsenHelper;
import com.sylavel.handset.utils.SettingsPage;
import com.sylavel.handset.v2.ArticlePagerActivityV2;

import app.fragments.AboutFragment;
import app.fragments.CustomFontSettingFragment;
import app.fragments.DeleteAccountFragment;
import fragments.NotificationFragment;
import fragments.SettingsFragment;
import fragments.WebViewFragment;

public class SettingsActivity extends SettingsActivityBase implements
        SettingsFragment.OnOptionSelectedListener,
        AboutFragment.AboutFragmentListener,
        DeleteAccountFragment.DeleteAccountListener {

    /**
     * Holds the list fragment, whether it was found by its "SETTING" tag or created in onCreate.
     */
    SettingsFragment settingsFragment;
    private AppConfig appConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(com.sollario.readerui.R.id.toolbar);
        setSupportActionBar(toolbar);
        // Read once per onCreate and used later for the privacy, terms and FAQ addresses.
        appConfig = (AppConfig) ConfigRegistry.getInstance(getApplicationContext()).getConfig(AppConfig.class);
        settingsFragment = (SettingsFragment) getSupportFragmentManager().findFragmentByTag("SETTING");
        // Both checks are needed: after a configuration change the fragment manager restores the
        // fragment itself, so adding another would stack a second copy over it.
        if (settingsFragment == null && savedInstanceState == null) {
            // The optional "goto_page" extra is cast directly, so a caller that sets it must pass
            // a SettingsPage.
            settingsFragment = SettingsFragment.newInstance((SettingsPage) getIntent().getSerializableExtra("goto_page"));
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragment_container, settingsFragment, "SETTING")
                    .commit();

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow acts as back, so it first pops any pushed detail fragment
            // before leaving the activity.
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);

    }


    @Override
    public void onOptionSelected(SettingsPage settingsPage) {
        // Stays null for the cases that start an activity, show a dialog or show a toast, and for
        // any page this switch does not list, so the transaction below is skipped.
        Fragment targetFragment = null;
        switch (settingsPage) {
            case DELETE_MY_ACCOUNT:
                targetFragment = DeleteAccountFragment.newInstance();
                break;
            case FONT_SIZE:
                AnalyticsManager.getInstance()
                        .trackEvent(this, getString(R.string.analytics_brand_name), getString(R.string.analytics_site_name),
                                "Adjust font size", null, null, null);
                targetFragment = CustomFontSettingFragment.newInstance();
                break;
            case NOTIFICATION:
                targetFragment = NotificationFragment.newInstance();
                break;
            case ABOUT:
                targetFragment = AboutFragment.newInstance();
                break;
            case PRIVACY:
                targetFragment = WebViewFragment.newInstance(appConfig.getPrivacyPolicy(), getString(R.string.label_privacy));
                break;
            case LONG_FORM:
                // Uses the platform fragment manager because both dialogs extend
                // android.app.DialogFragment rather than the support class.
                FragmentManager fm1 = getFragmentManager();
                LongFormInputDialog  dialogFragment  = new LongFormInputDialog ();
                dialogFragment.show(fm1, "LONG_FORM");
                break;
            case TERMS:
                // Terms are handed to whatever app handles the URL, unlike privacy and FAQ, which
                // open in the in-app web view.
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(appConfig.getTermsConditions())));
                break;
            case CAPI:
                FragmentManager fm = getFragmentManager();
                CapiInputDialog dialogFragment2 = new CapiInputDialog();
                dialogFragment2.show(fm, "TAG_CAPI");
                break;
            case AB_TESTING_VARIANTS:
                startActivity(new Intent(this, AbTestingVariantActivity.class));
                break;
            case FAQ:
                targetFragment = WebViewFragment.newInstance(appConfig.getFaqUrl(), getString(R.string.drawer_menu_faq));
                break;
            case NIELSEN:
                // With no Nielsen URL the user only sees a toast and no screen is pushed.
                if (NielsenHelper.getInstance(this).getUrl() == null) {
                    Toast.makeText(this, R.string.nielsen_error, Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    targetFragment = WebViewFragment.newInstance(NielsenHelper.getInstance(this).getUrl(), getString(R.string.label_nielsen));
                    break;
                }
        }

        if (targetFragment != null) {
            // The four animations cover the enter and exit of the push and the enter and exit of
            // the later pop.
            FragmentTransaction ft = getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.to_left_enter,
                            R.anim.to_left_exit,
                            R.anim.to_right_enter,
                            R.anim.to_right_exit)
                    .replace(R.id.fragment_container, targetFragment);

            // Pressing back pops this entry and returns to the settings list.
            ft.addToBackStack(null);
            ft.commit();

        }

    }

    /**
     * Dialog that keeps an ID in preferences and previews it as an article or gallery deep link.
     */
    public static class CapiInputDialog extends DialogFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.capi_id_input_dialog, container, false);
            final AppCompatEditText editText = view.findViewById(R.id.capi_id);
            editText.setHint("Input CAPI ID");
            // Pre-fills the last saved ID; an empty saved value leaves only the hint showing.
            if (!AppPreferences.getCapiId(view.getContext()).isEmpty()) {
                editText.setText(AppPreferences.getCapiId(view.getContext()));
            }
            ((AppCompatButton) view.findViewById(R.id.dismiss)).setOnClickListener(this::onDismissClicked);
            view.findViewById(R.id.preview_article).setOnClickListener(v -> onPreviewArticleClicked(editText, v));
            view.findViewById(R.id.preview_gallery).setOnClickListener(v -> onPreviewGalleryClicked(editText, v));
            // Saves on every keystroke, so the ID persists even after Dismiss is tapped. Clearing
            // the field stores an empty string, which the check above treats as nothing saved.
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    AppPreferences.setCapiId(view.getContext(), s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            return view;
        }

        private void onDismissClicked(View v) {
            dismiss();
        }

        private void onPreviewArticleClicked(AppCompatEditText capiId, View view) {
            launchPreview(capiId, "%s://article/%s");
        }

        private void onPreviewGalleryClicked(AppCompatEditText capiId, View view) {
            launchPreview(capiId, "%s://gallery/%s");
        }

        private void launchPreview(AppCompatEditText capiId, String url) {
            final String previewUrl = String.format(url, getString(R.string.app_scheme), capiId.getText().toString());
            final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(previewUrl));
            startActivity(intent);
            // The dialog closes only after the preview has been launched.
            dismiss();
        }

        @Override
        public void onStart() {
            super.onStart();
            // Set in onStart because the dialog's window exists by then; this widens it to full
            // width and keeps its height fitted to the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Reuses the ID dialog's layout, so the gallery button is hidden and only article preview
     * remains.
     */
    public static class LongFormInputDialog extends DialogFragment {

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.capi_id_input_dialog, container, false);
            final EditText editText = view.findViewById(R.id.capi_id);
            editText.setHint("Input Long Form URL");
            ((Button) view.findViewById(R.id.dismiss)).setOnClickListener(this::onDismissClicked);
            view.findViewById(R.id.preview_article).setOnClickListener(v -> onPreviewArticleClicked(editText, v));
            view.findViewById(R.id.preview_gallery).setVisibility(View.GONE);
            return view;
        }

        private void onDismissClicked(View v) {
            dismiss();
        }

        private void onPreviewArticleClicked(EditText capiId, View view) {
            Intent i = new Intent(getActivity(), ArticlePagerActivityV2.class);
            // The data URI carries the fixed segment LONG_FORM instead of an ID. The typed URL
            // travels in the "LONG_FORM_URL" extra. Unlike the ID dialog, this one stays open
            // after launching.
            i.setData(Uri.parse(getString(R.string.app_scheme) + "://article/" + "LONG_FORM"));
            i.putExtra("LONG_FORM_URL", capiId.getText().toString());
            startActivity(i);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Same full-width sizing as the ID dialog.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
