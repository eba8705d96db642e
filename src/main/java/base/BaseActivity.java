package base;

import androidx.appcompat.app.AppCompatActivity;

/** Common parent of the app's screens. */
public abstract class BaseActivity extends AppCompatActivity {
}
