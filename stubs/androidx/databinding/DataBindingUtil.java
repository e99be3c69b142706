// Stand-in for androidx data binding's DataBindingUtil: inflates or binds a data-bound layout
// through the data binder mappers (the app's, then those it depends on).
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class DataBindingUtil {
    /**
     * The app's mapper, which the data-binding compiler registers for the app; it is looked up by
     * name, as the library looks up the mappers of feature modules.
     */
    private static final String APP_MAPPER = "com.zalvivan.hd2022.DataBinderMapperImpl";

    private static List<DataBinderMapper> mappers;

    /**
     * Sets the activity's content to the layout and returns the binding of its root.
     */
    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return (T) bind(null, contentView.getChildAt(contentView.getChildCount() - 1), layoutId);
    }

    /**
     * The binding of an inflated layout's root: the one already made for it, or a new one from the
     * first mapper that knows the layout; null when none does.
     */
    static ViewDataBinding bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        ViewDataBinding binding = ViewDataBinding.getBinding(root);
        if (binding != null) {
            return binding;
        }
        for (DataBinderMapper mapper : mappers()) {
            binding = mapper.getDataBinder(bindingComponent, root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    private static synchronized List<DataBinderMapper> mappers() {
        if (mappers == null) {
            List<DataBinderMapper> list = new ArrayList<>();
            try {
                addMapper(list, (DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("The app's data binder mapper cannot be made: " + APP_MAPPER, e);
            }
            mappers = list;
        }
        return mappers;
    }

    private static void addMapper(List<DataBinderMapper> list, DataBinderMapper mapper) {
        for (DataBinderMapper added : list) {
            if (added.getClass() == mapper.getClass()) {
                return;
            }
        }
        list.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            addMapper(list, dependency);
        }
    }
}
