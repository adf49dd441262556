package app.crashlog;

import android.util.Log;

/**
 * Drops every breadcrumb; writes one debug line only when DEBUG (3) is loggable.
 */
public final class FirebaseBreadcrumbHandler implements BreadcrumbHandler {
    @Override
    public final void handleBreadcrumb(BreadcrumbEvent breadcrumb) {
        if(!Log.isLoggable("FirebaseCrashlytics", 3)) {
            return;
        }
        Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
}
