/*
 * Shows a URL from its arguments in a WebView built in code, and puts the given title in the
 * host's action bar once the view exists. The host must be an AppCompatActivity with a support
 * action bar. A new WebView is made each time the view is created, so the page loads again from
 * its URL.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylavel.couriermail.R;

/** A web page of the settings (privacy, FAQ, the audience meter's page) under its title. */
public class WebViewFragment extends Fragment {
    private static final String ARG_URL = "url";
    private static final String ARG_TITLE = "title";

    public static WebViewFragment newInstance(String url, String title) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // There is no layout file; the WebView itself is the fragment's whole view.
        WebView webView = new WebView(requireContext());
        // Links open in the page itself, not in a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(requireArguments().getString(ARG_URL));
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(requireArguments().getString(ARG_TITLE));
    }
}
