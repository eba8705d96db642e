package base;

import androidx.appcompat.app.AppCompatActivity;

/** Common parent of the app's screens. */
public abstract class BaseActivity extends AppCompatActivity {

    /** Shows or hides the screen's bottom navigation (a View visibility); screens without one ignore it. */
    public void setBottomNavVisibility(int bottomNavVisibility) {
    }
}
