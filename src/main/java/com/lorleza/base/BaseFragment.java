/*
 * Base for pages bound through data binding: onCreateView inflates getLayoutId(), builds the
 * binding of the subclass's type argument by reflection, wraps the page in a FrameLayout for
 * LoadSirHelper and then calls initView. The fragment subscribes to EventBus from onCreate until
 * onDestroy, so subclasses receive posted events such as UpdateUserInfoEvent.
 */
package com.lorleza.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;

/**
 * Inflates getLayoutId() into a binding of the Impl class of T, wraps the page in loadService and
 * takes EventBus events while it lives.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    public T binding;
    public FrameLayout loadService;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus rejects a subscriber that has no @Subscribe method, so every subclass must
        // declare one; events can arrive before onCreateView, while binding is still null.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        binding = createBinding(view);
        loadService = new FrameLayout(inflater.getContext());
        // The page is child 0 of loadService, which is the layout LoadSirHelper relies on when it
        // stacks state views above the page.
        loadService.addView(view);
        initView(view);
        return loadService;
    }

    @SuppressWarnings("unchecked")
    public final T createBinding(View view) {
        // This works only when the runtime class directly extends BaseFragment with a concrete
        // binding class; for example, FragmentCailing1Binding leads to
        // FragmentCailing1BindingImpl, built with a null component as BindingsTest does.
        String name = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0].getTypeName();
        try {
            return (T) Class.forName(name + "Impl").getConstructor(DataBindingComponent.class, View.class).newInstance(null, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public abstract void initView(View view);

    public abstract void initData();

    public abstract int getLayoutId();
}
