package app.base;

/**
 * The app's activity base, on the app-compat activity.
 */
public class BaseActivity extends e.d_2 {
}
