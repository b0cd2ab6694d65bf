/*
 * Exercises the baby-theme grid on Home tab 1. Each filter tab opens a drop-down panel, a row
 * choice closes it and reloads the grid, and the test compares the shown theme ids, labels and
 * count text with what the server returns for the combined filter. setUp opens Home logged out and
 * switches to tab 1, so every test starts from the unfiltered first page. The make button's login
 * gate is checked as on tab 0, with a different object type.
 */
package app.welnotia.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.welnotia.R;
import com.telvorix.welnotia.Requests;
import com.telvorix.welnotia.Session;
import com.telvorix.welnotia.TestServer;
import com.telvorix.welnotia.activity.HomeActivity;
import com.telvorix.welnotia.activity.LoginActivity;
import com.telvorix.welnotia.activity.MakeAlbumActivity;
import com.telvorix.welnotia.retrofit.bean.WelnoTiaThemeDisplayVo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Baby themes by gender, age and category on Home tab 1. */
@RunWith(RobolectricTestRunner.class)
public class ThemeFilterTest {
    private HomeActivity home;
    private ThemeFilterFragment filter;

    @Before
    public void setUp() {
        TestServer.get();
        Session.logOut();
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Tapping iv_login switches Home to the tab whose fragment is tagged f1.
        home.findViewById(R.id.iv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filter = (ThemeFilterFragment) home.getSupportFragmentManager().findFragmentByTag("f1");
        // pageNumber set to 1 marks the first unfiltered page as loaded.
        Requests.pumpUntil(() -> filter.pageNumber == 1);
    }

    /** Opens a filter tab and taps a row of its drop-down list, then waits for the new first page. */
    private void choose(View tab, RecyclerView list, int row) {
        tab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While a drop-down is open, both the result panel and the chosen list must be visible.
        assertEquals(View.VISIBLE, filter.binding.resultPanel.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing a row must hide the result panel again before the grid is read.
        assertEquals(View.GONE, filter.binding.resultPanel.getVisibility());
        Requests.pumpUntil(() -> filter.pageNumber == 1);
    }

    private List<Integer> shownIds() {
        List<Integer> ids = new ArrayList<>();
        // Ids are collected in adapter order, so the assertions below check order as well as
        // membership.
        for (WelnoTiaThemeDisplayVo theme : filter.photoGridAdapter.themes) {
            ids.add(theme.getId());
        }
        return ids;
    }

    @Test
    public void genderAgeAndCategoryNarrowTheThemesAndAnEmptyResultShowsNone() {
        // Unfiltered, the grid holds ten themes and the count text reports ten.
        assertEquals(10, filter.photoGridAdapter.themes.size());
        assertEquals("共10个主题", filter.binding.countView.getText().toString());
        assertEquals(View.VISIBLE, filter.binding.categoryView.getVisibility());

        choose(filter.binding.tabOne, filter.binding.panelOne, 1);      // boy
        // Filters combine: choosing boy leaves ids 1, 3, 5, 7 and 9, and choosing age 2 then keeps
        // only 3 and 7 of those.
        assertEquals(List.of(1, 3, 5, 7, 9), shownIds());
        assertEquals("男孩", filter.binding.genderLabel.getText().toString());
        choose(filter.binding.tabTwo, filter.binding.panelTwo, 2);      // 2 years
        assertEquals(List.of(3, 7), shownIds());
        assertEquals("2岁", filter.binding.ageLabel.getText().toString());

        // Boy, age 2 and the first category match nothing: the list is empty, the count text reads
        // zero and the grid lays out no child views.
        choose(filter.binding.tabThree, filter.binding.panelThree, 1);  // the first category
        assertEquals(List.of(), shownIds());
        assertEquals("共0个主题", filter.binding.countView.getText().toString());
        assertEquals(0, filter.binding.photoGrid.getChildCount());

        // After an empty result, choosing the third category brings ids 3 and 7 back with a count
        // of two.
        choose(filter.binding.tabThree, filter.binding.panelThree, 3);  // the third category
        assertEquals(List.of(3, 7), shownIds());
        assertEquals("共2个主题", filter.binding.countView.getText().toString());
    }

    @Test
    public void makeButtonGoesThroughTheLoginGate() {
        filter.binding.genderIcon.performClick();
        // The intent is read from home because the fragment's clicks start activities from that
        // activity.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        Session.logIn("13800000000");
        filter.binding.genderIcon.performClick();
        next = shadowOf(home).getNextStartedActivity();
        assertEquals(MakeAlbumActivity.class.getName(), next.getComponent().getClassName());
        // Here the object type is 0, against 1 from the feed's make button.
        assertEquals(0, next.getSerializableExtra("extra_object_type"));
    }
}
