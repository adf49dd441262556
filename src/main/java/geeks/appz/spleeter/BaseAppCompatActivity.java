/*
 * A base activity that keeps the screen on for each subclass. It registers each instance as a
 * process-lifecycle observer from onCreate until onDestroy, and both of its lifecycle callbacks
 * have empty bodies.
 */
package geeks.appz.spleeter;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

public class BaseAppCompatActivity extends AppCompatActivity implements LifecycleObserver
{
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onAppBackgrounded()
    {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onAppForegrounded()
    {

    }


    @Override
    public
    void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Every activity created adds itself as a process-level observer, until it is destroyed.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        try
        {
            // If adding the flag fails, creation still continues, and the exception's message is
            // read and discarded.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } catch (Exception e)
        {
            e.getMessage();
        }
    }

    @Override
    public
    void onDestroy()
    {
        // The observer is removed before super.onDestroy, so the process-wide owner stops
        // notifying this destroyed instance.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
        super.onDestroy();
    }
}
