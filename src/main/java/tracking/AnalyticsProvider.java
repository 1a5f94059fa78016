package tracking;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The app's analytics instance, for the application context that MainActivity hands it.
 */
public final class AnalyticsProvider {
    private static Context applicationContext;

    private AnalyticsProvider() {
    }

    public static void init(Context context) {
        applicationContext = context;
    }

    public static FirebaseAnalytics getInstance() {
        // init must come first; MainActivity calls it before super.onCreate.
        return FirebaseAnalytics.getInstance(applicationContext);
    }
}
