/*
 * Resolves data-binding lookups by spreading them over a set of module mappers. The plain instance
 * builds, on first use, the list of every mapper reachable from the app's mapper through
 * collectDependencies, visiting them breadth-first and keeping one per class. Each query walks
 * that list in order and returns the first answer that is not the "unknown" value, which is null,
 * or 0 for layout ids. Subclasses see an empty list, so an inherited lookup they do not override
 * reports nothing.
 */
package android.databinding;

import android.view.View;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Written by the data-binding compiler in a normal build. DataBindingUtil creates one plain instance
 * of this class; it asks the app's mapper and, recursively, every mapper listed by its
 * collectDependencies(). The module mappers extend this class and answer for their own layouts.
 */
public class DataBinderMapper {

    /** The app's minSdkVersion; ViewDataBinding reads it. */
    public static final int TARGET_MIN_SDK = 19;

    private List<DataBinderMapper> mMappers;

    /**
     * Only the plain class builds the list; a subclass that does not override a lookup loops over
     * no mappers and returns its unknown value instead of calling itself again.
     */
    private List<DataBinderMapper> mappers() {
        if (getClass() != DataBinderMapper.class) {
            return Collections.emptyList();
        }
        if (mMappers == null) {
            List<DataBinderMapper> mappers = new ArrayList<>();
            Set<Class<?>> seen = new HashSet<>();
            Deque<DataBinderMapper> pending = new ArrayDeque<>();
            pending.add(new de.cyvevia.smartphone.android.mdrsport.DataBinderMapperImpl());
            while (!pending.isEmpty()) {
                DataBinderMapper mapper = pending.poll();
                // Set.add returns false for a class already visited, which ends cycles and skips
                // duplicate dependencies; the first instance of each class is the one kept.
                if (seen.add(mapper.getClass())) {
                    mappers.add(mapper);
                    pending.addAll(mapper.collectDependencies());
                }
            }
            mMappers = mappers;
        }
        return mMappers;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mappers()) {
            ViewDataBinding binding = mapper.getDataBinder(component, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mappers()) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mappers()) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
