// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): a LiveData for one-off events; an observer only gets
// the values set after it started observing (no replay of the last value to new observers).
package me.hgj.jetpackmvvm.callback.livedata.event;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

public class EventLiveData<T> extends MutableLiveData<T> {

    private int version;

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    public void observeInActivity(AppCompatActivity activity, Observer<? super T> observer) {
        observeEvents(activity, observer);
    }

    public void observeInFragment(Fragment fragment, Observer<? super T> observer) {
        observeEvents(fragment.getViewLifecycleOwner(), observer);
    }

    private void observeEvents(LifecycleOwner owner, Observer<? super T> observer) {
        int startVersion = version;
        super.observe(owner, value -> {
            if (version > startVersion) observer.onChanged(value);
        });
    }
}
