/*
 * Robolectric tests for the generated data-binding classes. Each test inflates a layout from a
 * plain Activity and sets a model. It then idles the main looper or calls executePendingBindings,
 * so pending bindings run before the views are read. The tests cover a history row, a menu row's
 * checked colour, the web page button's tint following HistoryPresenter, and LayoutBinderMapper
 * refusing a view whose root tag names another layout.
 */
package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import app.core.LayoutBinderMapper;
import app.home.presenter.HistoryPresenter;
import app.ui.menu.MenuItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {
  /**
   * JUnit makes a new instance of the class for each test, so every test gets a fresh Activity and
   * inflater.
   */
  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final LayoutInflater inflater = LayoutInflater.from(activity);

  /**
   * Bindings are applied through the main looper, so idling it flushes any pending ones.
   */
  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void historyRowShowsItsModelAndTheNextOne() {
    LayoutHistorySectionBinding binding = LayoutHistorySectionBinding.inflate(inflater, null, false);
    HistoryModel model = new HistoryModel();
    model.setTitle("Start page");
    model.setUrl("http://127.0.0.1/start");
    ((LayoutHistorySectionBindingImpl) binding).setModel(model);
    idle();
    assertEquals("Start page", binding.titleView.getText().toString());
    assertEquals("http://127.0.0.1/start", binding.subtitleView.getText().toString());
    // The second model sets only a title, and only the title is checked after the swap.
    HistoryModel next = new HistoryModel();
    next.setTitle("Other page");
    ((LayoutHistorySectionBindingImpl) binding).setModel(next);
    idle();
    assertEquals("Other page", binding.titleView.getText().toString());
  }

  @Test
  public void menuRowShowsTitleAndCheckedColour() {
    LayoutOperationSectionBinding binding = LayoutOperationSectionBinding.inflate(inflater, null, false);
    MenuItem item = new MenuItem();
    item.title = "Share";
    item.checked = true;
    binding.setModel(item);
    binding.executePendingBindings();
    LayoutOperationSectionBindingImpl row = (LayoutOperationSectionBindingImpl) binding;
    assertEquals("Share", row.titleView.getText().toString());
    // With checked set to true, the title is expected to take operation_title_selected_color.
    assertEquals(ContextCompat.getColor(activity, R.color.operation_title_selected_color),
        row.titleView.getCurrentTextColor());
  }

  @Test
  public void presenterChangeRedrawsTheWebPageButton() {
    FragmentWebBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_web, null, false);
    HistoryPresenter presenter = new HistoryPresenter(activity);
    binding.setModel(presenter);
    idle();
    // The tint from before the change is kept, so the test can show the tint actually changed and
    // not only that it equals fab_color afterwards.
    int visibleTint = binding.fab.getBackgroundTintList().getDefaultColor();
    presenter.setSidebarVisible(false);
    idle();
    assertEquals(ContextCompat.getColor(activity, R.color.fab_color),
        binding.fab.getBackgroundTintList().getDefaultColor());
    assertTrue(visibleTint != binding.fab.getBackgroundTintList().getDefaultColor());
  }

  @Test
  public void layoutWithAnotherRootTagIsRefused() {
    View view = inflater.inflate(R.layout.layout_history_section, null);
    // The tag names layout/other_0 while the layout id is layout_history_section. The mapper must
    // throw IllegalArgumentException naming the expected layout, and getting a binder instead ends
    // in fail().
    view.setTag("layout/other_0");
    try {
      new LayoutBinderMapper().getDataBinder(null, view, R.layout.layout_history_section);
      fail();
    } catch (IllegalArgumentException expected) {
      assertTrue(expected.getMessage().contains("layout_history_section"));
    }
  }
}
