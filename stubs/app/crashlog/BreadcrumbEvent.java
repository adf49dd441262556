// Stand-in for Firebase Crashlytics' breadcrumb event (service internals; Crashlytics is not served).
package app.crashlog;

public final class BreadcrumbEvent {
}
