/*
 * Shows whether the app may post notifications and opens the system's notification settings for
 * this app. The status is read in onResume rather than onViewCreated, so coming back from the
 * settings screen refreshes it. The title goes on the host's support action bar.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.fragment.app.Fragment;

import com.sylavel.couriermail.R;

/** The notifications page: whether the app may notify, and the way to the system's setting for it. */
public class NotificationFragment extends Fragment {

    public static NotificationFragment newInstance() {
        return new NotificationFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws if the host is not an AppCompatActivity.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.getSupportActionBar().setTitle(R.string.label_notifications);
        // EXTRA_APP_PACKAGE names this package, so the settings screen opens on this app's page
        // rather than a general list.
        view.findViewById(R.id.open_notification_settings).setOnClickListener(v ->
                startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().getPackageName())));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The system setting may have changed while it was open.
        TextView status = requireView().findViewById(R.id.notification_status);
        // areNotificationsEnabled gives the app-wide switch as the system reports it at the moment
        // of resuming.
        status.setText(NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
                ? R.string.notifications_on : R.string.notifications_off);
    }
}
