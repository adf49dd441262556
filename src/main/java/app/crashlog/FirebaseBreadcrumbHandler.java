package app.crashlog;

import android.util.Log;

/**
 * Drops every breadcrumb; writes one debug line only when DEBUG is loggable.
 */
public final class FirebaseBreadcrumbHandler implements BreadcrumbHandler {
    @Override
    public final void handleBreadcrumb(BreadcrumbEvent breadcrumb) {
        if(!Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            return;
        }
        Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
}
