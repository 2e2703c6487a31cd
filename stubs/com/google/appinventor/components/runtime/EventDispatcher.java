// Stand-in for App Inventor's EventDispatcher.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventDispatcher {
  private static final Map<String, List<Object[]>> HANDLERS = new HashMap<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    HANDLERS.computeIfAbsent(eventName, name -> new ArrayList<>()).add(new Object[] {form, componentName});
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    for (Object[] handler : HANDLERS.getOrDefault(eventName, List.of())) {
      if (((Form) handler[0]).dispatchEvent(component, (String) handler[1], eventName, args))
        return true;
    }
    return false;
  }
}
