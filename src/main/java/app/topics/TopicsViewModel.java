package app.topics;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class TopicsViewModel extends ViewModel
{
    public TopicsViewModel()
    {
        new MutableLiveData<String>().setValue("This is topics fragment");
    }
}
