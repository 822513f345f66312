package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base, on the app-compat activity.
 */
public class BaseActivity extends AppCompatActivity {
}
