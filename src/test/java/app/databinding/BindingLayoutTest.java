package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import video.downloader.free.videodownloader.R;
import video.downloader.free.videodownloader.ui.history.model.HistoryModel;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutTest {
  private static View inflate(int layoutId) {
    return LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(layoutId, null);
  }

  @Test
  public void historyRowShowsItsModelAndShowsItAgainAfterAChange() {
    View root = inflate(R.layout.layout_history_section);
    HistoryItemBinding binding = new HistoryItemBinding(null, root);
    assertSame(root.findViewById(R.id.thumb_view), binding.thumbView);
    HistoryModel model = new HistoryModel();
    model.setTitle("Start page");
    model.setUrl("http://127.0.0.1/start");
    binding.setModel(model);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Start page", binding.titleView.getText().toString());
    assertEquals("http://127.0.0.1/start", binding.subtitleView.getText().toString());

    model.setTitle("Other page");
    binding.setModel(model);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Other page", binding.titleView.getText().toString());
    assertFalse(binding.hasPendingBindings());
  }

  @Test
  public void downloadRowTakesItsViewsByTheirIds() {
    View root = inflate(R.layout.layout_download_section);
    ListItemBaseBindingImpl binding = new ListItemBaseBindingImpl(null, root);
    assertSame(root, binding.rootLayout);
    assertSame(root.findViewById(R.id.left_icon), binding.leftIconView);
    assertSame(root.findViewById(R.id.right_icon), binding.rightIconView);
    assertSame(root.findViewById(R.id.item_title), binding.titleView);
    assertSame(root.findViewById(R.id.thumb_view), binding.thumbView);
  }
}
