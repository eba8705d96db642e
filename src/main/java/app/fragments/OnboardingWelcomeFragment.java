/*
 * Shows the first onboarding page: a large logo and a get-started button that calls onGetStarted
 * on the host OnboardingActivity. newInstance sets isFirstRun straight on the instance instead of
 * in an arguments Bundle, and onSaveInstanceState adds nothing. A fragment the system recreates
 * through the default constructor therefore has isFirstRun false.
 */
package app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.sylavel.couriermail.R;
import com.sylavel.handset.OnboardingActivity;

public class OnboardingWelcomeFragment extends OnboardingBaseFragment {
    public static OnboardingWelcomeFragment newInstance(boolean isFirstRun) {
        OnboardingWelcomeFragment result = new OnboardingWelcomeFragment();
        result.isFirstRun = isFirstRun;
        return result;
    }

    boolean isFirstRun;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.onboarding_welcome, container, false);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView logoImage = view.findViewById(R.id.logo_image_view);
        logoImage.setImageDrawable(getResources().getDrawable(R.drawable.logo_masthead_large_white));

        Button btnGetStarted = view.findViewById(R.id.get_started);
        btnGetStarted.setOnClickListener((View v) -> {
            onGetStartedClicked(v);
        });
    }

    /**
     * The cast ties this fragment to OnboardingActivity; any other host throws ClassCastException
     * when the button is clicked.
     */
    private void onGetStartedClicked(View v) {
        ((OnboardingActivity)getActivity()).onGetStarted();
    }
}
