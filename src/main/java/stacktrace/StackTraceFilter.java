/*
 * A contract for turning one stack trace array into a filtered one.
 */
package stacktrace;

public interface StackTraceFilter
{
    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
