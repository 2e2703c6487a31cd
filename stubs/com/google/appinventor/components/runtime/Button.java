// Stand-in for App Inventor's Button component.
package com.google.appinventor.components.runtime;

public class Button extends android.widget.Button implements Component {
  public Button(Form form) {
    super(form);
  }

  public void Text(String text) {
    setText(text);
  }

  public void click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }
}
