// Stand-in for App Inventor's ListPicker component.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import java.util.List;

public class ListPicker extends android.widget.Button implements Component {
  private String title = "";
  private List<?> elements = List.of();
  private int selectionIndex;

  public ListPicker(Form form) {
    super(form);
  }

  public void Text(String text) {
    setText(text);
  }

  public void Title(String title) {
    this.title = title;
  }

  public void Elements(List<?> elements) {
    this.elements = elements;
  }

  public int SelectionIndex() {
    return selectionIndex;
  }

  public void click() {
    EventDispatcher.dispatchEvent(this, "BeforePicking");
    String[] items = new String[elements.size()];
    for (int i = 0; i < items.length; i++)
      items[i] = String.valueOf(elements.get(i));
    // Shows the items in an AlertDialog; App Inventor's ListPicker opens a separate list activity
    // instead.
    new AlertDialog.Builder(getContext()).setTitle(title).setItems(items, (dialog, item) -> {
      selectionIndex = item + 1;
      EventDispatcher.dispatchEvent(this, "AfterPicking");
    }).show();
  }
}
