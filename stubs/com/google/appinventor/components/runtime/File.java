// Stand-in for App Inventor's File component: text files in the activity's files folder.
package com.google.appinventor.components.runtime;

import android.widget.Toast;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class File implements Component {
  private final Form form;

  public File(Form form) {
    this.form = form;
  }

  private Path path(String fileName) {
    return form.getFilesDir().toPath().resolve(fileName);
  }

  /**
   * Reads synchronously, so GotText fires before ReadFrom returns; App Inventor's File reads in
   * the background.
   */
  public void ReadFrom(String fileName) {
    String text;
    try {
      text = Files.readString(path(fileName), StandardCharsets.UTF_8);
    } catch (IOException e) {
      Toast.makeText(form, "Cannot read " + fileName, Toast.LENGTH_SHORT).show();
      return;
    }
    EventDispatcher.dispatchEvent(this, "GotText", text);
  }

  public void SaveFile(String text, String fileName) {
    try {
      Files.writeString(path(fileName), text, StandardCharsets.UTF_8);
    } catch (IOException e) {
      Toast.makeText(form, "Cannot write " + fileName, Toast.LENGTH_SHORT).show();
    }
  }
}
