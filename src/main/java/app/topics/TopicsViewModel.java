package app.topics;

import androidx.lifecycle.m0_2;
import androidx.lifecycle.w_2;

public final class TopicsViewModel extends m0_2
{
    public TopicsViewModel()
    {
        new w_2<String>().j("This is topics fragment");
    }
}
