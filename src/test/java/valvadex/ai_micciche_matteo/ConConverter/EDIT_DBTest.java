/*
 * Robolectric tests that open the screen over a prepared conversions file and drive it through the
 * stub components. They pick list items, press buttons and answer confirmation dialogs, then check
 * the file, the boxes and the latest toast. Small helpers write the file, build the activity, open
 * a picker's dialog and press dialog buttons.
 */
package valvadex.ai_micciche_matteo.ConConverter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import com.google.appinventor.components.runtime.ListPicker;
import gnu.expr.ModuleMethod;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EDIT_DBTest {
  /**
   * Two well-formed records. Tests that must leave the file unchanged compare against this text.
   */
  private static final String DATABASE = "foot,0.3048\ninch,0.0254\n";

  private static Path database() {
    return RuntimeEnvironment.getApplication().getFilesDir().toPath().resolve("conversions.csv");
  }

  private static EDIT_DB open(String text) throws Exception {
    // Written before the activity is built, because the screen reads the file while it is being
    // created; null writes nothing.
    if (text != null)
      Files.writeString(database(), text);
    return Robolectric.buildActivity(EDIT_DB.class).setup().get();
  }

  private static CharSequence[] items(ListPicker picker) {
    // click() fires BeforePicking first, so the items match the current records.
    picker.click();
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getItems();
  }

  private static void pick(ListPicker picker, int item) {
    picker.click();
    // clickOnItem takes a 0-based position, which the picker turns into SelectionIndex item + 1.
    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
  }

  private static void answer(int button) {
    ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
    // AlertDialog button listeners are delivered through the main looper, so it is idled before
    // anything is checked.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void assertToast(String text) {
    assertEquals(text, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void opensWithTheWellFormedConversions() throws Throwable {
    // Only foot and inch survive. The empty name, zero, negative, non-numeric and "2f" factors,
    // the trailing comma, the empty factor and the empty line are dropped, and 2.54e-2 is accepted
    // with no final newline.
    EDIT_DB screen = open("foot,0.3048\n,2\nmile,0\nyard,-1\nrod,abc\npace,2f\nspan,1,\nhand,\n\ninch,2.54e-2");
    assertEquals("Edit conversions", screen.getTitle());
    assertEquals("Edit a conversion", screen.Select.getText().toString());
    assertEquals("Factor", screen.Factor.getHint().toString());
    assertEquals("Delete", screen.delete.getText().toString());
    assertArrayEquals(new String[] {"foot", "inch"}, items(screen.Select));
    assertArrayEquals(new String[] {"foot", "inch"}, items(screen.ListPicker1));
    EDIT_DB$frame frame = new EDIT_DB$frame();
    frame.$main = screen;
    Object[] event = {screen.ListPicker1, "ListPicker1", "BeforePicking", new Object[0]};
    // Drives the frame directly: selector 13 with four arguments must report the event as handled,
    // and selector 12 with one Throwable must show the error toast.
    assertEquals(Boolean.TRUE, new ModuleMethod(frame, 13, null, 4).applyN(event));
    new ModuleMethod(frame, 12, null, 1).apply1(new Exception("lost"));
    assertToast("Error: lost");
  }

  @Test
  public void editsAConversion() throws Exception {
    EDIT_DB screen = open(DATABASE);
    // Item 1 is the second record, inch.
    pick(screen.Select, 1);
    assertEquals("0.0254", screen.Factor.Text());
    screen.Name.Text("thumb");
    screen.Factor.Text("0.025");
    screen.Store_edits.click();
    answer(AlertDialog.BUTTON_POSITIVE);
    assertEquals("foot,0.3048\nthumb,0.025\n", Files.readString(database()));
    assertToast("Conversion stored");
    assertEquals("", screen.Name.Text());
  }

  private static void store(EDIT_DB screen, String name, String factor, String alert) {
    screen.Name.Text(name);
    screen.Factor.Text(factor);
    screen.Store_edits.click();
    assertToast(alert);
  }

  @Test
  public void refusesBadEditsAndNo() throws Exception {
    EDIT_DB screen = open(DATABASE);
    // Each call trips the next check in order, beginning before any pick has been made.
    store(screen, "feet", "1", "Select the conversion to edit first");
    pick(screen.Select, 0);
    store(screen, "", "1", "Give the conversion a name without commas");
    store(screen, "fe,et", "1", "Give the conversion a name without commas");
    store(screen, "feet", "0", "The factor must be a number greater than 0");
    store(screen, "feet", "one", "The factor must be a number greater than 0");
    // inch belongs to the other record, so the name is taken; foot is allowed below because the
    // edited record is skipped.
    store(screen, "inch", "1", "Another conversion has this name");
    screen.Name.Text("foot");
    screen.Factor.Text("0.3");
    screen.Store_edits.click();
    assertEquals("Please confirm", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    // No saves and clears nothing, so the file and the boxes stay as they were.
    answer(AlertDialog.BUTTON_NEGATIVE);
    assertEquals(DATABASE, Files.readString(database()));
    assertEquals("foot", screen.Name.Text());
  }

  @Test
  public void deletesAConversion() throws Exception {
    EDIT_DB screen = open(DATABASE);
    pick(screen.ListPicker1, 0);
    screen.delete.click();
    answer(AlertDialog.BUTTON_POSITIVE);
    assertEquals("inch,0.0254\n", Files.readString(database()));
    assertToast("Conversion deleted");
    // The picker rereads the records, so the deleted name is gone.
    assertArrayEquals(new String[] {"inch"}, items(screen.Select));
  }

  @Test
  public void deleteNeedsAPickAndAYes() throws Exception {
    EDIT_DB screen = open(DATABASE);
    screen.delete.click();
    assertToast("Select the conversion to delete first");
    pick(screen.ListPicker1, 1);
    screen.delete.click();
    answer(AlertDialog.BUTTON_NEGATIVE);
    assertEquals(DATABASE, Files.readString(database()));
  }

  @Test
  public void opensWithoutADatabaseFile() throws Exception {
    EDIT_DB screen = open(null);
    // With no file, the read fails with a toast and the lists stay empty, but the rest of set-up
    // still runs.
    assertToast("Cannot read conversions.csv");
    assertEquals("Edit conversions", screen.getTitle());
    assertArrayEquals(new String[0], items(screen.ListPicker1));
  }
}
