package base;

import androidx.appcompat.app.AppCompatActivity;

/** Common parent of the app's screens. */
public abstract class BaseActivity extends AppCompatActivity {

    /** Shows or hides the screen's bottom navigation (a View visibility); screens without one ignore it. */
    public void setBottomNavVisibility(int bottomNavVisibility) {
    }

    /** Gives the screen's action bar the colour (#RRGGBB) of the section it shows; none keeps the theme's. */
    public void updateToolbarColor(String color) {
        if (color != null && getSupportActionBar() != null) {
            getSupportActionBar().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.parseColor(color)));
        }
    }
}
