/*
 * Maps layout resource ids to data binding classes for eight layouts. A static table turns each
 * resource id into a small index from 1 to 8. getDataBinder looks up that index, checks the root
 * view's tag against the expected layout tag string, and builds the matching binding class. Ids
 * missing from the table return null. The multi-view overload never builds a binding: it either
 * returns null or throws.
 */
package com.zalvivan.hd2022;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.CastBodyBinding;
import app.databinding.RecommendedBodyBindingImpl;
import app.databinding.ActivityMovieDetailBindingImpl;
import app.databinding.ActivitySeriesDetailsBindingImpl;
import app.databinding.MovieSomeFactsBindingImpl;
import app.databinding.SeriesSomeFactsBindingImpl;
import app.databinding.SubTitleBindingImpl;
import app.databinding.TrailerBodyBindingImpl;

import res.LayoutIds;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * SparseIntArray.get returns 0 for a missing key, so indices start at 1 and a result of 0 or
     * less means the layout is not handled here.
     */
    private static final SparseIntArray layoutIdByResId = new SparseIntArray(8);

    static {
        layoutIdByResId.put(LayoutIds.activity_movie_detail, 1);
        layoutIdByResId.put(LayoutIds.activity_series_details, 2);
        layoutIdByResId.put(LayoutIds.cast_body, 3);
        layoutIdByResId.put(LayoutIds.movie_some_facts, 4);
        layoutIdByResId.put(LayoutIds.recommended_body, 5);
        layoutIdByResId.put(LayoutIds.series_some_facts, 6);
        layoutIdByResId.put(LayoutIds.sub_title, 7);
        layoutIdByResId.put(LayoutIds.trailer_body, 8);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A single dependency is listed: the library's base adapters mapper.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: LayoutIds.cast_body gives 3, while an unknown id gives 0 and returns null
        // before the tag is read.
        int localizedLayoutId = layoutIdByResId.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The tag is checked before the switch, so a known layout whose root view has no tag
        // throws instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only its layout's "_0" tag. Any other tag throws
        // IllegalArgumentException, and the message names the layout and the tag received.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_movie_detail_0".equals(tag)) {
                    return new ActivityMovieDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_movie_detail is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_series_details_0".equals(tag)) {
                    return new ActivitySeriesDetailsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_series_details is invalid. Received: " + tag);
            case 3:
                if ("layout/cast_body_0".equals(tag)) {
                    return new CastBodyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for cast_body is invalid. Received: " + tag);
            case 4:
                if ("layout/movie_some_facts_0".equals(tag)) {
                    return new MovieSomeFactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for movie_some_facts is invalid. Received: " + tag);
            case 5:
                if ("layout/recommended_body_0".equals(tag)) {
                    return new RecommendedBodyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for recommended_body is invalid. Received: " + tag);
            case 6:
                if ("layout/series_some_facts_0".equals(tag)) {
                    return new SeriesSomeFactsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for series_some_facts is invalid. Received: " + tag);
            case 7:
                if ("layout/sub_title_0".equals(tag)) {
                    return new SubTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for sub_title is invalid. Received: " + tag);
            case 8:
                if ("layout/trailer_body_0".equals(tag)) {
                    return new TrailerBodyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for trailer_body is invalid. Received: " + tag);
            // Only 1 to 8 are stored in the table, so this branch is reached only if the table and
            // the cases drift apart.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                    int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a tagged first view. Only
        // an untagged first view of a known layout reaches the throw, so no binding is ever
        // created from several views.
        if (views == null || views.length == 0 || layoutIdByResId.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }
}
