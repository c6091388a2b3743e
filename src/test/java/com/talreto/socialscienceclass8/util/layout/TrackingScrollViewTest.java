/*
 * Robolectric tests that lay a TrackingScrollView out at 100 by 200 pixels over tall content, then
 * check which scroll listener hears each scrollTo and when focus moves the scroll.
 */
package com.talreto.socialscienceclass8.util.layout;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackingScrollViewTest {
    private final TrackingScrollView view =
            new TrackingScrollView(RuntimeEnvironment.getApplication(), null);
    private final LinearLayout content = new LinearLayout(view.getContext());

    /**
     * layOut attaches content itself, so each test calls it once and adds children to content
     * first.
     */
    private void layOut() {
        // The 1000-pixel top padding puts every child far below the 200-pixel viewport, so showing
        // one needs a scroll.
        content.setPadding(0, 1000, 0, 0);
        view.addView(content);
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 100, 200);
    }

    @Test
    public void tellsOneListenerEachScroll() {
        layOut();
        List<Object> calls = new ArrayList<>();
        view.setOnScrollChangedListener((who, l, t, oldl, oldt) ->
                calls.add(List.of(who, l, t, oldl, oldt)));
        view.scrollTo(0, 50);
        view.scrollTo(0, 80);
        // The new listener replaces the first, so the scroll to 90 is recorded only as its top
        // offset.
        view.setOnScrollChangedListener((who, l, t, oldl, oldt) -> calls.add(t));
        view.scrollTo(0, 90);
        // With no listener set, the scroll to 10 leaves calls unchanged.
        view.setOnScrollChangedListener(null);
        view.scrollTo(0, 10);
        assertEquals(List.of(List.of(view, 0, 50, 0, 0), List.of(view, 0, 80, 0, 50), 90), calls);
    }

    @Test
    public void scrollsToFocusedChildButNotToListView() {
        ListView list = new ListView(view.getContext());
        View other = new View(view.getContext());
        list.setAdapter(new ArrayAdapter<>(view.getContext(),
                android.R.layout.simple_list_item_1, List.of("")));
        list.setFocusableInTouchMode(true);
        other.setFocusableInTouchMode(true);
        content.addView(list, 100, 50);
        content.addView(other, 100, 50);
        layOut();
        other.requestFocus();
        assertEquals(850, view.getScrollY());
        view.scrollTo(0, 0);
        list.requestFocus();
        // Focusing the ListView leaves the offset at 0, though the list lies below the viewport.
        assertEquals(0, view.getScrollY());
    }
}
