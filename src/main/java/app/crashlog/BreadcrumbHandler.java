/*
 * Single-method callback contract through which a BreadcrumbEvent is handed to an implementation.
 */
package app.crashlog;

public interface BreadcrumbHandler {
  void handleBreadcrumb(BreadcrumbEvent breadcrumb);
}
