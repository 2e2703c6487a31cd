// Stand-in for App Inventor's TextBox component.
package com.google.appinventor.components.runtime;

import android.widget.EditText;

public class TextBox extends EditText implements Component {
  public TextBox(Form form) {
    super(form);
  }

  public String Text() {
    return getText().toString();
  }

  public void Text(String text) {
    setText(text);
  }

  public void Hint(String hint) {
    setHint(hint);
  }
}
